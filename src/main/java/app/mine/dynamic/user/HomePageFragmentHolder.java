package app.mine.dynamic.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.module_mine.dynamic.user.DynamicMineHomePageFragment;

import tracker.view.click.monitor.TouchMonitor;

/**
 * Keeps a fixed reference to one DynamicMineHomePageFragment, set at construction.
 */
public final class HomePageFragmentHolder implements OnItemClickListener {
    public final DynamicMineHomePageFragment fragment;

    public HomePageFragmentHolder(DynamicMineHomePageFragment fragment) {
        this.fragment = fragment;
    }

    // Item click on the fragment's list; the rows carry no link, so only the click is tracked.
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        TouchMonitor.recordClick(view);
    }
}
