/*
 * Switches the home screen to the first tab by calling updateTabState(0) on the held fragment;
 * SecondTabClickListener does the same for index 1.
 */
package app.home.song;

import android.view.View;

import com.belrotix.home.ui.HomeFragment;

public final class FirstTabClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public FirstTabClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        fragment.updateTabState(0);
    }
}
