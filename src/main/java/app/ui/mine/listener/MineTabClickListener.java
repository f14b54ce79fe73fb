package app.ui.mine.listener;

import android.view.View;

import com.belrotix.music.ui.mine.MineDefaultFragment;

import g.g.a.m.a_2;

public final class MineTabClickListener implements View.OnClickListener {

    public final MineDefaultFragment fragment;

    public final int index;

    public MineTabClickListener(MineDefaultFragment fragment, int i) {
        this.fragment = fragment;
        this.index = i;
    }

    @Override
    public final void onClick(View v) {
        a_2.d(v);
        // The pager moves first, then selectTab gets the same index, keeping the pager and the tab
        // state on one position.
        fragment.getBinding().viewPager.setCurrentItem(index);
        fragment.selectTab(index);
    }

}
