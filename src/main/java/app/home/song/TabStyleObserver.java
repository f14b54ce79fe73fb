/*
 * Restyles the two home tab headers when the tab index changes. The selected title is drawn at
 * 22sp and the other at 17sp, and only the selected tab's indicator is visible.
 */
package app.home.song;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.belrotix.home.ui.HomeFragment;

public final class TabStyleObserver implements Observer {
    public final HomeFragment fragment;

    public TabStyleObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object t) {
        boolean isFirstTab = true;
        boolean isSecondTab = false;
        HomeFragment homeFragment = this.fragment;
        Integer index = (Integer) t;
        TextView textView = homeFragment.homeMusicFragmentBinding.firstTabTitle;
        // A null index matches neither tab, so both titles drop to 17sp and both indicators become
        // invisible. An index of 1 enlarges only the second title.
        if (!(index != null && index.intValue() == 0)) {
            isFirstTab = false;
        }
        textView.setTextSize((float) (isFirstTab ? 22 : 17));
        TextView textView2 = homeFragment.homeMusicFragmentBinding.secondTabTitle;
        if (index != null && index.intValue() == 1) {
            isSecondTab = true;
        }
        textView2.setTextSize((float) (isSecondTab ? 22 : 17));
        // INVISIBLE keeps each indicator's space, so the header layout does not shift when the tab
        // changes.
        homeFragment.homeMusicFragmentBinding.firstTabIndicator.setVisibility((index == null || index.intValue() != 0) ? View.INVISIBLE : View.VISIBLE);
        homeFragment.homeMusicFragmentBinding.secondTabIndicator.setVisibility((index == null || index.intValue() != 1) ? View.INVISIBLE : View.VISIBLE);
    }
}
