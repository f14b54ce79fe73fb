/*
 * Selects a tab inside a SongHolder. It moves the holder's vpSong pager to the stored position,
 * then updates the holder's tab styling through selectTab with the same index.
 */
package app.home.song;

import android.view.View;

import com.belrotix.home.ui.HomeFragment;

public final class TabClickListener implements View.OnClickListener {
    public final int position;
    public final HomeFragment.SongHolder holder;

    public TabClickListener(HomeFragment.SongHolder songHolder, int i) {
        this.holder = songHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment.SongHolder songHolder = this.holder;
        int position = this.position;
        songHolder.binding.vpSong.setCurrentItem(position);
        songHolder.selectTab(position);
    }
}
