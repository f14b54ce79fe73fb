/*
 * Opens an update screen for each new non-null AppVersionInfo. It logs the force-update flag and
 * reads the update config. If external storage isn't mounted it does nothing more; if
 * downloadDirectly is set it starts UpdateBackgroundActivity; otherwise it starts UpdateActivity.
 * Either activity receives the info as JSON in the "info" extra.
 */
package app.ui.home.listener;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.example.base.utils.GsonUtil;
import com.belrotix.music.ui.home.MainActivity;
import com.belrotix.upgrade.ui.UpdateActivity;
import com.belrotix.upgrade.ui.UpdateBackgroundActivity;

import app.state2.StateHolder;
import app.upgrade.config.UpdateConfig;
import app.upgrade.repository.model.AppVersionInfo;
import app.upgrade.util.AppUpdateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateDialogObserver implements Observer {

    public final MainActivity activity;

    public UpdateDialogObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        AppVersionInfo info = (AppVersionInfo) it;
        if (info != null) {
            AppVersionInfo current = StateHolder.stateLiveData.getValue();
            // The logged flag comes from StateHolder's current value, not from info. A null state
            // logs false, and only a forceUpdate equal to 1 logs true.
            Log.d("Main", Intrinsics.stringPlus("显示更新弹窗 , 是否强更 : ",
                    Boolean.valueOf(current == null ? false : Intrinsics.areEqual(current.getForceUpdate(), Integer.valueOf(1)))));
            AppUpdateUtils updateUtils = AppUpdateUtils.getInstance();
            // Initialization is ensured before the config is read.
            AppUpdateUtils.ensureInitialized();
            UpdateConfig config = updateUtils.getUpdateConfig();
            // Only the mounted state lets an update screen open; any other state just logs.
            if (!Environment.getExternalStorageState().equals("mounted")) {
                Log.d("AppUpdateUtils", "sdk卡未加载");
            } else if (config.downloadDirectly) {
                Log.d("AppUpdateUtils", "直接下载");
                Context context = AppUpdateUtils.context;
                Intent intent = new Intent(context, UpdateBackgroundActivity.class);
                intent.setFlags(872415232);
                intent.putExtra("info", GsonUtil.toJson(info));
                // A null context means the intent is built but never started.
                if (context != null) {
                    context.startActivity(intent);
                }
                // These three listener collections are cleared in this branch even when no
                // activity was started.
                AppUpdateUtils.downloadListeners.clear();
                AppUpdateUtils.progressListeners.clear();
                AppUpdateUtils.updateListeners.clear();
            } else {
                Log.d("AppUpdateUtils", "UpdateActivity");
                Context context = AppUpdateUtils.context;
                Intent intent = new Intent(context, UpdateActivity.class);
                intent.setFlags(872415232);
                intent.putExtra("info", GsonUtil.toJson(info));
                if (context != null) {
                    context.startActivity(intent);
                }
            }
        }
    }

}
