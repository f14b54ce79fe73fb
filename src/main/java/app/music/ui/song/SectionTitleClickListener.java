package app.music.ui.song;

import android.view.View;

import com.example.module_music.ui.song.SongsFragment;

public final class SectionTitleClickListener implements View.OnClickListener {
    public final SongsFragment.SectionTitleViewHolder holder;
    @Override
    public final void onClick(View view) {
        SongsFragment.SectionTitleViewHolder holder = this.holder;
        // Does nothing until homeSongViewModel is set; after that, the click passes it to
        // onSelectSong.
        if (holder.this$0.homeSongViewModel != null) {
            SongsFragment fragment = holder.this$0;
            fragment.onSelectSong(fragment.homeSongViewModel);
        }
    }

    public SectionTitleClickListener(SongsFragment.SectionTitleViewHolder holder) {
        this.holder = holder;
    }
}
