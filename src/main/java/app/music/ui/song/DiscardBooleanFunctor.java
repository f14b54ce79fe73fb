/*
 * Shared stateless Functor that takes a Boolean and always returns null; neither the input nor the
 * fragment's default song type affects the result.
 */
package app.music.ui.song;

import com.example.base.utils.GenericCompact;
import com.example.module_music.ui.song.SongsFragment;

public final class DiscardBooleanFunctor implements GenericCompact.Functor<Boolean, Void> {
    public static final DiscardBooleanFunctor INSTANCE = new DiscardBooleanFunctor();

    @Override
    public final Void apply(Boolean value) {
        Boolean res = value;
        int defaultSongType = SongsFragment.DEFAULT_SONG_TYPE;
        return null;
    }
}
