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
import com.example.module_music.model.ktv.SongCopyrightInfo;
import com.example.module_music.model.ktv.SongInfoInfo;
import com.example.module_music.model.ktv.TopSongInfo;
import com.example.module_music.protocol.KTVRequestAPI;
import com.example.module_music.protocol.ktv.ISongCopyrightCallback;
import com.example.module_music.protocol.ktv.ITopSongCallback;
import com.example.module_music.rtc.ZGKTVSongLoadState;
import com.example.module_music.ui.ktvroom.adapter.SongListContentAdapter;
import com.example.module_music.ui.ktvroom.custom.ProcessView;
import com.example.module_music.ui.ktvroom.download.FileDownloadManager;
import com.example.module_music.ui.ktvroom.download.impl.FileDownloadStateListener;

import app.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RecommendSongFragment extends Fragment {

    private ProcessView mProcessView;
    private View mSongListView;
    private View view;
    private RecyclerView mSongListContent;
    private SongListContentAdapter mSongListContentAdapter;
    private ConstraintLayout mClLoadBtn;
    private TextView mTvReloading;
    private int position = 0;

    private void gainSongListCategory(List<String> copyrightIdList, ConcurrentHashMap<String, Integer> copyrightMap) {
        KTVRequestAPI.songRecommendInfo(copyrightIdList, copyrightMap, new ITopSongCallback<SongInfoInfo>() {
            @Override
            public void onTopSong(int i, TopSongInfo topSongInfo) {
                if (mProcessView != null)
                    mProcessView.dismiss();
                if (i == 0 && topSongInfo != null && topSongInfo.getSongs() != null) {
                    List<TopSongInfo.SongsDTO> songs = topSongInfo.getSongs();
                    // An empty result is treated like a failure on screen, so the reload button
                    // stays visible.
                    mClLoadBtn.setVisibility(songs.size()==0 ? View.VISIBLE : View.GONE);
                    mSongListContentAdapter.addData(songs);
                    // The plain adapter is the one set on the RecyclerView here, so it is notified
                    // directly.
                    mSongListContentAdapter.notifyDataSetChanged();
                } else {
                    // -2: network failure
                    if (i == -2) {
                        ToastUtils.showResToast(R.string.fail_network);
                    }
                    mClLoadBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initRecycleView() {
        mSongListContentAdapter = new SongListContentAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mSongListContent.setLayoutManager(linearLayoutManager);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mSongListContent.getItemAnimator();
        // Turning off change animations stops RecyclerView from cross-fading a row each time that
        // row is changed.
        itemAnimator.setSupportsChangeAnimations(false);
        mSongListContent.setAdapter(mSongListContentAdapter);
        mTvReloading.setOnClickListener(v -> {
            loading();
            loadData();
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
        loading();
        songCopyright();
    }

    private void loading() {
        mProcessView.setIsShowShade(false)
                .setCancelable(false)
                .show((ViewGroup) mSongListView.getRootView());
    }

    private List<String> recommendList() {
        String[] arr = getResources().getStringArray(R.array.recommend_id);
        // Copies the resource array into a mutable list sized to match it.
        List<String> list = new ArrayList<String>(arr.length);
        Collections.addAll(list, arr);
        return list;
    }

    private void registerDownloadProgress(TopSongInfo.SongsDTO bean) {
        final String songId = bean.getSongId();
        // Registration is keyed by the activity and the song id.
        FileDownloadManager.getInstance().registerDownloadListener(getActivity(), songId, new FileDownloadStateListener() {

            @Override
            public void onDownloadProgress(float progress) {
                mSongListContentAdapter.updateDownloadProgress(songId, progress, mSongListContent);
            }

            @Override
            public void onDownloadState(ZGKTVSongLoadState state) {
                mSongListContentAdapter.updateDownloadState(songId, state, mSongListContent);
                // && binds tighter than ||, so the stored state changes on LOAD_COMPLETE, or on
                // LOADING only when it is not already LOADING; for example, a repeated LOADING
                // writes nothing, and other states only update the row.
                if (state == ZGKTVSongLoadState.LOAD_COMPLETE
                        || state == ZGKTVSongLoadState.LOADING
                        && bean.getLoadState() != ZGKTVSongLoadState.LOADING.value()) {
                    bean.setLoadState(state.value());
                }
            }
        });
    }

    private void songCopyright() {
        KTVRequestAPI.songCopyright(recommendList(), new ISongCopyrightCallback<SongCopyrightInfo>() {
            @Override
            public void onSongCopyright(int i, List<String> copyrightIdList, ConcurrentHashMap<String, Integer> copyrightMap) {
                // Only success continues to the second request; on failure this is the last
                // callback in the chain, so the spinner has to be dismissed here.
                if (i == 0) {
                    gainSongListCategory(copyrightIdList, copyrightMap);
                } else {
                    if (mProcessView != null)
                        mProcessView.dismiss();
                    mClLoadBtn.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept in a field and reused, so recreating the fragment's view neither
        // inflates it nor reloads the songs.
        if (view == null) {
            view = inflater.inflate(R.layout.ktv_fragment_song, container, false);
            initView(view);
            initRecycleView();
            loadData();
        }
        return view;
    }

    public void setContext(View mSongListView, int mTabNum) {
        this.mSongListView = mSongListView;
        this.position = mTabNum;
    }
}
