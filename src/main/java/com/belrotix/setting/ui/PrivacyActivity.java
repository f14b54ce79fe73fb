/*
 * Shows the privacy settings screen. onCreate builds a PrivacyVM, binds it to the layout and
 * observes its navigation events through PrivacyStateObserver. It then restores three switches
 * from MMKV storage under keys prefixed with the current user's customer id, each with its own
 * listener. onResume refreshes the view model's three permission values from the system, so
 * returning to the screen after a permission change updates what the layout shows.
 */
package com.belrotix.setting.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.base.IUser;
import com.example.base.base.User;
import com.example.base.utils.DialogAlterHelper;
import com.example.base.utils.MMKVSpUtils;
import com.belrotix.music.R;
import com.belrotix.setting.databinding.ModuleSettingActivityPrivacyBinding;

import app.setting.listener.AttentionSwitchListener;
import app.setting.listener.PrivacyState;
import app.setting.listener.PrivacyStateObserver;
import app.setting.listener.RecommendAdSwitchListener;
import app.setting.listener.RecommendContentSwitchListener;

/**
 * ARouter opens this activity for the path /setting/privacy/.
 */
@Route(path = "/setting/privacy/")
public final class PrivacyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 无导航栏，隐藏它
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
        // Injects any ARouter route parameters into this activity's fields before the rest of
        // onCreate runs.
        ARouter.getInstance().inject(this);
        // The provider scopes the view model to this activity, so the same PrivacyVM survives
        // configuration changes.
        this.viewModel = new ViewModelProvider(this).get(PrivacyVM.class);

        // 创建数据绑定
        ViewDataBinding viewDataBinding =
            DataBindingUtil.inflate(getLayoutInflater(), R.layout.module_setting_activity_privacy, null, false);
        this.binding = (ModuleSettingActivityPrivacyBinding) viewDataBinding;
        getBinding().setViewModel(this.viewModel);
        // Without a lifecycle owner the layout's LiveData expressions are not observed and would
        // not follow later value changes.
        getBinding().setLifecycleOwner(this);
        setContentView(getBinding().getRoot());

        PrivacyVM privacyVM = this.viewModel;
        if (privacyVM != null) {
            // 导航事件处理
            LiveData<PrivacyState> navigationEvent = privacyVM.navigationEvent;
            // Observed with the activity as owner, so delivery stops once it is destroyed; the
            // observer is handed the activity itself.
            if (navigationEvent != null) navigationEvent.observe(this, new PrivacyStateObserver(this));
        }

        // 切换用户,也切换开关是否打开
        IUser value = User.INSTANCE.getCurrentUser().getValue();
        String customerId = null;
        SwitchCompat swRecommendAd;
        // With no current user, customerId stays null and string concatenation makes each key
        // start with the text null, so that state reads its own stored values.
        if (value != null) customerId = value.customerId();

        swRecommendAd = findViewById(R.id.switch_recommend_ad);
        // The default true is returned when the key has never been stored, so each switch starts
        // on for a user with no saved choice.
        boolean b = MMKVSpUtils.getBoolean(customerId + "_switch_recommend_ad", true);
        swRecommendAd.setChecked(b);
        // 绑定监听器(开关状态改变时)
        RecommendAdSwitchListener A_SwitchListener = new RecommendAdSwitchListener(this, swRecommendAd, customerId);
        // The listener is attached after setChecked, so restoring the stored state does not
        // trigger it.
        swRecommendAd.setOnCheckedChangeListener(A_SwitchListener);

        // The same local is reused for the next switch; each listener was already given its own
        // switch reference.
        swRecommendAd = findViewById(R.id.switch_recommend_content);
        b = MMKVSpUtils.getBoolean(customerId + "switch_recommend_content", true);
        swRecommendAd.setChecked(b);
        // 绑定监听器(开关状态改变时)
        RecommendContentSwitchListener B_SwitchListener =
            new RecommendContentSwitchListener(this, swRecommendAd, customerId);
        swRecommendAd.setOnCheckedChangeListener(B_SwitchListener);

        swRecommendAd = findViewById(R.id.switch_attention);
        b = MMKVSpUtils.getBoolean(customerId + "switch_attention", true);
        swRecommendAd.setChecked(b);
        // 绑定监听器(开关状态改变时)
        AttentionSwitchListener C_SwitchListener = new AttentionSwitchListener(this, swRecommendAd, customerId);
        swRecommendAd.setOnCheckedChangeListener(C_SwitchListener);

    }

    @Override
    public void onResume() {
        // Runs on every return to the foreground, not only the first start, so permission changes
        // made elsewhere are picked up.
        super.onResume();

        MutableLiveData<Boolean> mutableLiveData;

        // 检查写入外部存储的权限
        mutableLiveData = null;

        PrivacyVM privacyVM = this.viewModel;
        if (privacyVM != null) mutableLiveData = privacyVM.writeStoragePermission;

        if (mutableLiveData != null) {
            boolean hasPermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
            // setValue needs the main thread, which onResume runs on; each of the three checks
            // writes its LiveData only when that field is non-null.
            mutableLiveData.setValue(hasPermission);
        }
        // 检查读取手机状态的权限
        MutableLiveData<Boolean> mutableLiveData2 = null;
        privacyVM = this.viewModel;
        if (privacyVM != null) mutableLiveData2 = privacyVM.phoneStatePermission;

        if (mutableLiveData2 != null) {
            boolean hasPermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED;
            mutableLiveData2.setValue(hasPermission);
        }

        // 检查读取外部存储的权限(检测读取手机储存权限)
        mutableLiveData2 = null;
        privacyVM = this.viewModel;
        if (privacyVM != null) mutableLiveData2 = privacyVM.readStoragePermission;

        if (mutableLiveData2 != null) {
            boolean hasPermission =
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
            mutableLiveData2.setValue(hasPermission);
        }
    }

    /**
     * Returns null until onCreate assigns the binding.
     */
    public final ModuleSettingActivityPrivacyBinding getBinding() {
        ModuleSettingActivityPrivacyBinding binding = this.binding;
        return binding;
    }

    public static final int REQUEST_CODE = 0;
    public PrivacyVM viewModel;
    public ModuleSettingActivityPrivacyBinding binding;
    // PrivacyStateObserver shows the cancel-account dialog only while this is set.
    public DialogAlterHelper dialogHelper = new DialogAlterHelper();
}
