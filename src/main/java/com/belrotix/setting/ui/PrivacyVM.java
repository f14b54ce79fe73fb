/*
 * Holds the privacy screen's state: one LiveData carrying navigation events and three Boolean
 * LiveData for permission status. Each click action posts a fixed PrivacyState instance to
 * navigationEvent, and the screen's observer reacts to it.
 */
package com.belrotix.setting.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.click.ClickAction;
import app.setting.listener.PrivacyState;
import app.ui.command.ClickCommand;

/**
 * The permission values start false and change only when PrivacyActivity writes them in onResume;
 * navigationEvent starts empty, so an observer receives nothing before the first click.
 */
public final class PrivacyVM extends ViewModel {

    // 定义导航事件状态的 LiveData
    public final MutableLiveData<PrivacyState> navigationEvent = new MutableLiveData<>();

    // 定义写入外部存储权限的 LiveData
    public final MutableLiveData<Boolean> writeStoragePermission = new MutableLiveData<>(false);

    // 定义读取手机状态权限的 LiveData
    public final MutableLiveData<Boolean> phoneStatePermission = new MutableLiveData<>(false);

    // 定义读取外部存储权限的 LiveData
    public final MutableLiveData<Boolean> readStoragePermission = new MutableLiveData<>(false);

     // 绑定监听器() 点击时触发
    public final ClickAction startInterfaceClick = new ClickAction() {
        @Override
        public void onClick(View view) {
            // setValue notifies observers even when the same instance is posted twice, so every
            // click yields an event; LiveData also keeps the last event and delivers it again to
            // any new observer, such as one added after a configuration change.
            navigationEvent.setValue(PrivacyState.StartInterfaceState.instance);
        }
    };


    public final ClickAction agreeClick = new ClickAction() {
        @Override
        public void onClick(View view) {
            navigationEvent.setValue(PrivacyState.AgreeState.instance);
        }
    };

    public final ClickAction skipClick = new ClickAction() {
        @Override
        public void onClick(View view) {
            navigationEvent.setValue(PrivacyState.SkipState.instance);
        }
    };

    public final ClickAction unsubscribeClick = new ClickAction() {
        @Override
        public void onClick(View view) {
            navigationEvent.setValue(PrivacyState.UnsubscribeState.instance);
        }
    };

    public final ClickAction finishClick = new ClickAction() {
        @Override
        public void onClick(View view) {
            navigationEvent.setValue(PrivacyState.FinishState.instance);
        }
    };

    // What the layout binds: back closes the screen, each permission row opens the system settings.
    public final ClickCommand backClick = finishClick;
    /**
     * These four names share one instance, so each of them emits StartInterfaceState.
     */
    public final ClickCommand phoneStateClick = startInterfaceClick;
    public final ClickCommand readStorageClick = startInterfaceClick;
    public final ClickCommand writeStorageClick = startInterfaceClick;
    public final ClickCommand permissionSettingsClick = startInterfaceClick;

    public PrivacyVM() {
    }
}
