/*
 * Shows the room list as a two-column grid that pulls pages of 10 rooms from RoomAPI, with
 * pull-to-refresh, a load-more footer and a tap path into a room. Both onResume and the swipe
 * gesture call onRefresh, which resets the paging cursor mTimestamp and replaces the list. Binding
 * the footer in EmptyAndLoadMoreAdapterWrapper calls onLoadMore, which appends the next page. The
 * two share mState, mTimestamp and mRequestId: a load-more only starts from state 0, and its
 * result is dropped if a refresh began after it was sent. Tapping a room rebuilds the local
 * LoginInfo, hands the user to the RTC and music managers, then asks KTVRoomManager to join.
 */
package com.example.module_music.ui.roomlist.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.base.base.App;
import com.example.base.utils.DisplayUtils;
import com.example.module_music.R;
import com.example.module_music.model.LoginInfo;
import com.example.module_music.model.RoomListInfo;
import com.example.module_music.protocol.IGetRoomListCallback;
import com.example.module_music.protocol.RoomAPI;
import com.example.module_music.rtc.RTCSDKManager;
import com.example.module_music.rtc.ZGKTVCopyrightedMusicManager;
import com.example.module_music.ui.ktvroom.KTVRoomManager;
import com.example.module_music.ui.ktvroom.LoginInfoManager;
import com.example.module_music.ui.ktvroom.adapter.EmptyAndLoadMoreAdapterWrapper;
import com.example.module_music.ui.roomlist.adapter.RoomListAdapter;
import com.example.module_music.ui.roomlist.view.GridLayoutItemDecoration;
import com.example.module_music.ui.roomlist.view.LoadMoreView;
import com.example.module_music.utils.GlideImageLoader;

import app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RoomListFragment extends Fragment {
    private static final int BEGIN_TIME = 0;
    /**
     * Matches the page size of 10 passed to RoomAPI.getRoomList, which is also the size below
     * which a page counts as the last one.
     */
    private static final int COUNT_SIZE = 10;
    /**
     * Values of mState: 0 is idle with more pages possible, 1 is refreshing, 2 is loading a next
     * page, 3 means no more pages and 4 means the last request failed; the methods below compare
     * against these numbers directly.
     */
    private static final int STATE_ERROR = 4;
    private static final int STATE_FINISH = 3;
    private static final int STATE_LOADING = 2;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFRESH = 1;
    /**
     * This is the adapter set on the RecyclerView, so list changes are announced on it rather than
     * on mAdapter.
     */
    private EmptyAndLoadMoreAdapterWrapper emptyAndLoadMoreAdapterWrapper;
    private LoadMoreView loadMoreView;
    private RoomListAdapter mAdapter;
    /**
     * Stays null until a room is tapped; the click handler builds it just before initUserData
     * reads it.
     */
    private LoginInfo mMyInfo;
    private RecyclerView mRvRoomList;
    private SwipeRefreshLayout mSrlRoomList;
    private int mState;
    /**
     * Start time sent with each page request: 0 for the first page, and after each page the last
     * room's createTime minus 1.
     */
    private long mTimestamp = 0L;
    /**
     * Bumped on every refresh so that a page requested before it is not appended afterwards.
     */
    private int mRequestId;
    /**
     * Cached root view; onCreateView only inflates and wires a new one while this is null.
     */
    private View view;

    /**
     * Must run after initRecycleView, because it uses mAdapter and the wrapper created there.
     */
    private void initListener() {
        mSrlRoomList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                RoomListFragment.this.onRefresh();
            }
        });
        mAdapter.setOnClickListener(new RoomListAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position, RoomListInfo.RoomListDTO info) {
                // Without a login only a toast is shown and no room is joined.
                if (!LoginInfoManager.getInstance().isLogin()) {
                    Toast.makeText(RoomListFragment.this.getContext(), "未登陆 请退出重新登陆", Toast.LENGTH_SHORT).show();
                    return;
                }
                String nickName = GlideImageLoader.getKTVRandomAudienceName();
                String icon = GlideImageLoader.getInstance().getAvatar();
                // The new LoginInfo keeps only the current uid, gets a random audience name and
                // avatar, and replaces the shared login info, so later page requests still send
                // the same uid.
                RoomListFragment.this.mMyInfo = new LoginInfo();
                RoomListFragment.this.mMyInfo.setNickName(nickName);
                RoomListFragment.this.mMyInfo.setAvatar(icon);
                RoomListFragment.this.mMyInfo.setUid(LoginInfoManager.getInstance().getLoginInfo().getUid());
                LoginInfoManager.getInstance().setLoginInfo(RoomListFragment.this.mMyInfo);
                // initUserData reads mMyInfo, so it has to follow the assignment above and run
                // before the room login below.
                RoomListFragment.this.initUserData();
                RTCSDKManager.getInstance().setHost(info.getCreatorId());
                KTVRoomManager.getInstance().loginRoom(RoomListFragment.this.getActivity(), RoomListFragment.this.mMyInfo.getUid(), info.getRoomId(), RoomListFragment.this.mMyInfo.getNickName(), RoomListFragment.this.mMyInfo.getAvatar());
            }
        });
        emptyAndLoadMoreAdapterWrapper.setOnLoadMoreListener(new EmptyAndLoadMoreAdapterWrapper.OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                RoomListFragment.this.onLoadMore();
            }
        });
    }

    private void initLoadData() {
        // This only shows the spinner, because setRefreshing does not fire the OnRefreshListener;
        // the first page comes from onResume's onRefresh, whose callback hides the spinner.
        mSrlRoomList.setRefreshing(true);
    }

    private void initRecycleView() {
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // Example: with 5 rooms the wrapper reports 6 items, so positions 0 to 4 take one column
        // each and position 5, the footer, takes both; with no rooms, the single empty item also
        // takes both.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The empty view and the trailing load-more footer take the full row
                if ((position == 0 && layoutManager.getItemCount() == 1) || layoutManager.getItemCount() - 1 == position) {
                    return layoutManager.getSpanCount();
                }
                return 1;
            }
        });
        mRvRoomList.setLayoutManager(layoutManager);
        mAdapter = new RoomListAdapter();
        // The view is inflated against mSrlRoomList for its layout params but not attached; the
        // wrapper shows it as its only item when there are no rooms.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_room_list, mSrlRoomList, false);
        loadMoreView = new LoadMoreView(getContext());
        emptyAndLoadMoreAdapterWrapper = new EmptyAndLoadMoreAdapterWrapper(mAdapter);
        emptyAndLoadMoreAdapterWrapper.setEmptyView(emptyView);
        emptyAndLoadMoreAdapterWrapper.setLoadMoreView(loadMoreView);
        mRvRoomList.addItemDecoration(new GridLayoutItemDecoration(getActivity(), DisplayUtils.dp2px(getActivity(), 16.0f), DisplayUtils.dp2px(getActivity(), 18.0f), true, false));
        mRvRoomList.setAdapter(emptyAndLoadMoreAdapterWrapper);
    }

    private void initUserData() {
        RTCSDKManager.getInstance().setUserID(mMyInfo.getUid(), mMyInfo.getNickName());
        ZGKTVCopyrightedMusicManager.getInstance().setUserID(mMyInfo.getUid(), mMyInfo.getNickName());
        ZGKTVCopyrightedMusicManager.getInstance().init(App.getContext());
    }

    private void initView(View view) {
        mSrlRoomList = (SwipeRefreshLayout) view.findViewById(R.id.srl_room_list);
        mRvRoomList = (RecyclerView) view.findViewById(R.id.rv_room_list);
    }

    private void onLoadMore() {
        // Returns at once while refreshing, and only state 0 starts a request, so footer binds
        // while loading, finished or failed do nothing; after a failure only a successful refresh
        // sets mState back.
        int i = mState;
        if (i == 1) {
            return;
        }
        if (i == 0) {
            mState = 2;
            // Compared in the callback, so a page that was requested before a later refresh is
            // discarded.
            final int requestId = mRequestId;
            loadMoreView.showLoading();
            RoomAPI.getRoomList(LoginInfoManager.getInstance().getLoginInfo().getUid(), 10, mTimestamp, new IGetRoomListCallback() {
                @Override
                public void onGetRoomList(int errorCode, RoomListInfo info) {
                    if (requestId != RoomListFragment.this.mRequestId) {
                        return;
                    }
                    if (errorCode == 0) {
                        if (info != null && info.getRoomList() != null) {
                            List<RoomListInfo.RoomListDTO> data = info.getRoomList();
                            // A short page marks the end; a full page of 10 leaves state 0, so the
                            // next footer bind asks again.
                            if (data.size() < 10) {
                                RoomListFragment.this.mState = 3;
                                RoomListFragment.this.loadMoreView.showFinish();
                            } else {
                                RoomListFragment.this.mState = 0;
                            }
                            // Next page starts just before the oldest room loaded so far
                            if (data.size() > 0) {
                                // Example: if the last room's createTime is 1000, the next request
                                // starts at 999.
                                RoomListFragment.this.mTimestamp = data.get(data.size() - 1).getCreateTime() - 1;
                            }
                            RoomListFragment.this.mAdapter.addData(info.getRoomList());
                            // Example: with 10 rooms shown and a page of 10, the adapter now holds
                            // 20, so 10 items are inserted starting at position 10 and the footer
                            // moves to 20.
                            RoomListFragment.this.emptyAndLoadMoreAdapterWrapper.notifyItemRangeInserted(RoomListFragment.this.mAdapter.getItemCount() - info.getRoomList().size(), info.getRoomList().size());
                            return;
                        }
                    } else if (errorCode == -2) {
                        ToastUtils.showResToast(R.string.fail_network);
                    }
                    // Reached on an error code and also on success with a null info or list; state
                    // 4 blocks further load-more requests.
                    RoomListFragment.this.mState = 4;
                    RoomListFragment.this.loadMoreView.showFinish();
                }
            });
        }
    }

    private void onRefresh() {
        // State 1 makes onLoadMore ignore footer binds until this callback runs, and the bumped id
        // voids any page still in flight.
        mState = 1;
        mRequestId++;
        mTimestamp = 0L;
        RoomAPI.getRoomList(LoginInfoManager.getInstance().getLoginInfo().getUid(), 10, mTimestamp, new IGetRoomListCallback() {
            @Override
            public void onGetRoomList(int errorCode, RoomListInfo info) {
                // The spinner is hidden whatever the outcome.
                RoomListFragment.this.mSrlRoomList.setRefreshing(false);
                if (errorCode == 0) {
                    if (info != null && info.getRoomList() != null) {
                        List<RoomListInfo.RoomListDTO> load = info.getRoomList();
                        if (load.size() < 10) {
                            RoomListFragment.this.mState = 3;
                            RoomListFragment.this.loadMoreView.showFinish();
                        } else {
                            RoomListFragment.this.mState = 0;
                        }
                        if (load.size() > 0) {
                            RoomListFragment.this.mTimestamp = load.get(load.size() - 1).getCreateTime() - 1;
                        }
                        RoomListFragment.this.mAdapter.refreshData(info.getRoomList());
                    } else {
                        // A missing list is treated as an empty result, which makes the wrapper
                        // show its empty view.
                        RoomListFragment.this.mState = 0;
                        RoomListFragment.this.mAdapter.refreshData(new ArrayList<>());
                    }
                    // A full change is announced because the whole list was replaced.
                    RoomListFragment.this.emptyAndLoadMoreAdapterWrapper.notifyDataSetChanged();
                    return;
                }
                if (errorCode == -2) {
                    ToastUtils.showResToast(R.string.fail_network);
                }
                // On failure the old rooms stay on screen and state 4 blocks load-more until a
                // later refresh succeeds.
                RoomListFragment.this.mState = 4;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance survives configuration changes, so the fields below are kept; the view is
        // rebuilt for each new Activity.
        setRetainInstance(true);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and wired once per view lifecycle; it is dropped in onDestroyView
        // so a new Activity gets a view built with its own context.
        if (this.view == null) {
            this.view = inflater.inflate(R.layout.fragment_roomlist, (ViewGroup) null, false);
            initView(this.view);
            initRecycleView();
            initListener();
            initLoadData();
        }
        return this.view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the first page, including the first time the fragment is shown.
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache makes the next onCreateView build a new view, adapter and wrapper.
        this.view = null;
    }
}
