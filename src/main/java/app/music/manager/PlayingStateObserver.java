/*
 * Relays each value the observer receives, cast to a Boolean, to every listener registered on the
 * play manager by calling onIsPlayingChanged in the list's iteration order.
 */
package app.music.manager;

import androidx.lifecycle.Observer;

import com.example.module_music.listener.OnPlayListListener;
import com.example.module_music.manager.CTPlayManager;

import java.util.Iterator;

public final class PlayingStateObserver implements Observer {
    public final CTPlayManager owner;
    @Override
    public final void onChanged(Object t) {
        CTPlayManager owner = this.owner;
        // A value that is not a Boolean fails this cast before any listener is called.
        Boolean value = (Boolean) t;
        Iterator iterator = owner.listeners.iterator();
        while (iterator.hasNext()) {
            OnPlayListListener listener = (OnPlayListListener) iterator.next();
            listener.onIsPlayingChanged(value);
        }
    }

    public PlayingStateObserver(CTPlayManager owner) {
        this.owner = owner;
    }
}
