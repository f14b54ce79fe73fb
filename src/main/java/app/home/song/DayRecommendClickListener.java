/*
 * Opens the song-type page for the daily recommendation from the home menu. It finds the activity
 * through the MenuHolder's fragment and navigates with ARouter.
 */
package app.home.song;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotix.home.ui.HomeFragment;
import com.belrotix.music.R;

public final class DayRecommendClickListener implements View.OnClickListener {
    public final HomeFragment.MenuHolder menuHolder;

    public DayRecommendClickListener(HomeFragment.MenuHolder menuHolder) {
        this.menuHolder = menuHolder;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment.MenuHolder menuHolder = this.menuHolder;
        FragmentActivity fragmentActivity = menuHolder.fragment.getActivity();
        if (fragmentActivity != null) {
            // The typeName extra is the localized home_day_recommend string. SongTypeClickListener
            // opens this same route with no extra.
            ARouter.getInstance().build("/music/song/type/").withString("typeName", menuHolder.fragment.getString(R.string.home_day_recommend)).navigation(fragmentActivity);
        }
    }
}
