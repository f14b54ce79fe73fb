/*
 * Shows four web pages in a swipeable pager under a row of custom tabs, with the tab styling kept
 * in step with the page shown. onCreateView inflates the layout and keeps the binding in a field
 * that every later step reads. onViewCreated then sets a state-saving pager adapter that builds
 * one WebTaskFragment per entry of tabUrls. It also registers a page listener that forwards each
 * selected page to selectTab, and adds one custom tab view per title with the first styled as
 * selected. selectTab swaps text colours and backgrounds between the tab at currentTab and the new
 * position, then records the new position.
 */
package com.example.module_mine.dynamic.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.base.base.App;
import com.example.module_mine.databinding.MineHomeFragmentBinding;
import com.google.android.material.tabs.TabLayout;
import com.belrotix.music.R;
import com.belrotix.web.ui.WebTaskFragment;

import app.net.ApiConfig;
import app.mine.home.TabClickListener;

public final class DynamicHomeFragment extends Fragment {

    public MineHomeFragmentBinding binding;

    public static final int INITIAL_TAB_INDEX = 0;

    /**
     * Parallel to tabUrls: the pager count, page titles and tab count are all taken from this
     * array's length.
     */
    public String[] tabTitles = new String[]{"我的首页", "我的关注", "我的粉丝", "我的作品"};

    /**
     * One URL per entry of tabTitles; the index here pairs with the title at the same index.
     */
    public String[] tabUrls = new String[4];

    /**
     * Starts at 0, which matches the first tab being drawn as selected when the tabs are built.
     */
    public int currentTab;

    {
        // Instance initializer, so the URLs are built from ApiConfig.taskHomeUrl when the fragment
        // object is constructed, before the constructor body runs.
        tabUrls[0] = ApiConfig.taskHomeUrl + "my.html/";
        tabUrls[1] = ApiConfig.taskHomeUrl + "agreement.html?type=1";
        tabUrls[2] = ApiConfig.taskHomeUrl + "agreement.html?type=2";
        tabUrls[3] = ApiConfig.taskHomeUrl + "agreement.html?type=3";
    }

    public DynamicHomeFragment() {
    }

    /**
     * 更新提示标签背景
     *
     * @param position 要滚动到的界面：我的首页、我的关注、我的粉丝、我的作品
     */
    public final void selectTab(int position) {
        int tabCount = tabTitles.length;
        // Tabs are added only at the end of onViewCreated, so a page selection before they all
        // exist changes neither the styling nor currentTab.
        if (binding.tlTitle.getTabCount() != tabCount) {
            return;
        }
        // Choosing the tab already current does nothing, so its styling is not applied twice.
        if (currentTab == position) {
            return;
        }

        TabLayout.Tab tab = binding.tlTitle.getTabAt(position);
        // tab.view is the tab's container view; the lookup finds the text view in the custom
        // layout attached in onViewCreated.
        TextView tvTab = tab == null || tab.view == null ? null : tab.view.findViewById(R.id.tv_tab);
        if (tvTab != null) {
            TabLayout.Tab tabCurrent = binding.tlTitle.getTabAt(currentTab);
            TextView tvTabCurrent = tabCurrent == null || tabCurrent.view == null ? null
                    : tabCurrent.view.findViewById(R.id.tv_tab);
            // Colours change only when both the old and the new text views are found. For example,
            // with currentTab 0 and position 2, tab 2 turns white and is selected, and tab 0 turns
            // dark.
            if (tvTabCurrent != null) {
                tvTab.setTextColor(ContextCompat.getColor(App.getContext(), R.color.white));
                TabLayout.Tab selectedTab = binding.tlTitle.getTabAt(position);
                if (selectedTab != null) {
                    selectedTab.select();
                }
                tvTabCurrent.setTextColor(ContextCompat.getColor(App.getContext(), R.color.ui_text_dark_1F));
            }
        }

        // The background swap follows the same pattern as the colours: the new tab is checked and
        // the old one unchecked, and only when both containers are found.
        TabLayout.Tab containerTab = binding.tlTitle.getTabAt(position);
        RelativeLayout relativeLayout = containerTab == null || containerTab.view == null ? null
                : containerTab.view.findViewById(R.id.rl_container);
        if (relativeLayout != null) {
            TabLayout.Tab hideTab = binding.tlTitle.getTabAt(currentTab);
            RelativeLayout rlHideIcon = hideTab == null || hideTab.view == null ? null
                    : hideTab.view.findViewById(R.id.rl_container);
            if (rlHideIcon != null) {
                relativeLayout.setBackgroundResource(R.drawable.module_mine_home_tab_checked);
                rlHideIcon.setBackgroundResource(R.drawable.module_mine_home_tab_unchecked);
            }
        }
        // Recorded even if no view was found, so the next call treats this position as the old
        // tab.
        currentTab = position;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MineHomeFragmentBinding binding;
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MineHomeFragmentBinding.inflate(inflater, container, false);
        this.binding = binding;
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 利用FragmentStatePagerAdapter附加到ViewPager中
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Called only when the adapter has no fragment for that page, so a page can be
                // rebuilt from its saved state after being dropped.
                return WebTaskFragment.newInstance(tabUrls[position]);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        // 将TabLayout关联ViewPager,这样TabLayout的状态就会随着ViewPager的滑动而动态改变
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to a page restyles the matching tab through selectTab.
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        for (int i = 0, size = tabTitles.length; i < size; i++) {
            TabLayout.Tab tab = binding.tlTitle.newTab();
            // Inflated with no parent, so the tab's custom-view slot sets the layout parameters
            // when it is attached.
            @SuppressLint("InflateParams") View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.module_mine_home_tab_bg, null);
            TextView tvTab = view2.findViewById(R.id.tv_tab);
            RelativeLayout relativeLayout2 = view2.findViewById(R.id.rl_container);
            tvTab.setText(tabTitles[i]);
            relativeLayout2.setBackgroundResource(i == 0 ? R.drawable.module_mine_home_tab_checked
                    : R.drawable.module_mine_home_tab_unchecked);
            // Same rule as the background: only index 0 starts white, matching currentTab's
            // initial value.
            tvTab.setTextColor(ContextCompat.getColor(App.getContext(), i == 0 ? R.color.white : R.color.ui_text_dark_1F));
            tab.setCustomView(view2);
            // The click is caught on the text view, not the tab, and the handler receives this
            // fragment and the tab index.
            tvTab.setOnClickListener(new TabClickListener(this, i));
            binding.tlTitle.addTab(tab);
        }
    }
}
