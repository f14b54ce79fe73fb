/*
 * Opens the /music/my/recent/ page from the home menu through ARouter, with the MenuHolder
 * fragment's activity as context.
 */
package app.home.song;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotix.home.ui.HomeFragment;

public final class RecentClickListener implements View.OnClickListener {
    public final HomeFragment.MenuHolder menuHolder;

    public RecentClickListener(HomeFragment.MenuHolder menuHolder) {
        this.menuHolder = menuHolder;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment.MenuHolder menuHolder = this.menuHolder;
        FragmentActivity fragmentActivity = menuHolder.fragment.getActivity();
        // When the fragment has no activity, the click does nothing.
        if (fragmentActivity != null) {
            ARouter.getInstance().build("/music/my/recent/").navigation(fragmentActivity);
        }
    }
}
