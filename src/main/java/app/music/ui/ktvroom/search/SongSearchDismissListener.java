/*
 * Click listener that dismisses the search dialog it was built with, whichever view was clicked.
 */
package app.music.ui.ktvroom.search;

import android.view.View;

import com.example.module_music.ui.ktvroom.custom.SongSearchDialog;

public final class SongSearchDismissListener implements View.OnClickListener {
    public final SongSearchDialog dialog;

    public SongSearchDismissListener(SongSearchDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
