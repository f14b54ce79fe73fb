/*
 * Shows recently played songs in a tabbed pager. Only the first of the four tabs holds a
 * SongsFragment; the other tabs get plain empty Fragments. onCreate binds the layout, builds the
 * pager and tabs, then the action bar. The adapter records the SongsFragment it actually shows at
 * position 0. Page-scroll callbacks configure that fragment once and register this activity as its
 * data source, and data requests are answered by onNeedLoadData from locally stored Song2 records.
 * setCurrentTabItem keeps the tab styling in step with the pager, using currentIndex as the
 * previously selected tab.
 */
package com.example.module_music.ui.song.recents;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.base.base.App;
import com.example.base.utils.GsonUtil;
import com.example.commponent.ui.error.HttpErrorFragment;
import com.example.module_music.R;
import com.example.module_music.databinding.ModuleMusicActivitySongLikedBinding;
import com.example.module_music.repository.remote.entities.APIListData;
import com.example.module_music.ui.song.SongsConstant;
import com.example.module_music.ui.song.SongsFragment;
import com.example.module_music.ui.song.SongsFragmentViewModel;
import com.google.android.material.tabs.TabLayout;
import com.belrotix.bean.song.Song;

import app.song.dao.SongDao;
import app.song.entity.Song2;
import app.holder.ClientHolder;
import ui.actionbar.ActionBarBuilder;
import app.core.net.status.NetworkStatus;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

@Route(path = "/music/my/recent/")
public class RecentSongsActivity extends AppCompatActivity implements SongsFragment.SongsFragmentDataSource,
        HttpErrorFragment.UpdateListener {
    /**
     * Also serves as the marker initFragment checks to see whether the fragment has already been
     * configured.
     */
    public static final int pageSize = 300;
    /**
     * Index of the tab currently styled as selected; it starts at 0 to match the styling the tab
     * loop gives the first tab.
     */
    private  int currentIndex=0;
    public ModuleMusicActivitySongLikedBinding getDataBinding() {
        return dataBinding;
    }

    public void setDataBinding(@NonNull ModuleMusicActivitySongLikedBinding dataBinding) {
        this.dataBinding = dataBinding;
    }

    public ModuleMusicActivitySongLikedBinding dataBinding;
    private SongsFragment songsFragment;
    public String[] getTitles() {
        return titles;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public SongsFragment getSongsFragment() {
        return songsFragment;
    }

    public void setSongsFragment(SongsFragment songsFragment) {
        this.songsFragment = songsFragment;
    }


    /**
     * The pager's page count and the number of tabs both come from this array's length, so the two
     * always match.
     */
    private String[] titles = new String[]{"歌曲", "歌单", "伴奏", "书籍"};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initTabLayout, which reads vpSong and tlTitle from the binding.
        dataBinding= DataBindingUtil.setContentView(this, R.layout.module_music_activity_song_liked);
        initTabLayout();
        initActionBar();
    }

    private void initActionBar() {
        String title = getString(R.string.recent_played);
        ActionBarBuilder builder = new ActionBarBuilder(this);
        builder.withCenterTitle(title, null);
        builder.build();
    }

    // Configures the songs fragment for the recent list once; the page size marks it as done.
    private void initFragment() {
        // Runs on every onPageScrolled, so this early return keeps the setup from repeating; while
        // songsFragment is null nothing is done and a later scroll retries.
        if(songsFragment != null && songsFragment.pageSize == pageSize) return;
        if(songsFragment != null) {
            SongsFragmentViewModel vm = getSongsFragment() == null ? null : getSongsFragment().vm;
            MutableLiveData<SongsFragment.SongsFragmentConfig> configurration = vm == null ? null : vm.configurration;
            SongsFragment.SongsFragmentConfig config = configurration == null ? null : configurration.getValue();
            if(config != null) {
                config.hideLikedButton = true;
            }
            if(config != null) {
                config.showLoadMore = false;
            }
            if (configurration != null) {
                // Re-posts the same config object so observers of the LiveData see the changed
                // flags.
                configurration.setValue(config);
            }
            if (getSongsFragment() != null) {
                getSongsFragment().emptyTitle = "你还没有播放过歌曲哦～";
            }
            if (getSongsFragment() != null) {
                // Once this is set, the check at the top of the method makes every later call
                // return immediately.
                getSongsFragment().pageSize = pageSize;
            }
            MutableLiveData<SongsFragment.SongsFragmentDataSource> dataSource =
                    getSongsFragment() == null ? null : getSongsFragment().dataSource;
            if (dataSource != null) {
                // Registered last, after the config, empty title and page size are in place.
                dataSource.setValue(this);
            }
        }

    }

    @SuppressLint("InflateParams")
    private void initTabLayout() {
        // Created up front so getItem at position 0 hands out this same instance instead of a new
        // one.
        songsFragment = SongsFragment.newInstance(0, SongsConstant.API_RECENT);
        dataBinding.vpSong.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Positions 1 to 3 get an empty Fragment with no content.
                Fragment fm = new Fragment();
                if(position == 0) {
                    fm = getSongsFragment() != null ? getSongsFragment() :SongsFragment.newInstance(0, SongsConstant.API_RECENT);
                }
                return fm;
            }


            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object item = super.instantiateItem(container, position);
                // super.instantiateItem can return a fragment the fragment manager restored rather
                // than one from getItem, so the field is pointed at the instance actually on
                // screen.
                if (position == 0 && item instanceof SongsFragment) {
                    setSongsFragment((SongsFragment) item);
                }
                return item;
            }
        });
        dataBinding.vpSong.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Configuration is deferred to scroll callbacks and not done in onCreate; see the
                // guard in initFragment.
                initFragment();
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in sync when the user swipes between pages.
                setCurrentTabItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Tab 0 starts with a visible underline and dark text, and the others with a hidden
        // underline and light text, matching currentIndex = 0.
        for (int index = 0, len = titles.length; index < len; index++) {
            TabLayout.Tab tab = dataBinding.tlTitle.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.module_music_type_tab_bg, null);
            TextView tabTitle = view.findViewById(R.id.tv_tab);
            FrameLayout flLine = view.findViewById(R.id.fl_line);
            tabTitle.setText(titles[index]);
            flLine.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
            tabTitle.setTextColor(ContextCompat.getColor(App.getContext(), index == 0 ? R.color.ui_text_dark_1F :R.color.light_text));
            tab.setCustomView(view);
            // Copied into a local that is effectively final so the lambda can capture it.
            int position = index;
            // Clicks on the title text drive the pager directly. onPageSelected also calls
            // setCurrentTabItem, and whichever call comes second returns at the currentIndex
            // check.
            tabTitle.setOnClickListener((v) -> {
                dataBinding.vpSong.setCurrentItem(position);
                setCurrentTabItem(position);
            });
            dataBinding.tlTitle.addTab(tab);
        }




    }










    private void setCurrentTabItem(int position) {
        int tabCount = titles.length;
        // Does nothing until all tabs have been added, so indexes from early pager callbacks
        // cannot point at missing tabs.
        if (dataBinding.tlTitle.getTabCount() != tabCount) {
            return;
        }
        // Skips repeat calls for the tab that is already selected, such as the second call after a
        // click.
        if (currentIndex == position) {
            return;
        }
        // Text pass. Moving from tab 0 to tab 2, for example, turns tab 2's text dark and selects
        // it, then turns tab 0's text light; nothing changes unless both title views are found.
        TabLayout.Tab newTab = dataBinding.tlTitle.getTabAt(position);
        if (newTab != null && newTab.view != null) {
            TextView tab = newTab.view.findViewById(R.id.tv_tab);
            if (tab != null) {
                TabLayout.Tab oldTab = dataBinding.tlTitle.getTabAt(getCurrentIndex());
                if (oldTab != null && oldTab.view != null) {
                    TextView oldTabTitle = oldTab.view.findViewById(R.id.tv_tab);
                    if (oldTabTitle != null) {
                        tab.setTextColor(ContextCompat.getColor(App.getContext(), R.color.ui_text_dark_1F));
                        TabLayout.Tab newTab1 = dataBinding.tlTitle.getTabAt(position);
                        if (newTab1 != null) {
                            newTab1.select();
                        }
                        oldTabTitle.setTextColor(ContextCompat.getColor(App.getContext(), R.color.light_text));
                    }
                }
            }
        }
        // Underline pass, checked on its own so a missing view in one pass does not block the
        // other. In the same example, tab 2's line is shown and tab 0's is hidden.
        TabLayout.Tab newTab1 = dataBinding.tlTitle.getTabAt(position);
        if (newTab1 != null && newTab1.view != null) {
            FrameLayout fl_line = newTab1.view.findViewById(R.id.fl_line);
            if (fl_line != null) {
                TabLayout.Tab oldTab1 = dataBinding.tlTitle.getTabAt(getCurrentIndex());
                if (oldTab1 != null && oldTab1.view != null) {
                    FrameLayout old_fl_line = oldTab1.view.findViewById(R.id.fl_line);
                    if (old_fl_line != null) {
                        fl_line.setVisibility(View.VISIBLE);
                        old_fl_line.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        // Updated even when no views were found, so the next call treats this position as the old
        // tab.
        currentIndex = position;
    }


    /**
     * Called by the error screen to retry. It re-posts this activity as the data source only while
     * the network is connected, and does nothing otherwise.
     */
    @Override
    public void onUpdate() {
        if(NetworkStatus.isConnected()){
            MutableLiveData<SongsFragment.SongsFragmentDataSource> dataSource =
                    songsFragment == null ? null : songsFragment.dataSource;
            if (dataSource != null) {
                dataSource.setValue(this);
            }
        }
    }

    /**
     * Holds no members; its constructor is private, so this field is its only instance.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    // Recent songs are read from local storage and converted to Song through JSON.
    @Override
    public void onNeedLoadData(int page, int pageSize, @NotNull SongsFragment.SongsFragmentDataSourceCallback callback, boolean loadMore) {
        ArrayList<Song> list =new ArrayList<>();
        SongDao client = ClientHolder.client;
        // Records are looked up under a type key equal to this activity's route path. With no
        // client or no result, the list stays empty.
        Iterable<Song2> recentSong = client==null?null:client.findByType("/music/my/recent/");
        if(recentSong!=null){
            for(Song2 song2:recentSong){
                // Each Song2 is serialized and parsed back as Song, so only fields whose JSON
                // names match carry over.
                Song song=GsonUtil.fromJson(GsonUtil.toJson(song2), Song.class);
                list.add(song);
            }
        }
        // Every stored record is returned in a single response whatever page and pageSize are, and
        // the total equals the list size. The callback runs even for an empty list.
        callback.onData(page, pageSize, new APIListData<>(list.size(),list), "", "");
    }
    @Override
    public void onCancelEditMode() {

    }

    @Override
    public boolean showDefaultDataForEmpty() {
        return true;
    }

    @Override
    public void onLoadDataForEmpty(@NotNull SongsFragment.SongsFragmentDataSourceCallback callback) {

    }

}
