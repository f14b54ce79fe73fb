package app.ui.home.listener;

import com.belrotix.music.ui.home.MainActivity;

public final class TabSelectionListener implements k.a.a.g.a_2 {

    public final MainActivity activity;

    public TabSelectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int prevIndex, int nextIndex) {
        // Reselecting the current tab returns early, so showFragment is not called again.
        if (prevIndex == nextIndex) {
            return;
        }

        activity.showFragment(prevIndex);
    }

    @Override
    public void b(int index) {
        // NO-OP
    }

}
