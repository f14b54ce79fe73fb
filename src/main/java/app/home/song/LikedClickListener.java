/*
 * Opens the /music/my/liked/ page from the home menu through ARouter, using the MenuHolder's
 * fragment to find the hosting activity.
 */
package app.home.song;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotix.home.ui.HomeFragment;

public final class LikedClickListener implements View.OnClickListener {
    public final HomeFragment.MenuHolder menuHolder;

    public LikedClickListener(HomeFragment.MenuHolder menuHolder) {
        this.menuHolder = menuHolder;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment.MenuHolder menuHolder = this.menuHolder;
        FragmentActivity fragmentActivity = menuHolder.fragment.getActivity();
        // A detached fragment has no activity, so the tap is ignored rather than navigating
        // without a context.
        if (fragmentActivity != null) {
            ARouter.getInstance().build("/music/my/liked/").navigation(fragmentActivity);
        }
    }
}
