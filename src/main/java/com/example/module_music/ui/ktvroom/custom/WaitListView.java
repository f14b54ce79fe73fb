/*
 * Custom layout that shows the room's ordered-song queue as a vertical list, taking the songs from
 * KTVRoomOrderSongManager. The list adapter is wrapped so an empty-state layout shows when there
 * are no songs. The constructor builds this wrapper before loading data, and notifyData reloads
 * the queue when callers report a change.
 */
package com.example.module_music.ui.ktvroom.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_music.R;
import com.example.module_music.ui.ktvroom.KTVRoomOrderSongManager;
import com.example.module_music.ui.ktvroom.adapter.EmptyAndLoadMoreAdapterWrapper;
import com.example.module_music.ui.ktvroom.adapter.WaitListAdapter;

public class WaitListView extends ConstraintLayout {
    private RecyclerView mWaitList;
    private WaitListAdapter mAdapter;
    private EmptyAndLoadMoreAdapterWrapper mAdapterWrapper;

    public WaitListView(@NonNull Context context) {
        this(context, null);
    }

    public WaitListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaitListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.ktv_view_wait_list, this);
        mWaitList = view.findViewById(R.id.wait_list);
        // initRecycleView must run first, because initData uses the adapter and wrapper it
        // creates.
        initRecycleView();
        initData();
    }

    private void initData() {
        mAdapter.setData(KTVRoomOrderSongManager.getInstance().getOrderList());
        mAdapterWrapper.notifyDataSetChanged();
    }


    private void initRecycleView() {
        mAdapter = new WaitListAdapter(getContext());
        mWaitList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Inflated against the list so it gets its layout params, but not attached; the wrapper
        // decides when it appears.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.ktv_view_ordered_empty_list,
                mWaitList, false);
        // A blank view fills the load-more slot, so no loading footer is drawn.
        View loadMoreView = new View(getContext());
        mAdapterWrapper = new EmptyAndLoadMoreAdapterWrapper(mAdapter);
        mAdapterWrapper.setEmptyView(emptyView);
        mAdapterWrapper.setLoadMoreView(loadMoreView);
        mWaitList.setAdapter(mAdapterWrapper);
    }

    public void notifyData() {
        mAdapter.setData(KTVRoomOrderSongManager.getInstance().getOrderList());
        // The wrapper, not the inner adapter, is the one set on the RecyclerView, so it is the one
        // notified.
        mAdapterWrapper.notifyDataSetChanged();
    }
}
