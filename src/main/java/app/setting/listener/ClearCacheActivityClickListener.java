/*
 * Click handler attached to the settings activity's cache-clear confirmation, which shows a fixed
 * toast on that activity through ToastUtils.showLeftToast when pressed.
 */
package app.setting.listener;

import android.view.View;

import app.toast.ToastUtils;
import com.belrotix.setting.ui.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ClearCacheActivityClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    @Override
    public void onClick(View v) {

        SettingsActivity settingsActivity = this.activity;
        int requestCode = SettingsActivity.REQUEST_CODE;
        // Throws NullPointerException if the listener was built with a null activity, before any
        // toast is attempted.
        Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
        ToastUtils.showLeftToast(settingsActivity, "正在清理中");
    }


    public ClearCacheActivityClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }
}
