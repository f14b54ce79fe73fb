package app.music.ui.song;

import com.example.module_music.ui.song.SongsFragment;

public final class NextPageRunnable implements Runnable {
    public final SongsFragment.SongAdapter adapter;
    @Override
    public final void run() {
        SongsFragment fragment = this.adapter.this$0;
        // Requests the page after currentPage with the same page size; currentPage is not advanced
        // here.
        fragment.loadData(fragment.currentPage + 1, fragment.pageSize);
    }

    public NextPageRunnable(SongsFragment.SongAdapter adapter) {
        this.adapter = adapter;
    }
}
