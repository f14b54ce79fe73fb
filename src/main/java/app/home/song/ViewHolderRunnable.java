/*
 * Wraps a SongHolder's initView call in a Runnable so it can be posted and run later. The holder
 * is cast to HomeFragment.SongHolder only when run, so only SongHolder instances may be passed.
 */
package app.home.song;

import androidx.recyclerview.widget.RecyclerView;

import com.belrotix.home.ui.HomeFragment;

public final class ViewHolderRunnable implements Runnable {
    public final RecyclerView.ViewHolder holder;

    public ViewHolderRunnable(RecyclerView.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override
    public final void run() {
        RecyclerView.ViewHolder holder = this.holder;
        ((HomeFragment.SongHolder) holder).initView();
    }
}
