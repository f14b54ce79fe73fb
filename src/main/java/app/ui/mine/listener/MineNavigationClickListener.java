/*
 * Records each click, then navigates through ARouter to the "/setting/home/" route, using the
 * hosting fragment's activity as the navigation context.
 */
package app.ui.mine.listener;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotix.music.ui.mine.MineDefaultFragment;

import tracker.view.click.monitor.TouchMonitor;

public final class MineNavigationClickListener implements View.OnClickListener {

    public final MineDefaultFragment fragment;

    public MineNavigationClickListener(MineDefaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TouchMonitor.recordClick(v);
        // The activity is read at click time, not at construction.
        ARouter.getInstance().build("/setting/home/").navigation(fragment.getActivity());
    }

}
