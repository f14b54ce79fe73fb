/*
 * Touch listener that calls the error fragment's update callback when the touched view has the
 * same id as the ll_update layout. It runs on every touch event, including down, move and up, so
 * one gesture can call onUpdate several times. It always returns true.
 */
package ui.error;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.example.commponent.ui.error.HttpErrorFragment;
import com.belrotix.music.R;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorUpdateTouchListener implements View.OnTouchListener {

    public final HttpErrorFragment fragment;

    public ErrorUpdateTouchListener(HttpErrorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {
        HttpErrorFragment owner = fragment;
        int defaultType = HttpErrorFragment.DEFAULT_TYPE;

        Intrinsics.checkNotNullParameter(owner, "this$0");

        // Requires the fragment's view to exist and to contain ll_update; otherwise this line
        // throws.
        if (v.getId() == ((LinearLayout) owner.getView().findViewById(R.id.ll_update)).getId()) {
            HttpErrorFragment.UpdateListener updateListener = owner.updateListener;
            if (updateListener != null) {
                updateListener.onUpdate();
            }
        }
        return true;


    }
}
