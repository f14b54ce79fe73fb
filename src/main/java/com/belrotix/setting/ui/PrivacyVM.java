package com.belrotix.setting.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.common.click.ClickAction;
import com.belrotix.setting.listener.PrivacyState;

/**
 * Holds one navigation LiveData and five click actions. Each click publishes a singleton state,
 * and the activity's observer decides what to do with it.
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
            navigationEvent.setValue(PrivacyState.StartInterfaceState.INSTANCE);
        }
    };


    public final ClickAction agreeClick = new ClickAction() {
        @Override
        public void onClick(View view) {
            navigationEvent.setValue(PrivacyState.AgreeState.INSTANCE);
        }
    };

    public final ClickAction skipClick = new ClickAction() {
        @Override
        public void onClick(View view) {
            navigationEvent.setValue(PrivacyState.SkipState.INSTANCE);
        }
    };

    public final ClickAction unsubscribeClick = new ClickAction() {
        @Override
        public void onClick(View view) {
            navigationEvent.setValue(PrivacyState.UnsubscribeState.INSTANCE);
        }
    };

    public final ClickAction finishClick = new ClickAction() {
        @Override
        public void onClick(View view) {
            navigationEvent.setValue(PrivacyState.FinishState.INSTANCE);
        }
    };

    public PrivacyVM() {
    }
}
