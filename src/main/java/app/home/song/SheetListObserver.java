/*
 * Rebuilds the home list whenever the icon data list changes. It clears the fragment's shared
 * homeItems list and refills it with a fixed banner and menu header, items grouped by
 * iconPosition, and a closing end item. It then tells the ViewPager's adapter and the HomeAdapter
 * to redraw and asks MusicRepository to load data.
 */
package app.home.song;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.module_music.repository.MusicRepository;
import com.belrotix.home.repository.remote.entities.HomeIconData;
import com.belrotix.home.ui.HomeFragment;
import com.belrotix.home.ui.HomeAdapter;
import com.belrotix.home.vo.HomeBannerItemVO;
import com.belrotix.home.vo.HomeEndItemVO;
import com.belrotix.home.vo.HomeMenuItemVO;
import com.belrotix.home.vo.HomeSheet1ItemVO;
import com.belrotix.home.vo.HomeSheet2ItemVO;
import com.belrotix.home.vo.HomeSongItemVO;
import com.belrotix.home.vo.HomeTitle1ItemVO;
import com.belrotix.home.vo.HomeTitle2ItemVO;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

public final class SheetListObserver implements Observer {
    public final HomeFragment fragment;
    /**
     * Holds the HomeAdapter inside a Kotlin ObjectRef. The element is read only when onChanged
     * runs, so it must be set before the first emission.
     */
    public final Ref.ObjectRef adapter;

    public SheetListObserver(HomeFragment homeFragment, Ref.ObjectRef objectRef) {
        this.fragment = homeFragment;
        this.adapter = objectRef;
    }

    @Override
    public final void onChanged(Object t) {
        List<HomeIconData> datas = (List<HomeIconData>) t;
        HomeFragment fragment = this.fragment;
        Ref.ObjectRef adapter = this.adapter;
        // Clearing first makes each emission a full replacement of the list rather than an append.
        fragment.homeItems.clear();
        fragment.homeItems.add(new HomeBannerItemVO(""));
        fragment.homeItems.add(new HomeMenuItemVO(""));
        boolean isTitle1Added = false;
        boolean isTitle2Added = false;
        for (HomeIconData data : datas) {
            Integer iconPosition = data.getIconPosition();
            // Entries are sorted by iconPosition: 3 adds an empty song item, 4 a sheet1 item, and
            // 5 a sheet2 item; null or any other value is skipped. For positions [4, 4, 5] the
            // list becomes banner, menu, title1, sheet1, sheet1, title2, sheet2, end.
            if (iconPosition == null || iconPosition.intValue() != 3) {
                if (iconPosition == null || iconPosition.intValue() != 4) {
                    if (iconPosition != null && iconPosition.intValue() == 5) {
                        if (!isTitle2Added) {
                            fragment.homeItems.add(new HomeTitle2ItemVO(""));
                            isTitle2Added = true;
                        }
                        fragment.homeItems.add(new HomeSheet2ItemVO(data));
                    }
                } else {
                    // Only the first position-4 entry adds the title; its text is that entry's
                    // preIconName, or empty when that is null.
                    if (!isTitle1Added) {
                        ArrayList<com.belrotix.home.vo.BaseHomeItemVO> homeItems = fragment.homeItems;
                        String preIconName = data.getPreIconName();
                        homeItems.add(new HomeTitle1ItemVO(preIconName == null ? "" : preIconName));
                        isTitle1Added = true;
                    }
                    fragment.homeItems.add(new HomeSheet1ItemVO(data));
                }
            } else {
                fragment.homeItems.add(new HomeSongItemVO("", "", "", "", ""));
            }
        }
        fragment.homeItems.add(new HomeEndItemVO(""));
        ViewPager viewPager = fragment.viewPager;
        PagerAdapter pagerAdapter;
        // The ViewPager or its adapter may be absent, and then only the list adapter is notified.
        if (!(viewPager == null || (pagerAdapter = viewPager.getAdapter()) == null)) {
            pagerAdapter.notifyDataSetChanged();
        }
        ((HomeAdapter) adapter.element).notifyDataSetChanged();
        // Data loading is requested after the list is rebuilt, on every emission.
        MusicRepository.Companion.getInstance().loadData();
    }
}
