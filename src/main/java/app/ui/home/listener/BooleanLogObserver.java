/*
 * Shared stateless LiveData observer whose onChanged ignores every value it is handed, null or
 * not.
 */
package app.ui.home.listener;

import androidx.lifecycle.Observer;

public final class BooleanLogObserver implements Observer {

    public static final BooleanLogObserver instance = new BooleanLogObserver();

    @Override
    public final void onChanged(Object it) {
    }

}
