/*
 * Runs the action named by the view model's current actionText when the upgrade button is clicked,
 * so one button installs, closes or starts a download depending on its label. Installs go through
 * DialogManager with the activity's downloadInfo. A download starts only after a network check and
 * UpdateActivity's storage permission check.
 */
package app.upgrade.ui.listener;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.example.base.utils.NetworkUtil;
import com.belrotix.upgrade.ui.UpdateActivity;
import com.belrotix.upgrade.ui.UpdateVM;

import app.toast.ToastUtils;
import app.music.upgrade.dialog.DialogManager;

/**
 * 按当前按钮文案执行升级操作
 */
public final class UpgradeButtonClickListener implements View.OnClickListener {
    public final UpdateActivity activity;

    public UpgradeButtonClickListener(UpdateActivity updateActivity) {
        this.activity = updateActivity;
    }

    @Override
    public final void onClick(View view) {
        String str;
        LiveData<String> liveData;
        UpdateActivity updateActivity = this.activity;
        int i = UpdateActivity.DEFAULT_FLAG;
        UpdateVM updateVM = updateActivity.viewModel;
        // A missing view model, LiveData or value leaves the click without effect; the guard also
        // matters because a switch on a null String throws NullPointerException.
        if (updateVM == null || (liveData = updateVM.actionText) == null) {
            str = null;
        } else {
            str = liveData.getValue();
        }
        if (!(str == null)) {
            switch (str) {
                case "免流量升级":
                case "更新完成":
                    // Both labels take the same install path with downloadInfo, then close the
                    // activity.
                    DialogManager e2 = DialogManager.getInstance();
                    e2.install(updateActivity.downloadInfo);
                    updateActivity.finish();
                    return;
                case "后台更新":
                    updateActivity.finish();
                    return;
                case "立即升级":
                    // Without network only a toast is shown and the label stays as it was.
                    if (NetworkUtil.Companion.isNetworkAvailable(updateActivity)) {
                        updateActivity.checkStoragePermissionAndStart();
                        return;
                    } else {
                        ToastUtils.showLeftToast(updateActivity, "无网络,请检查网络配置");
                        return;
                    }
                // Any other label is ignored.
                default:
                    return;
            }
        }
    }
}
