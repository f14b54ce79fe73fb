package app.ui.command;

import android.view.View;

/**
 * A click handler a layout binds through the "onClick" adapter (ViewKt.setOnClick).
 */
public interface ClickCommand extends View.OnClickListener {
}
