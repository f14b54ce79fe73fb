/*
 * Shows the "mine" screen as three pages (two web pages and a dynamic feed) in a ViewPager, with a
 * hand-built TabLayout above them. onCreateView inflates the binding and starts observing the
 * current user. onViewCreated then builds the pages, the adapter and the tabs. Swiping the pager
 * calls selectTab, which moves the selected text style and underline from the old tab to the new
 * one and records the index in selectedTab. Becoming visible again while on the home tab posts a
 * PageRefreshEvent.
 */
package com.belrotix.music.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.base.base.App;
import com.example.base.base.User;
import com.example.module_mine.dynamic.home.DynamicHomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.belrotix.bean.events.PageRefreshEvent;
import com.belrotix.music.R;
import com.belrotix.music.databinding.FragmentMineDefaultBinding;
import com.belrotix.web.ui.WebTaskFragment;

import app.ui.mine.listener.MineNavigationClickListener;
import app.ui.mine.listener.MineTabClickListener;
import app.ui.mine.listener.MineUserObserver;
import app.net.ApiConfig;

import java.util.ArrayList;

/**
 * 默认
 */
public final class MineDefaultFragment extends Fragment {

    /** 首页 */
    public static final int HOME_TAB_INDEX = 0;
    /** 页面Tab */
    public String[] tabTitles = {"首页", "动态", "消息"};
    /**
     * Index 0 becomes the url argument of the first page and index 2 that of the third page in
     * onViewCreated.
     */
    public String[] taskUrls = new String[]{ApiConfig.taskHomeUrl
                    + "my.html/",
            ApiConfig.taskHomeUrl
                    + "agreement.html?type=1",
            ApiConfig.taskHomeUrl
                    + "agreement.html?type=2"};
    /**  选中的 tab index */
    public int selectedTab;

    /**  数据ViewBinding */
    public FragmentMineDefaultBinding dataBinding;
    /**  当前主页显示的 Fragment */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    public MineDefaultFragment()
    {

    }

    public final FragmentMineDefaultBinding getDataBinding() {
        return dataBinding;
    }

    /**
     * Restyles the tab at pos as selected and the tab at selectedTab as unselected, then stores
     * pos. For example, from 0 to 2 the third title turns dark at 22sp and gets the line, while
     * the first turns light at 17sp and loses its line.
     */
    public final void selectTab(int pos) {
        // Does nothing until every tab has been added in onViewCreated, or when pos is already
        // selected, so repeated calls for the same page are harmless.
        if (tabTitles.length == getDataBinding().tabLayout.getTabCount() && selectedTab != pos) {
            TextView newTab = null;
            TabLayout.Tab newTabAt = getDataBinding().tabLayout.getTabAt(pos);
            if (newTabAt != null) {
                View view = newTabAt.view;
                if (view != null) {
                    newTab = view.findViewById(R.id.tv_tab);
                }
            }
            if (newTab != null) {
                TextView oldTv = null;
                TabLayout.Tab oldTabAt = getDataBinding().tabLayout.getTabAt(selectedTab);
                if (oldTabAt != null) {
                    View oldTabView = oldTabAt.view;
                    if (oldTabView != null) {
                        oldTv = oldTabView.findViewById(R.id.tv_tab);
                    }
                }

                // Text is swapped only when both tabs have their title view, so the two tabs never
                // both look selected.
                if (oldTv != null) {
                    newTab.setTextColor(ContextCompat.getColor(App.getContext(), R.color.ui_text_dark_1F));
                    TabLayout.Tab selectTabAt = getDataBinding().tabLayout.getTabAt(pos);
                    if (selectTabAt != null) {
                        selectTabAt.select();
                    }
                    oldTv.setTextColor(ContextCompat.getColor(App.getContext(), R.color.light_text));
                    oldTv.setTextSize(17.0F);
                    newTab.setTextSize(22.0F);
                }
            }

            FrameLayout newLine = null;
            TabLayout.Tab newLineTabAt = getDataBinding().tabLayout.getTabAt(pos);
            if (newLineTabAt != null) {
                View newLineTabView = newLineTabAt.view;
                if (newLineTabView != null) {
                    newLine = newLineTabView.findViewById(R.id.fl_line);
                }
            }

            // The underline moves only when both tabs have one; in either case selectedTab is
            // still updated below.
            if (newLine != null) {
                FrameLayout oldLine = null;
                TabLayout.Tab oldLineTabAt = getDataBinding().tabLayout.getTabAt(selectedTab);
                if (oldLineTabAt != null) {
                    View oldLineTabView = oldLineTabAt.view;
                    if (oldLineTabView != null) {
                        oldLine = oldLineTabView.findViewById(R.id.fl_line);
                    }
                }

                if (oldLine != null) {
                    newLine.setVisibility(View.VISIBLE);
                    oldLine.setVisibility(View.INVISIBLE);
                }
            }

            this.selectedTab = pos;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 绑定布局
        this.dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine_default, container, false);

        // Hands this fragment to the layout's data-binding variable.
        getDataBinding().setMineDefaultFragment(MineDefaultFragment.this);

        // The view lifecycle owner drops the observer when the view is destroyed, so a re-created
        // view does not add a second one.
        User.INSTANCE.getCurrentUser().observe(getViewLifecycleOwner(), MineUserObserver.instance);

        return getDataBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDataBinding().aboutImage.setOnClickListener(new MineNavigationClickListener(MineDefaultFragment.this));

        Fragment tabFragment1 = new WebTaskFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("url", taskUrls[0]);
        tabFragment1.setArguments(bundle1);

        Fragment tabFragment2 = new DynamicHomeFragment();

        Fragment tabFragment3 = new WebTaskFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("url", taskUrls[2]);
        tabFragment3.setArguments(bundle3);

        // The fragment outlives its view, so this stops re-created views from piling up old pages.
        fragments.clear();
        fragments.add(tabFragment1);
        fragments.add(tabFragment2);
        fragments.add(tabFragment3);

        // Flag 1 is the adapter behavior that keeps only the current page in the resumed state.
        getDataBinding().viewPager.setAdapter(new FragmentStatePagerAdapter(MineDefaultFragment.this.getChildFragmentManager(), 1) {

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        // Set before the page listener is attached, so this initial jump does not call selectTab.
        getDataBinding().viewPager.setCurrentItem(selectedTab, false);
        getDataBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Swipes reach the tab styling only through this callback.
            public void onPageSelected(int position) {
                MineDefaultFragment.this.selectTab(position);
            }
        });
        int tabSize = tabTitles.length;

        // Tabs are built by hand with a custom view. The tab at selectedTab starts with the
        // selected style.
        if (tabSize > 0){
            int i = 0;
            do {
                // pos runs 0 to tabSize - 1; the guarded do-while adds exactly one tab per title.
                int pos = i++;
                TabLayout.Tab tab = getDataBinding().tabLayout.newTab();
                View tabView = LayoutInflater.from(MineDefaultFragment.this.getActivity())
                        .inflate(R.layout.module_music_type_tab_bg, null);
                TextView titleView = tabView.findViewById(R.id.tv_tab);
                FrameLayout lineView = tabView.findViewById(R.id.fl_line);
                titleView.setText(tabTitles[pos]);
                if (pos == selectedTab){
                    lineView.setVisibility(View.VISIBLE);
                } else {
                    lineView.setVisibility(View.INVISIBLE);
                }

                titleView.setTextColor(ContextCompat.getColor(App.getContext(), pos == selectedTab ? R.color.ui_text_dark_1F : R.color.light_text));
                titleView.setTextSize(pos == selectedTab ? 22.0F : 17.0F);
                tab.setCustomView(tabView);
                // Each title carries its own index, so a tap can be mapped back to its page.
                titleView.setOnClickListener(new MineTabClickListener(MineDefaultFragment.this, pos));
                getDataBinding().tabLayout.addTab(tab);
            } while (i < tabSize);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
        // Retaining the instance keeps selectedTab and the fragments list across configuration
        // changes.
        setRetainInstance(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Refreshes only when shown again while the home page is the selected one.
        if ((hidden != true) && selectedTab == HOME_TAB_INDEX){
            // 刷新页面
            org.greenrobot.eventbus.EventBus.getDefault().post(new PageRefreshEvent());
        }
    }
}
