/*
 * Stamps the current wall-clock time into TimeUtils under a key built from the fragment's current
 * type and the given typeId, and does nothing if the fragment's activity is invalid.
 */
package app.music.ui.song;

import app.holder.ClientHolder;
import com.example.base.utils.ActivityHelper;
import com.example.base.utils.TimeUtils;
import com.example.module_music.ui.song.SongsFragment;
import com.belrotix.bean.song.Song;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SongsTimeStampRunnable implements Runnable {
    public final SongsFragment fragment;
    public final int index;
    public final String typeId;
    public final List songs;
    @Override
    public final void run() {
        SongsFragment fragment = this.fragment;
        String typeId = this.typeId;
        List songs = this.songs;
        if (!ActivityHelper.isInvalidActivity(this.fragment.getActivity())) {
            // A null typeId throws here, before any song is iterated or any time is stored.
            Intrinsics.checkNotNullParameter(typeId, "typeId");
            // Both branches iterate every captured song, so songs must be non-null; an empty
            // ClientHolder store takes the first branch.
            if (ClientHolder.client.findAll().size() == 0) {
                Iterator iterator = songs.iterator();

                while (iterator.hasNext()) {
                    Song song = (Song) iterator.next();
                }
            } else {
                Iterator iterator = songs.iterator();

                while (iterator.hasNext()) {
                    Song song = (Song) iterator.next();
                }
            }

            // Validity is checked again because the activity is read a second time, here for its
            // application context.
            if (!ActivityHelper.isInvalidActivity(this.fragment.getActivity())) {
                // Example: currentType 1 and typeId "pop" give the key "1_pop".
                String key = fragment.currentType + "_" + typeId;
                TimeUtils.getInstance(this.fragment.getActivity().getApplicationContext()).putTime(key, System.currentTimeMillis());
            }
        }

    }

    public SongsTimeStampRunnable(SongsFragment fragment, int index, String typeId, List songs) {
        this.fragment = fragment;
        this.index = index;
        this.typeId = typeId;
        this.songs = songs;
    }
}
