package app.ui.home.listener;

import android.view.View;

import g.g.a.m.a_2;

/**
 * Shared stateless instance. It only passes the clicked view to a_2.d.
 */
public final class TrackedClickListener implements View.OnClickListener {

    public static final TrackedClickListener instance = new TrackedClickListener();

    @Override
    public final void onClick(View v) {
        a_2.d(v);
    }

}
