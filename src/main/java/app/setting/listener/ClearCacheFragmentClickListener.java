/*
 * Fragment counterpart of the activity cache-clear handler: on click it shows the same fixed
 * toast, using the fragment's context.
 */
package app.setting.listener;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.toast.ToastUtils;
import com.belrotix.setting.ui.SettingFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ClearCacheFragmentClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    @Override
    public void onClick(View v) {

        Fragment fragment2 = this.fragment;
        int requestCode = SettingFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        // getContext() returns null while the fragment is not attached to a host, so the toast
        // gets whatever context the fragment has at click time.
        ToastUtils.showLeftToast(fragment2.getContext(), "正在清理中");
    }


    public ClearCacheFragmentClickListener(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }
}
