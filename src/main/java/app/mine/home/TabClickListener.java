/*
 * Click handler tied to one tab index: it moves the fragment's view pager to that index and then
 * marks the same tab as selected, so pager and tab strip stay in step.
 */
package app.mine.home;

import android.view.View;

import com.example.module_mine.databinding.MineHomeFragmentBinding;
import com.example.module_mine.dynamic.home.DynamicHomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
    public final DynamicHomeFragment fragment;
    public final int position;
    @Override
    public final void onClick(View view) {
        DynamicHomeFragment fragment = this.fragment;
        int position = this.position;
        int initialTabIndex = DynamicHomeFragment.INITIAL_TAB_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MineHomeFragmentBinding binding = fragment.binding;
        // The binding is null until the fragment's view exists; clicking before then makes the
        // Kotlin helper throw an uninitialized-property exception, so the throw after it is never
        // reached.
        if (binding != null) {
            binding.viewPager.setCurrentItem(position);
            fragment.selectTab(position);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public TabClickListener(DynamicHomeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }
}
