/*
 * Handles a tap on a home banner by posting the banner's forward URL to URLHandlerHelper, with the
 * fragment's current activity as context.
 */
package app.home.song;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.example.base.common.URLHandlerHelper;
import com.belrotix.home.repository.remote.entities.BannerData;
import com.belrotix.home.ui.HomeFragment;

public final class BannerClickListener implements View.OnClickListener {
    public final BannerData data;
    public final String bannerUrl;
    public final HomeFragment fragment;

    public BannerClickListener(BannerData bannerData, HomeFragment homeFragment, String str) {
        this.data = bannerData;
        this.fragment = homeFragment;
        this.bannerUrl = str;
    }

    @Override
    public final void onClick(View v) {
        BannerData data = this.data;
        HomeFragment fragment = this.fragment;
        String bannerUrl = this.bannerUrl;
        String forwardUrl = data.getForwardUrl();
        // A null forward URL becomes an empty string, so the single isEmpty check below covers
        // both null and empty; in either case nothing is posted.
        if (forwardUrl == null) {
            forwardUrl = "";
        }
        if (!TextUtils.isEmpty(forwardUrl)) {
            FragmentActivity activity = fragment.getActivity();
            // getActivity() returns null while the fragment is detached, and then the click is
            // dropped.
            if (activity != null) {
                URLHandlerHelper.post(activity, forwardUrl);
            }
        }
    }
}
