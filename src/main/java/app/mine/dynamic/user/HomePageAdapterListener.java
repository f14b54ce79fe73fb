/*
 * Implements the adapter's click-listener interface with an empty class body.
 */
package app.mine.dynamic.user;

import com.example.module_mine.dynamic.user.DMineHomePageAdapter;

public final class HomePageAdapterListener implements DMineHomePageAdapter.OnDynamicAdapterClickListener {
}
