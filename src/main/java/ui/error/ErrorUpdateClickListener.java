/*
 * Click listener that calls the error fragment's update callback, and does nothing when no
 * callback is set.
 */
package ui.error;

import android.view.View;

import com.example.commponent.ui.error.HttpErrorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorUpdateClickListener implements View.OnClickListener {

    public final HttpErrorFragment fragment;

    public ErrorUpdateClickListener(HttpErrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        HttpErrorFragment owner = fragment;
        int DEFAULT_TYPE = HttpErrorFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The callback is read at click time, so one set after this listener was attached is still
        // called.
        HttpErrorFragment.UpdateListener updateListener = owner.updateListener;
        if(updateListener != null) {
            updateListener.onUpdate();
        }
    }
}
