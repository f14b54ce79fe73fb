/*
 * Adapts goToPrevious on the playback event handler's companion to the Functor interface, passing
 * the captured activity and returning the handler's result.
 */
package app.music.ui.playback;

import com.example.base.utils.GenericCompact;
import com.example.module_music.ui.playback.PlaybackActivity;
import com.example.module_music.ui.playback.PlaybackActivityEventHandler;

public final class PlaybackBindingFunctor implements GenericCompact.Functor {
    public final PlaybackActivity activity;

    @Override
    public final Object apply(Object value) {
        // Any non-null input fails the Void cast, so callers can only pass null.
        return PlaybackActivityEventHandler.Companion.goToPrevious(this.activity, (Void) value);
    }

    public PlaybackBindingFunctor(PlaybackActivity activity) {
        this.activity = activity;
    }
}
