/*
 * Shows one ranked song category as a paged list: the tab position picks a category id from
 * resources, pages of songs are fetched and appended, and tapping a song starts its download and
 * binds its progress to the row. setContext must run before the view is created, because setup
 * reads the position and the view that hosts the loading spinner. mState gates requests: only 0
 * lets gainSongListCategory fetch, and the reload button is what sets it back to 0 after an empty
 * or failed page.
 */
package com.example.module_music.ui.ktvroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.example.module_music.R;
import com.example.module_music.model.ktv.TopSongInfo;
import com.example.module_music.protocol.KTVRequestAPI;
import com.example.module_music.protocol.ktv.ITopSongCallback;
import com.example.module_music.rtc.ZGKTVSongLoadState;
import com.example.module_music.ui.ktvroom.adapter.EmptyAndLoadMoreAdapterWrapper;
import com.example.module_music.ui.ktvroom.adapter.SongListContentAdapter;
import com.example.module_music.ui.ktvroom.custom.KTVLoadMoreView;
import com.example.module_music.ui.ktvroom.custom.ProcessView;
import com.example.module_music.ui.ktvroom.download.FileDownloadManager;
import com.example.module_music.ui.ktvroom.download.impl.FileDownloadStateListener;

import app.toast.ToastUtils;

import java.util.List;

public class HitSongFragment extends Fragment {

    private ProcessView mProcessView;
    private View mSongListView;
    private View view;
    private RecyclerView mSongListContent;
    private EmptyAndLoadMoreAdapterWrapper mAdapterWrapper;
    private KTVLoadMoreView mLoadMoreView;
    private SongListContentAdapter mSongListContentAdapter;
    /**
     * Sent as the page size of every request, while pageNum, starting at 1, is the page index.
     */
    private static final int PAGE_NUM = 10;
    private int pageNum = 1;
    private int mState = 0;
    private String topId = "8888";
    private ConstraintLayout mClLoadBtn;
    private TextView mTvReloading;
    private int position = 0;

    private void initRecycleView() {
        // The tab position given to setContext indexes the category id array and replaces the
        // default topId.
        topId = getResources().getStringArray(R.array.category_id)[this.position];
        mSongListContentAdapter = new SongListContentAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mSongListContent.setLayoutManager(linearLayoutManager);
        // Turning off change animations stops RecyclerView from cross-fading a row each time that
        // row is changed.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mSongListContent.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.ktv_search_song_empty, mSongListContent, false);
        // Reload sets mState back to 0 so gainSongListCategory fetches again; pageNum is kept, so
        // it retries the page that last failed or came back empty.
        mTvReloading.setOnClickListener(v -> {
            loading();
            mState = 0;
            loadData();
        });
        mLoadMoreView = new KTVLoadMoreView(getContext());
        mAdapterWrapper = new EmptyAndLoadMoreAdapterWrapper(mSongListContentAdapter);
        mAdapterWrapper.setEmptyView(emptyView);
        mAdapterWrapper.setLoadMoreView(mLoadMoreView);
        mSongListContent.setAdapter(mAdapterWrapper);
        mAdapterWrapper.setOnLoadMoreListener(new EmptyAndLoadMoreAdapterWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // State 3 means the last page was empty and state 4 means the last request failed,
                // so no further page is requested.
                if (mState == 3 || mState == 4) {
                    mLoadMoreView.showFinish();
                } else {
                    // pageNum advances before the request, so after page 1 the next load-more asks
                    // for page 2 with 10 songs.
                    ++pageNum;
                    mLoadMoreView.showLoading();
                    loadData();
                }

            }
        });

        mSongListContentAdapter.setOnSongItemClickListener(new SongListContentAdapter.OnSongItemClickListener() {
            @Override
            public void onClick(TopSongInfo.SongsDTO bean) {
                // The download starts first, then a listener is registered under the same song id
                // to mirror its progress and state in the list.
                FileDownloadManager.getInstance().downloadFile(getActivity(), bean.getSongId());
                registerDownloadProgress(bean);
            }
        });
    }

    private void initView(@NonNull View view) {
        mSongListContent = view.findViewById(R.id.song_list_content);
        mClLoadBtn = view.findViewById(R.id.cl_load_btn);
        mTvReloading = view.findViewById(R.id.tv_reloading);
        mProcessView = new ProcessView(getActivity());
    }

    private void loadData() {
        gainSongListCategory(topId, pageNum, PAGE_NUM);
    }

    private void loadNoneData() {
        // The reload button appears only when the first page yields nothing; a later empty or
        // failed page just ends load-more.
        if (pageNum == 1) {
            mClLoadBtn.setVisibility(View.VISIBLE);
        }
    }

    private void loading() {
        mProcessView.setIsShowShade(false)
                .setCancelable(false)
                .show((ViewGroup) mSongListView.getRootView());
    }

    private void registerDownloadProgress(TopSongInfo.SongsDTO bean) {
        final String songId = bean.getSongId();
        // Registration is keyed by the activity and the song id; onDestroy unregisters with the
        // same activity.
        FileDownloadManager.getInstance().registerDownloadListener(getActivity(), songId, new FileDownloadStateListener() {

            @Override
            public void onDownloadProgress(float progress) {
                mSongListContentAdapter.updateDownloadProgress(songId, progress, mSongListContent);
            }

            @Override
            public void onDownloadState(ZGKTVSongLoadState state) {
                mSongListContentAdapter.updateDownloadState(songId, state, mSongListContent);
                // && binds tighter than ||, so the song's stored state changes on LOAD_COMPLETE,
                // or on LOADING only when it is not already LOADING; any other state only updates
                // the row. For example, two LOADING events in a row write the stored state once.
                if (state == ZGKTVSongLoadState.LOAD_COMPLETE
                        || state == ZGKTVSongLoadState.LOADING
                        && bean.getLoadState() != ZGKTVSongLoadState.LOADING.value()) {
                    bean.setLoadState(state.value());
                }
            }
        });
    }

    public void gainSongListCategory(String topId, int pageNum, int pageSize) {
        // Any other state, set after an empty or failed page, makes this call do nothing until
        // reload sets mState back to 0.
        if (mState == 0) {
            KTVRequestAPI.topSong(topId, pageNum, pageSize, new ITopSongCallback<TopSongInfo>() {
                @Override
                public void onTopSong(int i, TopSongInfo topSongInfo) {
                    // The spinner is dismissed on every response, whether it succeeded or failed.
                    if (mProcessView != null)
                        mProcessView.dismiss();
                    if (i == 0 && topSongInfo != null && topSongInfo.getSongs() != null) {
                        List<TopSongInfo.SongsDTO> songs = topSongInfo.getSongs();

                        // An empty page ends paging, because mState 3 makes later load-more calls
                        // show only the finished footer.
                        if (songs.size() == 0) {
                            mState = 3;
                            mLoadMoreView.showFinish();
                            loadNoneData();
                        } else {
                            // A non-empty page keeps requests open and hides the reload button,
                            // which may still be showing from a retried first page.
                            mState = 0;
                            mClLoadBtn.setVisibility(View.GONE);
                        }

                        mSongListContentAdapter.addData(songs);
                        // The wrapper is the adapter set on the RecyclerView, so it is the one
                        // notified.
                        mAdapterWrapper.notifyDataSetChanged();

                    } else {
                        // -2: network failure
                        if (i == -2) {
                            ToastUtils.showResToast(R.string.fail_network);
                        }
                        // A failure also ends paging until reload is pressed.
                        mState = 4;
                        mLoadMoreView.showFinish();
                        loadNoneData();
                    }
                }
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept in a field and reused, so when the fragment's view is recreated it is
        // neither inflated nor loaded again.
        if (view == null) {
            view = inflater.inflate(R.layout.ktv_fragment_song, container, false);
            initView(view);
            initRecycleView();
            loadData();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the same activity that registerDownloadProgress registered under.
        FileDownloadManager.getInstance().unRegisterDownloadListener(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty list with the reload button hidden is taken to mean the first request has not
        // answered yet, so the spinner is shown again when the fragment resumes.
        if (mSongListContentAdapter.getmData().size() == 0
                && mClLoadBtn.getVisibility() == View.GONE) {
            loading();
        }
    }

    public void setContext(View mSongListView, int mTabNum) {
        this.mSongListView = mSongListView;
        this.position = mTabNum;
    }
}
