/*
 * Opens the /music/song/type/ page with no extras through ARouter, using the held fragment's
 * activity as context. The click is ignored while the fragment has no activity.
 */
package app.home.song;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotix.home.ui.HomeFragment;

public final class SongTypeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SongTypeClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        FragmentActivity fragmentActivity = fragment.getActivity();
        if (fragmentActivity != null) {
            ARouter.getInstance().build("/music/song/type/").navigation(fragmentActivity);
        }
    }
}
