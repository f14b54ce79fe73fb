package app.mine.dynamic.user;

import com.example.module_mine.dynamic.user.DynamicMineHomePageFragment;

/**
 * Keeps a fixed reference to one DynamicMineHomePageFragment, set at construction.
 */
public final class HomePageFragmentHolder {
    public final DynamicMineHomePageFragment fragment;

    public HomePageFragmentHolder(DynamicMineHomePageFragment fragment) {
        this.fragment = fragment;
    }
}
