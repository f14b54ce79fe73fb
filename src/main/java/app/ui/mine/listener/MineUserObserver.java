/*
 * Shared observer of user values whose onChanged ignores everything it receives.
 */
package app.ui.mine.listener;

import androidx.lifecycle.Observer;

public final class MineUserObserver implements Observer {

    public static final MineUserObserver instance = new MineUserObserver();

    @Override
    public final void onChanged(Object it) {
    }

}
