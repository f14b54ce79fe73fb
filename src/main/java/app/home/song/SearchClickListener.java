/*
 * Opens the search-words page, passing the current tab index from the view model's tabIndex
 * LiveData as the int extra type.
 */
package app.home.song;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belrotix.home.ui.HomeFragment;
import com.belrotix.home.ui.HomeViewModel;

public final class SearchClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SearchClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeFragment fragment = this.fragment;
        HomeViewModel homeViewModel = fragment.mHomeViewModel;
        LiveData<Integer> liveData = homeViewModel.tabIndex;
        // Navigation happens only when tabIndex exists and holds a value, so before any tab value
        // is set the click is ignored.
        if (liveData != null) {
            Integer num = liveData.getValue();
            if (num != null) {
                ARouter.getInstance().build("/music/search/words/").withInt("type", num).navigation(fragment.getActivity());
            }
        }
    }
}
