/*
 * Forwards bottom-tab selections to MainActivity.showFragment, skipping reselection of the current
 * tab and ignoring repeat taps.
 */
package app.ui.home.listener;

import com.belrotix.music.ui.home.MainActivity;

public final class TabSelectionListener implements me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener {

    public final MainActivity activity;

    public TabSelectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int index, int old) {
        // Selecting the tab that is already current (for example index 2 with old 2) shows nothing
        // new.
        if (index == old) {
            return;
        }

        activity.showFragment(index);
    }

    @Override
    public void onRepeat(int index) {
        // NO-OP
    }

}
