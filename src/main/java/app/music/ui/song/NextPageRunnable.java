/*
 * Requests the page after the fragment's current one with its page size; for example, with
 * currentPage 3 it loads page 4.
 */
package app.music.ui.song;

import com.example.module_music.ui.song.SongsFragment;

public final class NextPageRunnable implements Runnable {
    public final SongsFragment fragment;
    @Override
    public final void run() {
        SongsFragment fragment = this.fragment;
        fragment.loadData(fragment.currentPage + 1, fragment.pageSize);
    }

    public NextPageRunnable(SongsFragment fragment) {
        this.fragment = fragment;
    }
}
