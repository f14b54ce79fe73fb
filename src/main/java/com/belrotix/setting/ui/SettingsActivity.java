/*
 * Shows the settings home screen. onCreate binds a SettingsViewModel to the settings layout and
 * observes both the current user, with the shared UserObserver, and the model's selectedOption,
 * with SettingsActivityObserver. A broadcast receiver for the wxlogin action is registered in each
 * onResume and unregistered in onStop. onStop also clears the receiver fields, so each
 * registration is undone once.
 */
package com.belrotix.setting.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.base.User;
import com.belrotix.music.R;
import com.belrotix.setting.databinding.ModuleSettingActivitySettingBinding;

import app.setting.listener.SettingsActivityObserver;
import app.setting.listener.UserObserver;

import java.util.Objects;

/**
 * ARouter opens this activity for the path /setting/home/.
 */
@Route(path = "/setting/home/")
public final class SettingsActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 无导航栏，隐藏它
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        ARouter.getInstance().inject(this);
        // Scoped to this activity, so it is a separate instance from the one SettingFragment uses.
        this.viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);

        // 创建数据绑定
        ViewDataBinding viewDataBinding =
            DataBindingUtil.inflate(getLayoutInflater(), R.layout.module_setting_activity_setting, null, false);
        this.binding = (ModuleSettingActivitySettingBinding) viewDataBinding;
        getBinding().setViewModel(this.viewModel);
        getBinding().setLifecycleOwner(this);
        setContentView(getBinding().getRoot());

        //切换用户
        User.INSTANCE.getCurrentUser().observe(this, UserObserver.instance);

        SettingsViewModel settingsViewModel = this.viewModel;
        if (settingsViewModel != null) {
            LiveData selectedOption = settingsViewModel.selectedOption;
            // Both this observer and the shared UserObserver above are added with the activity as
            // owner, so they are removed when it is destroyed.
            if (selectedOption != null) selectedOption.observe(this, new SettingsActivityObserver(this));
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        BroadcastReceiver receiver1 = this.loginReceiver;
        // Unregistering and then nulling the field keeps onResume from unregistering the same
        // receiver a second time.
        if (this.loginReceiver != null) {
            unregisterReceiver(receiver1);
            this.loginReceiver = null;
        }
        BroadcastReceiver receiver = this.secondReceiver;
        if (this.secondReceiver != null) {
            unregisterReceiver(receiver);
            this.secondReceiver = null;
        }
    }

    public final void checkVersionUpdate(View view) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a resume with no stop before it, such as after only a pause, when the previous
        // receiver is still registered.
        if (this.loginReceiver != null) {
            unregisterReceiver(this.loginReceiver);
        }
        this.loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String stringExtra;
                // A null intent or a missing wxcode extra leaves stringExtra null, and then
                // nothing else runs.
                if (intent == null) stringExtra = null;
                else stringExtra = intent.getStringExtra("wxcode");
                if (stringExtra != null) {
                    Objects.requireNonNull(SettingsActivity.this);
                }
            }
        };
        // Registered for the wxlogin action only; it stays active from here until onStop.
        registerReceiver(this.loginReceiver, new IntentFilter("wxlogin"));
    }

    /**
     * Returns null until onCreate assigns the binding.
     */
    public final ModuleSettingActivitySettingBinding getBinding() {
        ModuleSettingActivitySettingBinding moduleSettingActivitySettingBinding = this.binding;
        return moduleSettingActivitySettingBinding;
    }

    public static final int REQUEST_CODE = 0;

    public SettingsViewModel viewModel;
    public ModuleSettingActivitySettingBinding binding;

    /**
     * Non-null only between onResume and onStop.
     */
    public BroadcastReceiver loginReceiver;
    public BroadcastReceiver secondReceiver;

}
