/*
 * Shared stateless Function1 that takes a Boolean and always returns null; neither the input nor
 * the fragment's default song type affects the result.
 */
package app.music.ui.song;

import com.example.module_music.ui.song.SongsFragment;

import kotlin.jvm.functions.Function1;

public final class ReadSongsIndexFunction implements Function1<Boolean, Void> {
    public static final ReadSongsIndexFunction INSTANCE = new ReadSongsIndexFunction();

    @Override
    public final Void invoke(Boolean value) {
        Boolean result = value;
        int defaultSongType = SongsFragment.DEFAULT_SONG_TYPE;
        return null;
    }
}
