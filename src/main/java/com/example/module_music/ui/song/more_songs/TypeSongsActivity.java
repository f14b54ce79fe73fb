/*
 * Shows songs by category in a ViewPager paired with a TabLayout of custom tab views. With a
 * non-empty typeName the pager has a single page for that name; otherwise it has one page and one
 * tab per category in the repository's song-type LiveData. onCreate binds the layout, injects the
 * extras, registers an observer on that LiveData, then builds the action bar and the tabs. The
 * observer rebuilds the tabs when their count disagrees with the adapter and selects the tab whose
 * name equals typeName. currentIndex records the highlighted tab; page swipes and tab clicks both
 * restyle tabs through setCurrentTabItem.
 */
package com.example.module_music.ui.song.more_songs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.base.base.App;
import com.example.module_music.R;
import com.example.module_music.databinding.ModuleMusicActivitySongsTypeBinding;
import com.example.module_music.repository.MusicRepository;
import com.example.module_music.repository.remote.entities.SongTypeData;
import com.google.android.material.tabs.TabLayout;

import ui.actionbar.ActionBarBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Route(path = "/music/song/type/")
public final class TypeSongsActivity extends AppCompatActivity {
    /**
     * Category name from the route extras; when non-empty the pager holds only this category and
     * the observer hides the tab strip.
     */
    @Autowired
    public String typeName;

    /**
     * Null until onCreate sets it, so nothing may touch the views before that.
     */
    public ModuleMusicActivitySongsTypeBinding binding;

    /**
     * Tab currently styled as selected; it starts at 0, matching the styling initTabLayout gives
     * tab 0, and is reset to 0 whenever the tabs are rebuilt.
     */
    private int currentIndex;

    /**
     * Passed through Integer.parseInt to every page, so it must be decimal integer text; a
     * non-numeric extra makes page creation throw.
     */
    @Autowired
    public String pageType = "0";

    /**
     * Only a null typeName falls back to the string resource; an empty typeName is shown as an
     * empty title.
     */
    private final void initActionBar() {
        ActionBarBuilder actionBar = new ActionBarBuilder(this);
        String title = this.typeName;
        if (title == null) {
            title = this.getString(R.string.module_music_more);
        }

        actionBar.withCenterTitle(title, null);
        actionBar.build();
    }

    /**
     * Installs a new adapter and page listener, then adds one custom tab per page. It appends
     * without clearing, so a second call needs the tabs and listeners removed first, as the
     * observer does.
     */
    private final void initTabLayout() {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's fragment
        // is resumed.
        this.getBinding().vpSong.setAdapter(new FragmentStatePagerAdapter(this.getSupportFragmentManager(), 1) {
            @Override
            public int getCount() {
                // Reads the LiveData on each call, so the count follows the latest list; for
                // example, no title and five categories gives five pages.
                int count;
                if (TypeSongsActivity.this.hasSubcategory()) {
                    count = 1;
                } else {
                    List<SongTypeData> types = MusicRepository.Companion.getInstance().getMSongTypeData().getValue();
                    if (types != null) {
                        count = types.size();
                    } else {
                        count = 0;
                    }
                }

                return count;
            }

            @Override
            public Fragment getItem(int position) {
                // Name stays null when no title is set and the list is missing or shorter than
                // position.
                String name = null;
                if (TypeSongsActivity.this.hasTitle()) {
                    name = TypeSongsActivity.this.typeName;
                } else {
                    List<SongTypeData> types = MusicRepository.Companion.getInstance().getMSongTypeData().getValue();
                    if (types != null && position < types.size()) {
                        SongTypeData data = types.get(position);
                        if (data != null) {
                            name = data.getTypeName();
                        }
                    }
                }

                return TypeSongsFragment.Companion.newInstance(name, Integer.parseInt(TypeSongsActivity.this.pageType), 0);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // With a title the single page is named after it; otherwise after the category at
                // position, or null while the list is unloaded.
                if (TypeSongsActivity.this.hasTitle()) {
                    return TypeSongsActivity.this.typeName;
                }

                List<SongTypeData> types = MusicRepository.Companion.getInstance().getMSongTypeData().getValue();
                if (types != null) {
                    SongTypeData data = types.get(position);
                    if (data != null) {
                        return data.getTypeName();
                    }
                }

                return null;
            }
        });
        this.getBinding().vpSong.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes go through the same restyling as taps, keeping tab colors and underline
                // in step with the page.
                TypeSongsActivity.this.setCurrentTabItem(position);
            }
        });
        // Same rule as getCount, so the strip gets exactly one tab per page.
        int tabCount;
        if (this.hasSubcategory()) {
            tabCount = 1;
        } else {
            List<SongTypeData> types = MusicRepository.Companion.getInstance().getMSongTypeData().getValue();
            if (types == null) {
                tabCount = 0;
            } else {
                tabCount = types.size();
            }
        }

        // Loop body runs tabCount times, adding tabs in page order; zero pages adds none.
        if (tabCount > 0) {
            int position = 0;
            while (true) {
                TabLayout.Tab tab = this.getBinding().tlTitle.newTab();
                View tabView = LayoutInflater.from(this).inflate(R.layout.module_music_type_tab_bg, null);
                TextView tabText = tabView.findViewById(R.id.tv_tab);
                FrameLayout tabLine = tabView.findViewById(R.id.fl_line);
                // Tab text always comes from the category list, even when a title is set, and is
                // blank when no category exists at this position.
                List<SongTypeData> types = MusicRepository.Companion.getInstance().getMSongTypeData().getValue();
                String title = "";
                if (types != null && position < types.size()) {
                    SongTypeData data = types.get(position);
                    if (data != null) {
                        String name = data.getTypeName();
                        if (name != null) {
                            title = name;
                        }
                    }
                }

                tabText.setText(title);
                // INVISIBLE rather than GONE, so the underline keeps its space and the tab
                // size does not change when the selection moves.
                int visibility = position != 0 ? View.INVISIBLE : View.VISIBLE;
                tabLine.setVisibility(visibility);
                // Tab 0 starts in the selected style, matching currentIndex of 0.
                int colorRes = position == 0 ? R.color.ui_text_dark_1F : R.color.light_text;
                tabText.setTextColor(ContextCompat.getColor(App.getContext(), colorRes));
                tab.setCustomView(tabView);
                final int tabIndex = position;
                // Clicking moves the pager, and onPageSelected also calls setCurrentTabItem;
                // whichever call runs second returns early because currentIndex already matches.
                tabText.setOnClickListener(view -> {
                    this.getBinding().vpSong.setCurrentItem(tabIndex);
                    this.setCurrentTabItem(tabIndex);
                });
                this.getBinding().tlTitle.addTab(tab);
                if (position + 1 >= tabCount) {
                    break;
                }

                ++position;
            }
        }
    }

    public void _$_clearFindViewByIdCache() {
    }

    public final ModuleMusicActivitySongsTypeBinding getBinding() {
        return this.binding;
    }

    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    // True when only one page is shown: a title was passed in, or no categories are loaded.
    public final boolean hasSubcategory() {
        // For example, typeName null and three categories loaded gives false, so the pager shows
        // three pages; a null or empty list gives true.
        if (!this.hasTitle()) {
            MusicRepository.Companion companion = MusicRepository.Companion;
            if (companion.getInstance().getMSongTypeData().getValue() != null) {
                List<SongTypeData> types = companion.getInstance().getMSongTypeData().getValue();
                if (types == null || !types.isEmpty()) {
                    return false;
                }
            }
        }

        return true;
    }

    public final boolean hasTitle() {
        // TextUtils.isEmpty treats null and "" alike, so an empty extra counts as no title.
        boolean empty = TextUtils.isEmpty(this.typeName);
        return !empty;
    }

    /**
     * Moves the selected styling from currentIndex to index. For example, going from 0 to 2 makes
     * tab 2's text dark with its underline visible and tab 0's text light with its underline
     * hidden, then currentIndex becomes 2.
     */
    private final void setCurrentTabItem(int index) {
        int tabCount;
        if (this.hasSubcategory()) {
            tabCount = 1;
        } else {
            List<SongTypeData> types = MusicRepository.Companion.getInstance().getMSongTypeData().getValue();
            tabCount = types == null ? 0 : types.size();
        }

        // Returns when the strip's tab count differs from the expected page count, meaning it has
        // not yet been rebuilt for the current list, or when index is already current.
        if (this.getBinding().tlTitle.getTabCount() != tabCount || this.currentIndex == index) {
            return;
        }

        TabLayout.Tab selectedTab = this.getBinding().tlTitle.getTabAt(index);
        if (selectedTab != null) {
            LinearLayout selectedView = selectedTab.view;
            if (selectedView != null) {
                TextView selectedText = selectedView.findViewById(R.id.tv_tab);
                if (selectedText != null) {
                    TabLayout.Tab previousTab = this.getBinding().tlTitle.getTabAt(this.getCurrentIndex());
                    if (previousTab != null) {
                        LinearLayout previousView = previousTab.view;
                        if (previousView != null) {
                            TextView previousText = previousView.findViewById(R.id.tv_tab);
                            if (previousText != null) {
                                // Text restyling runs only when both the new and the previous tab
                                // views are found; otherwise this step is skipped.
                                selectedText.setTextColor(ContextCompat.getColor(App.getContext(), R.color.ui_text_dark_1F));
                                TabLayout.Tab tab = this.getBinding().tlTitle.getTabAt(index);
                                if (tab != null) {
                                    tab.select();
                                }

                                previousText.setTextColor(ContextCompat.getColor(App.getContext(), R.color.light_text));
                            }
                        }
                    }
                }
            }
        }

        // The underline swap is a separate step with its own lookups, so it can apply even when
        // the text step was skipped.
        selectedTab = this.getBinding().tlTitle.getTabAt(index);
        if (selectedTab != null) {
            LinearLayout selectedView = selectedTab.view;
            if (selectedView != null) {
                FrameLayout selectedLine = selectedView.findViewById(R.id.fl_line);
                if (selectedLine != null) {
                    TabLayout.Tab previousTab = this.getBinding().tlTitle.getTabAt(this.getCurrentIndex());
                    if (previousTab != null) {
                        LinearLayout previousView = previousTab.view;
                        if (previousView != null) {
                            FrameLayout previousLine = previousView.findViewById(R.id.fl_line);
                            if (previousLine != null) {
                                selectedLine.setVisibility(View.VISIBLE);
                                previousLine.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }
        }

        // Recorded even if either restyle step was skipped, so the next call treats this index as
        // the previous tab.
        this.currentIndex = index;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.module_music_activity_songs_type);
        this.setBinding((ModuleMusicActivitySongsTypeBinding) contentBinding);
        // Must run before initActionBar and initTabLayout, which read typeName and pageType.
        ARouter.getInstance().inject(this);
        // LiveData delivers to this observer once the activity is started, so the initTabLayout
        // call below runs first and the observer then corrects the tabs for the current list.
        MusicRepository.Companion.getInstance().getMSongTypeData().observe(this, categories -> {
            // Strip is hidden when a title is set or no categories exist.
            this.getBinding().tlTitle.setVisibility(this.hasTitle() || categories.isEmpty() ? View.GONE : View.VISIBLE);
            this.getBinding().vpSong.invalidate();
            // Types that arrive after the screen was built bring their pages and tabs.
            if (this.getBinding().tlTitle.getTabCount() != this.getBinding().vpSong.getAdapter().getCount()) {
                // Clearing tabs, listeners and the index first keeps initTabLayout from
                // duplicating them and realigns currentIndex with tab 0's initial styling;
                // initTabLayout also installs a fresh adapter.
                this.getBinding().tlTitle.removeAllTabs();
                this.getBinding().vpSong.clearOnPageChangeListeners();
                this.currentIndex = 0;
                this.initTabLayout();
            }
            // Selects the position of each category whose name equals typeName;
            // Intrinsics.areEqual compares safely when either name is null.
            String selectedName = this.typeName;
            if (selectedName != null) {
                int index = 0;
                for (SongTypeData category : categories) {
                    if (Intrinsics.areEqual(category.getTypeName(), selectedName)) {
                        this.setCurrentTabItem(index);
                    }

                    ++index;
                }
            }
        });
        this.initActionBar();
        this.initTabLayout();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void setBinding(ModuleMusicActivitySongsTypeBinding binding) {
        this.binding = binding;
    }

    /**
     * Changes the index without restyling any tab, unlike setCurrentTabItem.
     */
    public final void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
