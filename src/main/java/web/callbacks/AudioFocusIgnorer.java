/*
 * Shared audio-focus listener whose callback ignores every focus change; assigning to the int
 * parameter changes nothing outside the method.
 */
package web.callbacks;

import android.media.AudioManager;

import com.belrotix.web.ui.WebActivity;

public final class AudioFocusIgnorer implements AudioManager.OnAudioFocusChangeListener {
    public static final AudioFocusIgnorer INSTANCE = new AudioFocusIgnorer();

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i2) {
        i2 = 0;
    }
}
