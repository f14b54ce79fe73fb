/*
 * Feeds the home RecyclerView from the fragment's homeItems list: each item class becomes a
 * numeric view type, a matching HomeFragment inner holder is inflated for it, and the holder is
 * filled on bind. The adapter keeps no item data of its own. Every count, type and bind reads
 * fragment.homeItems at call time, so that list, the mapping in getItemViewType and the casts in
 * onBindViewHolder must stay in step. Sheet items get a cover, text, label and click listener. The
 * song row defers to SongHolder.initView, and the banner row re-subscribes a BannerListObserver to
 * the repository's banner data.
 */
package com.belrotix.home.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.belrotix.home.databinding.HomeItemMenuLayoutBinding;
import com.belrotix.home.databinding.HomeItemSheet1LayoutBinding;
import com.belrotix.home.databinding.HomeItemSheet2LayoutBinding;
import com.belrotix.home.databinding.HomeItemViewPageLayoutBinding;
import com.belrotix.home.repository.HomeRepository;
import com.belrotix.home.repository.remote.entities.HomeIconData;
import com.belrotix.home.vo.BaseHomeItemVO;
import com.belrotix.home.vo.HomeBannerItemVO;
import com.belrotix.home.vo.HomeMenuItemVO;
import com.belrotix.home.vo.HomeSheet1ItemVO;
import com.belrotix.home.vo.HomeSheet2ItemVO;
import com.belrotix.home.vo.HomeSongItemVO;
import com.belrotix.home.vo.HomeTitle1ItemVO;
import com.belrotix.home.vo.HomeTitle2ItemVO;
import com.belrotix.music.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.home.song.Sheet1ClickListener;
import app.home.song.Sheet2ClickListener;
import app.home.song.BannerListObserver;

import java.util.Objects;

public final class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of homeItems and the layout inflater, and the outer instance for the inner holder
     * classes created with fragment.new.
     */
    public final HomeFragment fragment;

    /**
     * Most recent banner observer registered by this adapter. It is kept so the next banner bind
     * can remove it before adding a new one, leaving at most one of this adapter's observers on
     * the banner data.
     */
    private BannerListObserver bannerObserver;

    @Override
    public int getItemCount() {
        // Reads the fragment's live list, so any change to that list must be followed by a
        // RecyclerView notify call.
        return fragment.homeItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps item classes to view types: banner 0, menu 1, song 2, title1 3, title2 4, sheet1 5,
        // sheet2 6, and any other class 7, which onCreateViewHolder treats as the end row. The
        // tests run in this order, so for example a HomeSheet2ItemVO fails the first six checks
        // and yields 6.
        int viewType;
        BaseHomeItemVO item = fragment.homeItems.get(position);
        if ((item instanceof HomeBannerItemVO)) {
            viewType = 0;
        } else {
            if ((item instanceof HomeTitle1ItemVO)) {
                viewType = 3;
            } else {
                if ((item instanceof HomeTitle2ItemVO)) {
                    viewType = 4;
                } else {
                    if ((item instanceof HomeSongItemVO)) {
                        viewType = 2;
                    } else {
                        if ((item instanceof HomeMenuItemVO)) {
                            viewType = 1;
                        } else {
                            if ((item instanceof HomeSheet1ItemVO)) {
                                viewType = 5;
                            } else {
                                viewType = (item instanceof HomeSheet2ItemVO) ? 6 : 7;
                            }
                        }
                    }
                }
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The banner row is inflated without a binding, so the banner view is checked here, and a
        // missing one throws with its resource name. The root is cast to LinearLayout, so any
        // other root type in the layout fails with ClassCastException.
        if (viewType == 0) {
            View rootView = fragment.getLayoutInflater().inflate(R.layout.home_item_banner_layout, parent, false);
            if (rootView.findViewById(R.id.banner) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.banner)));
            }
            LinearLayout linearLayout = (LinearLayout) rootView;
            return fragment.new BannerHolder(linearLayout);
        } else if (viewType == 1) {
            HomeItemMenuLayoutBinding binding = HomeItemMenuLayoutBinding.inflate(fragment.getLayoutInflater(), parent, false);
            return fragment.new MenuHolder(binding);
        } else if (viewType == 2) {
            HomeItemViewPageLayoutBinding binding = HomeItemViewPageLayoutBinding.inflate(fragment.getLayoutInflater(), parent, false);
            // Only the root is passed on, and SongHolder binds the view again in its constructor.
            return fragment.new SongHolder(binding.getRoot());
        } else if (viewType == 3) {
            // Both title layouts must contain tv_title and share TitleHolder, which holds no
            // bindings, so only the inflated layout differs between types 3 and 4.
            View rootView = fragment.getLayoutInflater().inflate(R.layout.home_item_title1_layout, parent, false);
            if (rootView.findViewById(R.id.tv_title) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.tv_title)));
            }
            LinearLayout linearLayout = (LinearLayout) rootView;
            return fragment.new TitleHolder(linearLayout);
        } else if (viewType == 4) {
            View rootView = fragment.getLayoutInflater().inflate(R.layout.home_item_title2_layout, parent, false);
            if (rootView.findViewById(R.id.tv_title) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(R.id.tv_title)));
            }
            LinearLayout linearLayout = (LinearLayout) rootView;
            return fragment.new TitleHolder(linearLayout);
        } else if (viewType == 5) {
            HomeItemSheet1LayoutBinding binding = HomeItemSheet1LayoutBinding.inflate(fragment.getLayoutInflater(), parent, false);
            return fragment.new Sheet1ItemHolder(binding.getRoot());
        } else if (viewType == 6) {
            HomeItemSheet2LayoutBinding binding = HomeItemSheet2LayoutBinding.inflate(fragment.getLayoutInflater(), parent, false);
            return fragment.new Sheet2ItemHolder(binding.getRoot());
        } else {
            // View type 7 inflates the end layout and reuses TitleHolder, so any unrecognised item
            // class is shown as the end row.
            View rootView = fragment.getLayoutInflater().inflate(R.layout.home_item_end_layout, parent, false);
            Objects.requireNonNull(rootView, "rootView");
            LinearLayout linearLayout = (LinearLayout) rootView;
            return fragment.new TitleHolder(linearLayout);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's view type rather than re-reading the item class, and each
        // instanceof guard skips binding when the holder is of another class.
        int itemViewType = holder.getItemViewType();
        if (itemViewType != 0) {
            if (itemViewType != 2) {
                if (itemViewType != 5) {
                    if (itemViewType == 6 && (holder instanceof HomeFragment.Sheet2ItemHolder)) {
                        final HomeFragment.Sheet2ItemHolder sheet2Holder = (HomeFragment.Sheet2ItemHolder) holder;
                        // Guards against a negative adapter position before indexing homeItems.
                        // The position tag below is still set either way.
                        if (position >= 0) {
                            final HomeSheet2ItemVO sheet2ItemVO = (HomeSheet2ItemVO) fragment.homeItems.get(position);
                            HomeIconData data = sheet2ItemVO.getData();
                            RequestBuilder request2;
                            // A null data object and an empty image URL both fall back to the
                            // built-in cover. For example, a preIconImg of "" loads
                            // R.mipmap.ic_cover_sheet.
                            if (TextUtils.isEmpty(data == null ? null : data.getPreIconImg())) {
                                request2 = Glide.with(fragment).load(R.mipmap.ic_cover_sheet);
                            } else {
                                request2 = Glide.with(fragment).load(data.getPreIconImg());
                            }
                            request2.into(sheet2Holder.binding.ivCover);
                            // A fresh listener is attached on every bind, so a recycled view
                            // clicks through to the item it now shows.
                            sheet2Holder.itemView.setOnClickListener(new Sheet2ClickListener(fragment, sheet2ItemVO));
                            sheet2Holder.binding.tvContent.setText(data == null ? null : data.getPreIconName());
                            sheet2Holder.binding.tvLable.setText(data == null ? null : data.getIconLable());
                            // The label is shown only when iconLable is non-empty. Null data or ""
                            // sets it to GONE, so it takes no space.
                            sheet2Holder.binding.tvLable.setVisibility(
                                    !TextUtils.isEmpty(data == null ? null : data.getIconLable()) ? View.VISIBLE : View.GONE);
                        }
                        // HomeItemDecoration checks this tag when deciding whether to pad a cell,
                        // so sheet cells get their spacing from it.
                        sheet2Holder.itemView.setTag(Integer.valueOf(position));
                    }
                } else if ((holder instanceof HomeFragment.Sheet1ItemHolder)) {
                    // Same steps as the sheet2 branch: cover with fallback, content text, label
                    // shown only when non-empty, and a position tag, but with Sheet1ClickListener.
                    final HomeFragment.Sheet1ItemHolder sheet1Holder = (HomeFragment.Sheet1ItemHolder) holder;
                    if (position >= 0) {
                        final HomeSheet1ItemVO sheet1ItemVO = (HomeSheet1ItemVO) fragment.homeItems.get(position);
                        HomeIconData data = sheet1ItemVO.getData();
                        RequestBuilder request;
                        if (TextUtils.isEmpty(data == null ? null : data.getPreIconImg())) {
                            request = Glide.with(fragment).load(R.mipmap.ic_cover_sheet);
                        } else {
                            request = Glide.with(fragment).load(data.getPreIconImg());
                        }
                        request.into(sheet1Holder.binding.ivCover);
                        sheet1Holder.itemView.setOnClickListener(new Sheet1ClickListener(fragment, sheet1ItemVO));
                        sheet1Holder.binding.tvContent.setText(data == null ? null : data.getPreIconName());
                        sheet1Holder.binding.tvLable.setText(data == null ? null : data.getIconLable());
                        sheet1Holder.binding.tvLable.setVisibility(
                                !TextUtils.isEmpty(data == null ? null : data.getIconLable()) ? View.VISIBLE : View.GONE);
                    }
                    sheet1Holder.itemView.setTag(Integer.valueOf(position));
                }
            } else if ((holder instanceof HomeFragment.SongHolder)) {
                // While rvList is computing a layout, initView is not run during this bind. The
                // posted runnable later calls initView on this same holder object.
                if (fragment.homeMusicFragmentBinding.rvList.isComputingLayout()) {
                    // RecyclerView 正在计算布局时，延迟 1 秒再初始化
                    fragment.homeMusicFragmentBinding.rvList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((HomeFragment.SongHolder) holder).initView();
                        }
                    }, 1000L);
                } else {
                    ((HomeFragment.SongHolder) holder).initView();
                }
            }
        } else {
            // The banner view is looked up by ID on every bind because BannerHolder keeps no
            // reference to it.
            View bannerHolder = holder.itemView;
            Banner banner = (Banner) bannerHolder.findViewById(R.id.banner);
            // Every banner bind sets a new indicator and replaces the previous observer on the
            // banner data. The observer lasts until the next bind or the fragment's view is destroyed.
            banner.setIndicator(new CircleIndicator(fragment.getContext()));
            if (bannerObserver != null) {
                HomeRepository.Companion.getHomeRepository().getMBannerData().removeObserver(bannerObserver);
            }
            bannerObserver = new BannerListObserver(banner, fragment);
            HomeRepository.Companion.getHomeRepository().getMBannerData()
                    .observe(fragment.getViewLifecycleOwner(), bannerObserver);
        }
    }

    /**
     * Created in HomeFragment.initData after mHomeViewModel exists, which MenuHolder needs when it
     * is built.
     */
    public HomeAdapter(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
