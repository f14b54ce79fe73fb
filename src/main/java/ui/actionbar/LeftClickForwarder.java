/*
 * Click listener that calls the builder's leftListener, looking the field up on each click so
 * later reassignments take effect.
 */
package ui.actionbar;

import android.view.View;

public final class LeftClickForwarder implements View.OnClickListener {

    public final ActionBarBuilder builder;

    public LeftClickForwarder(ActionBarBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View v) {
        builder.leftListener.onClick(v);
    }
}
