package app.login.wechat;

import android.view.View;
import android.widget.ImageView;

import tracker.view.click.monitor.TouchMonitor;

/**
 * Ticks or unticks the agreement check of the login screen; LoginClickListener reads the state
 * through isSelected().
 */
public final class TokenLogClickListener implements View.OnClickListener {
    public static final TokenLogClickListener instance = new TokenLogClickListener();

    private TokenLogClickListener() {
    }

    @Override
    public final void onClick(View view) {
        TouchMonitor.recordClick(view);
        boolean checked = !view.isSelected();
        view.setSelected(checked);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(checked ? android.R.drawable.checkbox_on_background
                    : android.R.drawable.checkbox_off_background);
        }
    }
}
