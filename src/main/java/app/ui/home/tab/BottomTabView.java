/*
 * Bottom tab item that inflates an icon and a title and repaints both from its checked flag.
 * setChecked stores the flag and calls refreshState, which picks the title colour and, when icons
 * are enabled, the icon drawable. Colours come from the two setters, and icons are read from the
 * public defaultIcon and selectedIcon fields.
 */
package app.ui.home.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.belrotix.music.R;

public final class BottomTabView extends me.majiajie.pagerbottomtabstrip.item.BaseTabItem {

    public ImageView iconView;

    public TextView titleView;

    public int defaultTextColor = 0x56000000; // 34%

    /**
     * It starts equal to defaultTextColor, so the title looks the same checked or unchecked until
     * setTextCheckedColor changes it.
     */
    public int checkedTextColor = 0x56000000; // 34%

    public Drawable defaultIcon;

    public Drawable selectedIcon;

    public boolean checked;

    /**
     * When false, refreshState clears the icon whatever the checked state.
     */
    public boolean iconEnabled = true;

    public BottomTabView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.view_bottom_tab, this, true);
        iconView = findViewById(R.id.iv_tab);
        titleView = findViewById(R.id.tv_tab);
        TextView redDot = findViewById(R.id.red_dot);
    }

    public final void setTextDefaultColor(@ColorInt int color) {
        // Only stores the colour; it shows on the next setChecked or refreshState call.
        this.defaultTextColor = color;
    }

    public final void setTextCheckedColor(@ColorInt int color) {
        this.checkedTextColor = color;
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setDefaultDrawable(Drawable drawable) {

    }

    @Override
    public void setSelectedDrawable(Drawable drawable) {

    }

    @Override
    public String getTitle() {
        return titleView.getText().toString();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshState();
    }

    @Override
    public void setMessageNumber(int number) {

    }

    @Override
    public void setHasMessage(boolean hasMessage) {

    }

    public final void refreshState() {
        this.titleView.setTextColor(checked ? checkedTextColor : defaultTextColor);
        if (iconEnabled) {
            iconView.setImageDrawable(checked ? selectedIcon : defaultIcon);
        } else {
            iconView.setImageDrawable(null);
        }
    }

}
