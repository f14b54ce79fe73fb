/*
 * Relays each value the observer receives, cast to a String, to every listener registered on the
 * play manager by calling onPlaySwitch in the list's iteration order.
 */
package app.music.manager;

import androidx.lifecycle.Observer;

import com.example.module_music.listener.OnPlayListListener;
import com.example.module_music.manager.CTPlayManager;

import java.util.Iterator;

public final class PlaySwitchObserver implements Observer {
    public final CTPlayManager owner;
    @Override
    public final void onChanged(Object t) {
        CTPlayManager owner = this.owner;
        // A value that is not a String fails this cast before any listener is called.
        String value = (String) t;
        Iterator iterator = owner.listeners.iterator();
        while (iterator.hasNext()) {
            OnPlayListListener listener = (OnPlayListListener) iterator.next();
            listener.onPlaySwitch(value);
        }
    }

    public PlaySwitchObserver(CTPlayManager owner) {
        this.owner = owner;
    }
}
