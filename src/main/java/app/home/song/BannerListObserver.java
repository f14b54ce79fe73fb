/*
 * Observes the banner list and, on each change, gives the Banner a new IndexBannerAdapter built
 * from the emitted list. IndexBannerAdapter is an inner class of HomeFragment. Every emission
 * rebuilds the banner contents rather than updating the old adapter.
 */
package app.home.song;

import androidx.lifecycle.Observer;

import com.belrotix.home.ui.HomeFragment;
import com.youth.banner.Banner;

import java.util.List;

public final class BannerListObserver implements Observer {
    public final Banner banner;
    public final HomeFragment fragment;

    public BannerListObserver(Banner banner, HomeFragment homeFragment) {
        this.banner = banner;
        this.fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object t) {
        Banner banner = this.banner;
        HomeFragment fragment = this.fragment;
        List banners = (List) t;
        banner.setAdapter(fragment.new IndexBannerAdapter(banners));
    }
}
