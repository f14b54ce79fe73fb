/*
 * Shared stateless Functor that takes a Boolean and always returns null; neither the input nor the
 * fragment's default song type affects the result.
 */
package app.music.ui.song;

import com.example.base.utils.GenericCompact;
import com.example.module_music.ui.song.SongsFragment;

public final class ReadSongsIndexFunctor implements GenericCompact.Functor<Boolean, Void> {
    public static final ReadSongsIndexFunctor INSTANCE = new ReadSongsIndexFunctor();

    @Override
    public final Void apply(Boolean value) {
        Boolean result = value;
        int defaultSongType = SongsFragment.DEFAULT_SONG_TYPE;
        return null;
    }

}
