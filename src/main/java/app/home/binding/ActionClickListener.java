/*
 * Routes clicks from a data-binding layout to the home fragment's tab switching. Each instance
 * carries one action id. onClick records the click with TouchMonitor, reads mFragment from the
 * owner binding, and calls updateTabState with the matching tab index. An unknown action id or a
 * null fragment does nothing.
 */
package app.home.binding;

import android.view.View;

import com.belrotix.home.databinding.HomeMusicFragmentBinding;
import com.belrotix.home.databinding.HomeMusicFragmentBindingImpl;
import com.belrotix.home.ui.HomeFragment;

public final class ActionClickListener implements android.view.View.OnClickListener {
    public final ActionClickListener.ClickTarget owner;
    public final int action;

    @Override
    public void onClick(android.view.View view) {
        // The click is recorded before dispatch, so it is logged even when no fragment is bound or
        // the action id matches no branch.
        tracker.view.click.monitor.TouchMonitor.recordClick(view);
        HomeMusicFragmentBinding binding = (HomeMusicFragmentBindingImpl) this.owner;
        // Action 1 selects the first tab, action 2 the second one.
        if (this.action == 1) {
            HomeFragment fragment = binding.mFragment;
            if (fragment != null) {
                fragment.updateTabState(0);
            }
        } else if (this.action == 2) {
            HomeFragment fragment = binding.mFragment;
            if (fragment != null) {
                fragment.updateTabState(1);
            }
        }
    }

    public ActionClickListener(ActionClickListener.ClickTarget owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    public interface ClickTarget {
    }
}
