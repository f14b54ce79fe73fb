package com.belrotix.setting.ui;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belrotix.music.R;
import com.belrotix.setting.databinding.ModuleSettingActivityAboutBinding;

import app.setting.listener.AboutComplaintListener;
import app.setting.listener.AboutFinishListener;
import app.setting.listener.VersionCopyListener;
import app.setting.listener.VersionInfoLongClickListener;

/**
 * ARouter opens this activity for the path /setting/about/.
 */
@Route(path = "/setting/about/")
public final class AboutTTCTActivity extends AppCompatActivity {

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // 无导航栏，隐藏它
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
            }
            // 创建数据绑定
            ModuleSettingActivityAboutBinding binding =
                DataBindingUtil.setContentView(this, R.layout.module_setting_activity_about);
            // Gives the layout's binding expressions this activity as their variable.
            binding.setActivity(this);
            setContentView(binding.getRoot());

            TextView textView = findViewById(R.id.tv_version);
            // Flags 0 request the basic package info, which already carries versionName.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = packageInfo.versionName;
            textView.setText("当前版本" + version);

            //关闭按钮事件
            ImageView ivBack = findViewById(R.id.iv_back);
            ivBack.setOnClickListener(new AboutFinishListener(this));

            RelativeLayout lrComplaint = findViewById(R.id.rl_copyright);
            lrComplaint.setOnClickListener(new AboutComplaintListener(this));

            TextView tvVersion = findViewById(R.id.tv_version);
            // tv_version is looked up again here; it is the same view whose text was set above.
            tvVersion.setOnLongClickListener(new VersionCopyListener(this));

            ImageView ivLogo = findViewById(R.id.iv_logo);
            ivLogo.setOnLongClickListener(new VersionInfoLongClickListener(this));
        } catch (Throwable throwable) {
            // rethrow never returns normally; the throw keyword only tells the compiler that this
            // path ends.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as NameNotFoundException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast performs no check, so the original throwable propagates
        // unchanged even though onCreate declares nothing.
        throw (T) thrown;
    }

    public static final int REQUEST_CODE = 0;
}
