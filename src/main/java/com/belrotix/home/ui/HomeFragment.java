/*
 * Hosts the home screen: a two-column RecyclerView of mixed home items fed by HomeAdapter, a
 * song-type ViewPager, a top tab switch between the two, and a child fragment placed in rl_kg.
 * onViewCreated runs initView first, which sets the layout manager, span lookup, decoration and
 * top click listeners. initData then creates the view model, attaches the adapter and subscribes
 * the sheet list, weather and tab index observers to the view lifecycle. The inner holders share
 * the fragment's state: MenuHolder binds mHomeViewModel, and SongHolder stores its pager in the
 * viewPager field that onDestroy reads. IndexBannerAdapter loads banner images with Glide.
 */
package com.belrotix.home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.base.base.App;
import com.example.base.utils.TimeUtils;
import com.example.module_music.repository.MusicRepository;
import com.example.module_music.repository.remote.entities.SongTypeData;
import com.example.module_music.ui.roomlist.activity.RoomHomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.belrotix.home.databinding.HomeItemMenuLayoutBinding;
import com.belrotix.home.databinding.HomeItemSheet1LayoutBinding;
import com.belrotix.home.databinding.HomeItemSheet2LayoutBinding;
import com.belrotix.home.databinding.HomeItemViewPageLayoutBinding;
import com.belrotix.home.databinding.HomeMusicFragmentBinding;
import com.belrotix.home.repository.HomeRepository;
import com.belrotix.home.repository.remote.entities.BannerData;
import com.belrotix.home.vo.BaseHomeItemVO;
import com.belrotix.music.R;
import com.youth.banner.adapter.BannerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.home.song.BannerClickListener;
import app.home.song.DayRecommendClickListener;
import app.home.song.DownloadClickListener;
import app.home.song.FirstTabClickListener;
import app.home.song.LikedClickListener;
import app.home.song.RecentClickListener;
import app.home.song.SearchClickListener;
import app.home.song.SecondTabClickListener;
import app.home.song.SheetListObserver;
import app.home.song.SongTypeClickListener;
import app.home.song.TabClickListener;
import app.home.song.TabStyleObserver;
import app.home.song.WeatherObserver;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    /**
     * Read directly by HomeAdapter and HomeSpanSizeLookup as the single source for counts, view
     * types and span sizes. It is not filled in this class, and the adapter must be notified after
     * each change.
     */
    public ArrayList<BaseHomeItemVO> homeItems = new ArrayList<>();

    /**
     * Created in initData. MenuHolder reads it in its constructor, so no menu row may be built
     * before initData has run.
     */
    public HomeViewModel mHomeViewModel;

    /**
     * Set in onCreateView. The adapter also reads it to check whether the list is mid-layout.
     */
    public HomeMusicFragmentBinding homeMusicFragmentBinding;

    /**
     * Pager of the most recently initialised SongHolder, or null until one exists. onDestroy
     * refreshes its adapter.
     */
    public ViewPager viewPager;


    @Override
    public void onDestroy() {
        // Refreshes the pager adapter before the fragment is torn down, but only if a song row has
        // set one.
        if (viewPager != null) {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        super.onDestroy();
    }

    /**
     * 切换显示：0 显示首页列表，其他值显示右侧内容容器
     */
    public final void updateTabState(int index) {
        // Publishes the index to tabIndex, which the TabStyleObserver from initData observes,
        // before toggling the views. This needs initData to have run, because mHomeViewModel is
        // used.
        mHomeViewModel.tabIndex.setValue(index);
        homeMusicFragmentBinding.vpSong.setVisibility(index == HOME_TAB_INDEX ? View.GONE : View.VISIBLE);
        homeMusicFragmentBinding.rvList.setVisibility(index == HOME_TAB_INDEX ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the framework attaches the returned root.
        homeMusicFragmentBinding = HomeMusicFragmentBinding.inflate(inflater, container, false);
        return homeMusicFragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView sets up layout and listeners first. initData then creates mHomeViewModel before
        // attaching the adapter, so MenuHolder finds it non-null.
        initView();
        initData();
    }


    private void initView() {

        // Two spans per row. HomeSpanSizeLookup gives sheet items one span each and every other
        // item both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new HomeSpanSizeLookup(this));

        // The decoration pads only views that carry a tag, which the adapter sets on sheet items.
        homeMusicFragmentBinding.rvList.addItemDecoration(new HomeItemDecoration());

        homeMusicFragmentBinding.rvList.setLayoutManager(gridLayoutManager);

        homeMusicFragmentBinding.tvHome.setOnClickListener(new FirstTabClickListener(this));
        homeMusicFragmentBinding.tvReady.setOnClickListener(new SecondTabClickListener(this));
        homeMusicFragmentBinding.ivSearch.setOnClickListener(new SearchClickListener(this));
    }

    private void initData() {
        mHomeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // Bound to the view lifecycle, so the observer stops when the view is destroyed rather
        // than the fragment.
        mHomeViewModel.tabIndex.observe(getViewLifecycleOwner(), new TabStyleObserver(this));

        // Wraps the adapter in a Kotlin Ref so that SheetListObserver receives it through a shared
        // holder object.
        kotlin.jvm.internal.Ref.ObjectRef<HomeAdapter> adapterRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
        HomeAdapter adapter = new HomeAdapter(this);
        adapterRef.element = adapter;

        //设置RecyclerView的适配器
        homeMusicFragmentBinding.rvList.setAdapter(adapter);
        HomeRepository.Companion companion = HomeRepository.Companion;
        companion.getHomeRepository().getMHomeIconData()
                .observe(getViewLifecycleOwner(), new SheetListObserver(this, adapterRef));
        companion.getHomeRepository().getMWeatherData()
                .observe(getViewLifecycleOwner(), new WeatherObserver(this));

        // commitAllowingStateLoss commits even after the fragment state has been saved, in which
        // case this replacement can be lost when the state is restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.rl_kg, new RoomHomeFragment())
                .commitAllowingStateLoss();
    }

    // 首页内容区域播放列表分类
    public final class SongHolder extends RecyclerView.ViewHolder {
        /**
         * Tab and page index treated as selected when the tabs are first built. currentTab starts
         * equal to it.
         */
        public static final int INITIAL_PAGE = 0;
        /**
         * Index of the tab currently styled as selected. selectTab compares against it and updates
         * it.
         */
        public int currentTab;
        public final HomeItemViewPageLayoutBinding binding;

        public SongHolder(View itemView) {
            super(itemView);
            binding = HomeItemViewPageLayoutBinding.bind(itemView);
        }

        public final void initView() {
            // Publishes this pager to the fragment before any early return, so onDestroy refreshes
            // whichever song row was initialised last.
            viewPager = binding.vpSong;
            binding.rlMore.setOnClickListener(new SongTypeClickListener(HomeFragment.this));

            PagerAdapter currentAdapter = binding.vpSong.getAdapter();
            // Skips setup when the pager already has pages, so rebinding the row adds no second
            // adapter, listener or tab set. A pager with zero pages, for example before song types
            // load, is set up again on the next call.
            if ((currentAdapter == null ? 0 : currentAdapter.getCount()) > INITIAL_PAGE) {
                return;
            }

            // Using the child fragment manager ties the page fragments to HomeFragment.
            PagerAdapter adapter = new SongTypePagerAdapter(getChildFragmentManager());
            if (viewPager != null) {
                viewPager.setAdapter(adapter);
            }
            //监听页面的变化
            binding.vpSong.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                @Override
                public void onPageSelected(int position) {
                    //根据标签改变文字的颜色和背景
                    selectTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {}
            });

            // Builds one custom tab per song type in the repository's current value. A null value
            // gives no tabs.
            List<SongTypeData> songTypes = MusicRepository.Companion.getInstance().getMSongTypeData().getValue();
            int typeCount = songTypes == null ? 0 : songTypes.size();
            for (int index = 0; index < typeCount; index++) {
                TabLayout.Tab tab = binding.tlType.newTab();
                View tabView = LayoutInflater.from(itemView.getContext())
                        .inflate(R.layout.module_music_home_tab_bg, null);
                TextView textView = (TextView) tabView.findViewById(R.id.tv_tab);
                // The list is read again for each tab, and a null entry or null name leaves the
                // label empty.
                List<SongTypeData> types = MusicRepository.Companion.getInstance().getMSongTypeData().getValue();
                String typeName = "";
                if (types != null) {
                    SongTypeData data = types.get(index);
                    if (data != null && data.getTypeName() != null) {
                        typeName = data.getTypeName();
                    }
                }
                textView.setText(typeName);
                // Only index 0 starts with the selected background and dark text, matching
                // currentTab's initial value.
                textView.setBackgroundResource(index == INITIAL_PAGE ? R.drawable.module_music_shape_type_select
                        : R.drawable.module_music_shape_type_no_select);
                textView.setTextColor(ContextCompat.getColor(App.getContext(),
                        index == INITIAL_PAGE ? R.color.ui_text_dark_1F : R.color.light_text));
                tab.setCustomView(tabView);
                //点击事件
                textView.setOnClickListener(new TabClickListener(this, index));
                binding.tlType.addTab(tab);
            }
            // Notifies the pager after the tabs are added, so its page count reflects the loaded
            // song types.
            adapter.notifyDataSetChanged();
        }

        /**
         * 切换tab
         */
        public final void selectTab(int position) {
            List<SongTypeData> songTypes = MusicRepository.Companion.getInstance().getMSongTypeData().getValue();
            int count = songTypes == null ? 0 : songTypes.size();
            // Returns early when the number of tabs differs from the song type count, such as
            // before the tabs are built or after the list changed, or when the position is already
            // current.
            if (binding.tlType.getTabCount() != count || currentTab == position) {
                return;
            }
            TabLayout.Tab mTab = binding.tlType.getTabAt(position);
            TextView mTextView = mTab == null || mTab.view == null ? null
                    : (TextView) mTab.view.findViewById(R.id.tv_tab);
            TabLayout.Tab tab = binding.tlType.getTabAt(currentTab);
            TextView textView = tab == null || tab.view == null ? null
                    : (TextView) tab.view.findViewById(R.id.tv_tab);

            // Both the new and the old tab text views must exist. Otherwise nothing is restyled
            // and currentTab is left unchanged.
            if (mTextView == null || textView == null) {
                return;
            }
            // Example: with currentTab 0 and position 2, tab 2 gets the selected style and is
            // selected, tab 0 gets the unselected style, and currentTab becomes 2.
            mTextView.setBackgroundResource(R.drawable.module_music_shape_type_select);
            mTextView.setTextColor(ContextCompat.getColor(App.getContext(), R.color.ui_text_dark_1F));
            TabLayout.Tab selected = binding.tlType.getTabAt(position);
            if (selected != null) {
                // Selecting the tab keeps TabLayout's selection in step with the page the pager
                // moved to.
                selected.select();
            }
            textView.setTextColor(ContextCompat.getColor(App.getContext(), R.color.light_text));
            textView.setBackgroundResource(R.drawable.module_music_shape_type_no_select);

            currentTab = position;
        }
    }

    public final class MenuHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;
        public final HomeFragment fragment = HomeFragment.this;

        public MenuHolder(HomeItemMenuLayoutBinding binding) {
            super(binding.getRoot());
            // Each of the four entries gets its own listener holding this holder, which exposes
            // the fragment through its fragment field.
            binding.clRecommend.setOnClickListener(new DayRecommendClickListener(this));
            binding.clDownload.setOnClickListener(new DownloadClickListener(this));
            binding.clLike.setOnClickListener(new LikedClickListener(this));
            binding.clRecent.setOnClickListener(new RecentClickListener(this));
            // Binds the shared view model into the layout and sets typeCode from
            // TimeUtils.getTimeToSysDay() each time a menu holder is created.
            binding.setHomeViewModel(mHomeViewModel);
            mHomeViewModel.typeCode.setValue(TimeUtils.getTimeToSysDay());
        }
    }

    public final class TitleHolder extends RecyclerView.ViewHolder {
        public TitleHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds once at creation. The adapter then fills ivCover, tvContent and tvLable through this
     * binding on every bind.
     */
    public final class Sheet1ItemHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;
        public final HomeItemSheet1LayoutBinding binding;

        public Sheet1ItemHolder(View itemView) {
            super(itemView);
            binding = HomeItemSheet1LayoutBinding.bind(itemView);
        }
    }

    public final class Sheet2ItemHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;
        public final HomeItemSheet2LayoutBinding binding;

        public Sheet2ItemHolder(View itemView) {
            super(itemView);
            binding = HomeItemSheet2LayoutBinding.bind(itemView);
        }
    }

    /**
     * Holds only the inflated row; the adapter finds the banner view by ID when binding.
     */
    public final class BannerHolder extends RecyclerView.ViewHolder {
        public BannerHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Banner page adapter over BannerData. Each page is a full-size ImageView created in
     * onCreateHolder and filled in onBindView.
     */
    public final class IndexBannerAdapter
            extends BannerAdapter<BannerData, IndexBannerAdapter.BannerViewHolder> {

        public IndexBannerAdapter(List<BannerData> urls) {
            super(urls);
        }

        @Override
        public void onBindView(BannerViewHolder holder, BannerData data, int position, int size) {
            // The page position is kept as the image's tag.
            holder.imageView.setTag(Integer.valueOf(position));
            String type = data.getBannerUrl();
            // A null URL is normalised to "". That value both selects the placeholder image and is
            // passed to BannerClickListener.
            if (type == null) {
                type = "";
            }
            RequestBuilder request;
            if (TextUtils.isEmpty(type)) {
                // An empty URL loads the built-in banner image instead.
                request = Glide.with(HomeFragment.this).load(R.mipmap.ic_banner);
            } else {
                // 设置图片地址
                request = Glide.with(HomeFragment.this).asDrawable();
                request = request.load(type);
            }
            request.into(holder.imageView);
            // The listener receives the data item, the fragment and the normalised URL.
            holder.imageView.setOnClickListener(new BannerClickListener(data, HomeFragment.this, type));
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Built in code rather than inflated. The image fills the page and is cropped to cover
            // it.
            ImageView imageView = new ImageView(parent.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerViewHolder(imageView);
        }

        public final class BannerViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public BannerViewHolder(ImageView itemView) {
                super(itemView);
                imageView = itemView;
            }
        }

    }


    /**
     * Tab index that makes updateTabState show the home list.
     */
    public static final int HOME_TAB_INDEX = 0;
}
