// Stand-in for pager-bottom-tab-strip (me.majiajie:pager-bottom-tab-strip, not served): the members the app calls.
package me.majiajie.pagerbottomtabstrip;

import me.majiajie.pagerbottomtabstrip.internal.CustomItemLayout;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * Controls the tabs built by {@link PageNavigationView.CustomBuilder#build()}.
 */
public class NavigationController {

    private final CustomItemLayout mItemLayout;

    NavigationController(CustomItemLayout itemLayout) {
        mItemLayout = itemLayout;
    }

    /**
     * Selects the tab at index; the listeners hear onSelected, or onRepeat if it was selected.
     */
    public void setSelect(int index) {
        mItemLayout.setSelect(index);
    }

    public int getItemCount() {
        return mItemLayout.getItemCount();
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        mItemLayout.addTabItemSelectedListener(listener);
    }
}
