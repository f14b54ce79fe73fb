// Stand-in for pager-bottom-tab-strip (me.majiajie:pager-bottom-tab-strip, not served): the members the app calls.
package me.majiajie.pagerbottomtabstrip.listener;

/**
 * Told when a tab is selected, or selected again.
 */
public interface OnTabItemSelectedListener {

    /**
     * @param index the newly selected tab
     * @param old   the tab selected before, -1 if none
     */
    void onSelected(int index, int old);

    /**
     * The selected tab was selected again.
     */
    void onRepeat(int index);
}
