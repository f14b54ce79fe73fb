/*
 * Wraps a view click so it reaches a shared Listener with a fixed source id attached, letting one
 * listener tell several clicked views apart; TouchMonitor records the click before the listener is
 * called.
 */
package com.example.module_music.generated.callback;

import android.view.View;

import tracker.view.click.monitor.TouchMonitor;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;

    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View v) {
        TouchMonitor.recordClick(v);
        // The id given at construction is passed back unchanged, so the listener switches on it to
        // find which view was clicked.
        mListener._internalCallbackOnClick(mSourceId, v);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , View view);
    }
}
