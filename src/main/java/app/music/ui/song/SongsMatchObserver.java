/*
 * When a music id arrives, searches the fragment's current song list for the first song with that
 * id. On a match with an adapter present, it reloads the previous playing row, reloads the new
 * row, scrolls to it and records it as lastPlaying. Without an adapter, the search simply stops at
 * the match.
 */
package app.music.ui.song;

import androidx.lifecycle.Observer;

import com.example.module_music.ui.song.SongsPlayerConnection;

public final class SongsMatchObserver implements Observer {
    public final SongsPlayerConnection owner;
    @Override
    public final void onChanged(Object t) {
        SongsPlayerConnection owner = this.owner;
        String musicId = (String) t;
        if (owner.fragment.getSongs().getValue() != null) {
            if (owner.fragment.getSongs().getValue().list != null) {
                int i = 0;
                for (int count = owner.fragment.getSongs().getValue().list.size(); i < count; ++i) {
                    if (owner.fragment.getSongs().getValue().list.get(i).getMusicId().equals(musicId)) {
                        if (this.owner.fragment.recyclerViewAdapter != null) {
                            int lastPlaying = this.owner.fragment.lastPlaying;
                            // A negative lastPlaying means there is no earlier row to reload; with
                            // lastPlaying 2 and a match at 5, index 2 is posted and then index 5.
                            if (lastPlaying >= 0) {
                                this.owner.fragment.notifyItemReloadBySongIndex.setValue(lastPlaying);
                            }

                            this.owner.fragment.notifyItemReloadBySongIndex.setValue(i);
                            this.owner.fragment.fragmentSongsBinding.songsRecyclerview.scrollToPosition(this.owner.fragment.getItemIndexBySongIndex(i));
                            this.owner.fragment.lastPlaying = i;
                        }
                        break;
                    }
                }
            }
        }
    }

    public SongsMatchObserver(SongsPlayerConnection owner) {
        this.owner = owner;
    }
}
