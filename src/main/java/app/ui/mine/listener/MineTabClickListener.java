/*
 * Records the click, moves the fragment's view pager to the index fixed at construction, then
 * marks that tab selected.
 */
package app.ui.mine.listener;

import android.view.View;

import com.belrotix.music.ui.mine.MineDefaultFragment;

import tracker.view.click.monitor.TouchMonitor;

public final class MineTabClickListener implements View.OnClickListener {

    public final MineDefaultFragment fragment;

    /**
     * Used both as the pager page and as the argument to selectTab.
     */
    public final int index;

    public MineTabClickListener(MineDefaultFragment fragment, int i) {
        this.fragment = fragment;
        this.index = i;
    }

    @Override
    public final void onClick(View v) {
        TouchMonitor.recordClick(v);
        fragment.getDataBinding().viewPager.setCurrentItem(index);
        fragment.selectTab(index);
    }

}
