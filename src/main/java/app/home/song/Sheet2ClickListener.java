/*
 * Opens the link of a second-group sheet item in the home list. It reads the HomeIconData inside
 * the HomeSheet2ItemVO and hands its link URL to URLHandlerHelper together with the fragment's
 * activity.
 */
package app.home.song;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.base.common.URLHandlerHelper;
import com.belrotix.home.repository.remote.entities.HomeIconData;
import com.belrotix.home.ui.HomeFragment;
import com.belrotix.home.vo.HomeSheet2ItemVO;

public final class Sheet2ClickListener implements View.OnClickListener {
    public final HomeSheet2ItemVO sheetItem;
    public final HomeFragment fragment;

    public Sheet2ClickListener(HomeFragment homeFragment, HomeSheet2ItemVO homeSheet2ItemVO) {
        this.fragment = homeFragment;
        this.sheetItem = homeSheet2ItemVO;
    }

    @Override
    public final void onClick(View view) {
        Boolean bool;
        HomeFragment fragment = this.fragment;
        HomeSheet2ItemVO sheetItem = this.sheetItem;
        FragmentActivity fragmentActivity = fragment.getActivity();
        // Each step returns without action when its value is missing: a detached fragment, an item
        // without data, or a null link URL.
        if (fragmentActivity != null) {
            HomeIconData data = sheetItem.getData();
            if (data != null) {
                String linkUrl = data.getLinkUrl();
                if (linkUrl != null) {
                    // Only a link of length one or more is posted. An empty string leaves bool
                    // false, so URLHandlerHelper never sees "".
                    if (linkUrl.length() > 0) {
                        bool = true;
                    } else {
                        bool = false;
                    }
                    if (bool != null && bool.booleanValue()) {
                        URLHandlerHelper.post(fragmentActivity, linkUrl);
                    }
                }
            }
        }
    }
}
