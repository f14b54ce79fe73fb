/*
 * When the observed song id changes, it shows a play icon at the end of the song-name text only if
 * that id matches the music id of the song held by the fragment's view model; otherwise it clears
 * the end drawable.
 */
package app.music.ui.dialog;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.lifecycle.Observer;

import com.example.module_music.R;
import com.example.module_music.ui.dialog.SongActionFragment;

public final class SongNameObserver implements Observer {
    public final SongActionFragment fragment;

    @Override
    public final void onChanged(Object value) {
        String id = (String) value;
        Drawable drawable = this.fragment.getResources().getDrawable(R.mipmap.btn_more_play);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.fragment.getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // setCompoundDrawables uses the drawable's own bounds, so they are set here to 24dp
        // square: at density 3.0 that is 72 by 72 pixels.
        drawable.setBounds(0, 0, (int) (displayMetrics.density * 24.0F), (int) (displayMetrics.density * 24.0F));
        Drawable iconPlay = !id.equals(fragment.songViewModel.songData.getValue().getMusicId()) ? null : drawable;
        this.fragment.binding.tvSongName.setCompoundDrawables(null, null, iconPlay, null);
    }

    public SongNameObserver(SongActionFragment fragment) {
        this.fragment = fragment;
    }
}
