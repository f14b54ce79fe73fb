/*
 * Category tabs in a horizontal RecyclerView drive a ViewPager2 of song-list fragments. Swiping is
 * disabled, so only tab taps change the page. The constructors build nothing: setContext(activity)
 * inflates the layout and wires the tabs, pages and search button, because FragmentStateAdapter
 * needs a FragmentActivity. The search button opens a SongSearchDialog.
 */
package com.example.module_music.ui.ktvroom.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.example.module_music.R;
import com.example.module_music.model.SongCategoryBean;
import com.example.module_music.ui.ktvroom.adapter.SongTypeAdapter;
import com.example.module_music.ui.ktvroom.fragment.HitSongFragment;
import com.example.module_music.ui.ktvroom.fragment.RecommendSongFragment;

import java.util.ArrayList;
import java.util.List;

public class SongListView extends ConstraintLayout {

    private Context context;
    private FragmentActivity mFragmentActivity;
    private SongTypeAdapter mSongTypeAdapter;
    private RecyclerView mSongType;
    private ViewPager2 mViewPager;
    private SongPageAdapter mSongPageAdapter;
    private List<Fragment> dataList;


    public SongListView(@NonNull Context context) {
        this(context, null);
        this.context = context;
    }

    public SongListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public SongListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * Pairs names and ids by index: name[i] goes with id[i]. The id array must have at least as
     * many entries as the name array.
     */
    private List<SongCategoryBean> categoryList() {
        List<SongCategoryBean> categoryEntityList = new ArrayList<>();
        String[] categoryName = getResources().getStringArray(R.array.category_name);
        String[] categoryId = getResources().getStringArray(R.array.category_id);
        for (int i = 0; i < categoryName.length; i++) {
            String name = categoryName[i];
            String id = categoryId[i];
            SongCategoryBean categoryBean = new SongCategoryBean().setCategoryName(name).setCategoryId(id);
            categoryEntityList.add(categoryBean);
        }
        return categoryEntityList;
    }

    /**
     * Always builds five pages: index 0 is the recommended list and 1–4 are hit lists. Each
     * fragment gets the root view and its own page index.
     */
    private void initFragmentList() {
        Fragment fragment;
        dataList = new ArrayList<>();
        dataList.clear();
        for (int i = 0; i < 5; i++) {
            if (i == 0) {
                fragment = new RecommendSongFragment();
                ((RecommendSongFragment) fragment).setContext(this.getRootView(), i);
            } else {
                fragment = new HitSongFragment();
                ((HitSongFragment) fragment).setContext(this.getRootView(), i);
            }
            dataList.add(fragment);
        }
        mSongPageAdapter = new SongPageAdapter(mFragmentActivity, dataList);
    }

    private void initView() {
        // With this as the root, inflate attaches the layout to this view and returns it, so the
        // lookups below search this view's children.
        View songListLayout = ViewGroup.inflate(context, R.layout.ktv_view_song_list, this);
        mSongType = songListLayout.findViewById(R.id.song_type);
        mViewPager = songListLayout.findViewById(R.id.mViewPager);
        View mSongSearch = songListLayout.findViewById(R.id.tv_search);
        // Builds a new search dialog on each tap, owned by the activity given to setContext.
        mSongSearch.setOnClickListener(v -> {
            SongSearchDialog searchDialog = new SongSearchDialog(mFragmentActivity, R.style.BaeBottomSheetDialog);
            searchDialog.show();
        });

        // The adapter is created in initFragmentList from mFragmentActivity, so that field must
        // already be set (setContext sets it) before the pager gets the adapter.
        setSongType();
        initFragmentList();
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mSongPageAdapter);
        mViewPager.setCurrentItem(0, false);
        // Without swiping, the pager cannot get out of step with the highlighted tab.
        mViewPager.setUserInputEnabled(false);
    }

    private void setSongType() {
        mSongType.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mSongTypeAdapter = new SongTypeAdapter(getContext(), categoryList());
        mSongType.setAdapter(mSongTypeAdapter);
        ViewCompat.setNestedScrollingEnabled(mSongType, false);
        // A tap highlights the tab and then jumps without animation; the jump is skipped if the
        // pager is already on that page.
        mSongTypeAdapter.setOnItemListener((position, entity) -> {
            mSongTypeAdapter.setSelectItem(position);
            if (mViewPager.getCurrentItem() != position) {
                mViewPager.setCurrentItem(position, false);
            }
        });
    }

    /**
     * The only entry point that builds the view; it stores the activity first because initView
     * uses it for the adapter and the search dialog.
     */
    public void setContext(FragmentActivity context) {
        this.mFragmentActivity = context;
        initView();
    }

    /**
     * Serves the prebuilt fragment list instead of creating fragments on demand.
     */
    public class SongPageAdapter extends FragmentStateAdapter {

        private List<Fragment> dataList;

        public SongPageAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> dataList) {
            super(fragmentActivity);
            this.dataList = dataList;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Returns the same fragment instance stored at that index.
            return dataList.get(position);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

}
