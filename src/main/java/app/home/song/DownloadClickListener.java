/*
 * Guards the home menu's download entry behind the external storage write permission. When the
 * permission is granted, the click routes to the download page. Otherwise it shows a one-button
 * dialog whose button opens app settings through AppSettingsClickListener.
 */
package app.home.song;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.utils.DialogAlterHelper;
import com.belrotix.home.ui.HomeFragment;

public final class DownloadClickListener implements View.OnClickListener {
    public final HomeFragment.MenuHolder menuHolder;

    public DownloadClickListener(HomeFragment.MenuHolder menuHolder) {
        this.menuHolder = menuHolder;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment.MenuHolder menuHolder = this.menuHolder;
        FragmentActivity fragmentActivity = menuHolder.fragment.getActivity();
        if (fragmentActivity != null) {
            // checkSelfPermission returns -1, PERMISSION_DENIED, when the permission is not held;
            // any other result is treated as granted.
            if (!(ContextCompat.checkSelfPermission(fragmentActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != -1)) {
                DialogAlterHelper.showSingleButtonDialog(fragmentActivity, "我下载的需要开启存储权限", new AppSettingsClickListener(menuHolder.fragment, fragmentActivity));
            } else {
                ARouter.getInstance().build("/music/my/download/").navigation(fragmentActivity);
            }
        }
    }
}
