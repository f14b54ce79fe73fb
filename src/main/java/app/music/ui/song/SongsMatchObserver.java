package app.music.ui.song;

import androidx.lifecycle.Observer;

import com.example.module_music.ui.song.SongsFragment$2;
import com.belrotix.bean.song.Song;

/**
 * For each emitted music id, finds its first match in the songs list, reloads the old and new
 * rows, and scrolls to the new one.
 */
public final class SongsMatchObserver implements Observer {
    public final SongsFragment$2 owner;
    @Override
    public final void onChanged(Object t) {
        SongsFragment$2 owner = this.owner;
        String musicId = (String) t;
        if (owner.this$0.getSongs().getValue() != null) {
            if (owner.this$0.getSongs().getValue().list != null) {
                int i = 0;
                for (int count = owner.this$0.getSongs().getValue().list.size(); i < count; ++i) {
                    if (((Song) owner.this$0.getSongs().getValue().list.get(i)).getMusicId().equals(musicId)) {
                        if (this.owner.this$0.recyclerViewAdapter != null) {
                            int lastPlaying = this.owner.this$0.lastPlaying;
                            // A negative lastPlaying skips reloading an old row.
                            if (lastPlaying >= 0) {
                                this.owner.this$0.notifyItemReloadBySongIndex.setValue(lastPlaying);
                            }

                            this.owner.this$0.notifyItemReloadBySongIndex.setValue(i);
                            this.owner.this$0.fragmentSongsBinding.songsRecyclerview.scrollToPosition(this.owner.this$0.getItemIndexBySongIndex(i));
                            // Updated only when the adapter exists; without it the match is found
                            // but nothing changes.
                            this.owner.this$0.lastPlaying = i;
                        }
                        // Stops at the first matching id; later duplicates are ignored.
                        break;
                    }
                }
            }
        }
    }

    public SongsMatchObserver(SongsFragment$2 owner) {
        this.owner = owner;
    }
}
