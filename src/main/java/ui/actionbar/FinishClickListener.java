/*
 * Click listener that finishes the builder's activity; it is used for the left area when no left
 * listener is set.
 */
package ui.actionbar;

import android.view.View;

public final class FinishClickListener implements View.OnClickListener {

    public final ActionBarBuilder builder;

    public FinishClickListener(ActionBarBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View v) {
        builder.activity.finish();
    }
}
