/*
 * Invoked through the second confirm dialog's dismissListener, which DismissClickListener calls,
 * and repeats the button action for the current actionText label. The two install labels install
 * and close the activity. The upgrade label checks the network and starts the download. Unlike
 * UpgradeButtonClickListener it has no background-update case, so that label does nothing here.
 */
package app.upgrade.ui.listener;

import android.content.DialogInterface;

import androidx.lifecycle.LiveData;

import com.example.base.utils.NetworkUtil;
import com.belrotix.upgrade.ui.UpdateActivity;
import com.belrotix.upgrade.ui.UpdateVM;

import app.toast.ToastUtils;
import app.music.upgrade.dialog.DialogManager;

/**
 * 确认框关闭后按当前按钮文案执行升级操作
 */
public final class UpgradeDismissListener implements DialogInterface.OnDismissListener {
    public final UpdateActivity activity;

    public UpgradeDismissListener(UpdateActivity updateActivity) {
        this.activity = updateActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        String str;
        LiveData<String> liveData;
        UpdateActivity updateActivity = this.activity;
        int i = UpdateActivity.DEFAULT_FLAG;
        UpdateVM updateVM = updateActivity.viewModel;
        // A null view model, LiveData or value means no action.
        if (updateVM == null || (liveData = updateVM.actionText) == null) {
            str = null;
        } else {
            str = liveData.getValue();
        }
        if (str != null) {
            // The hash is compared first and each match is still confirmed with equals, since
            // different strings can share a hash; a hash matching none of the three constants
            // returns at once.
            int hashCode = str.hashCode();
            if (hashCode != -1383804869) {
                if (hashCode != 810939968) {
                    if (hashCode != 957703240 || !str.equals("立即升级")) {
                        return;
                    }
                    if (NetworkUtil.Companion.isNetworkAvailable(updateActivity)) {
                        updateActivity.checkStoragePermissionAndStart();
                        return;
                    }
                    ToastUtils.showLeftToast(updateActivity, "无网络,请检查网络配置");
                    return;
                }
                // On a match, this branch and the 免流量升级 check both fall through to the install
                // steps below.
                if (!str.equals("更新完成")) {
                    return;
                }
            } else if (!str.equals("免流量升级")) {
                return;
            }
            // Shared install path: hand downloadInfo to DialogManager, then close the activity.
            DialogManager e2 = DialogManager.getInstance();
            e2.install(updateActivity.downloadInfo);
            updateActivity.finish();
        }
    }
}
