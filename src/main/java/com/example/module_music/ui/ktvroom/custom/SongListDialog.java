/*
 * Bottom-sheet dialog with two tabs: the song catalog (SongListView) and the ordered-song queue
 * (WaitListView). Tapping a tab label turns it white and the other gray, and swaps the visible
 * list and its indicator. The queue tab label shows the count from the singleton order manager,
 * capped at "99+". A callback registered with the manager updates that label and the queue view;
 * onDestroyView removes it again.
 */
package com.example.module_music.ui.ktvroom.custom;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.module_music.R;
import com.example.module_music.model.OrderedSongInfo;
import com.example.module_music.ui.ktvroom.KTVRoomOrderSongManager;
import com.example.module_music.ui.ktvroom.callback.IOrderSongListUpdate;

import tracker.view.click.monitor.TouchMonitor;

import java.util.List;

public class SongListDialog extends BaseBottomSheetDialogFragment implements View.OnClickListener {

    private SongListView mSongListView;
    private WaitListView mWaitListView;
    private TextView mSongList;
    private TextView mWaitList;
    private View mVSongList;
    private View mVWaitList;
    private ConstraintLayout.LayoutParams songListParams;
    private ConstraintLayout.LayoutParams waitListParams;

    /**
     * Sets the initial label. For example, 5 ordered songs give "已点(5)", 120 give "已点(99+)", and a
     * null list gives "已点(0)".
     */
    private void initData() {
        int orderCount = KTVRoomOrderSongManager.getInstance().getOrderList().size();
        List<OrderedSongInfo.OrderedSongItemInfo> orderList = KTVRoomOrderSongManager.getInstance().getOrderList();
        String countStr = "0";
        if (orderList != null) {
            if (orderList.size() > 99) {
                countStr = "99+";
            } else {
                countStr = String.valueOf(orderList.size());
            }
        }
        mWaitList.setText("已点(" + countStr + ")");

        // The manager keeps this single callback, so a newer registration replaces it. Each update
        // recomputes the capped count and asks the queue view to refresh.
        KTVRoomOrderSongManager.getInstance().setOrderSongListUpdate(new IOrderSongListUpdate() {
            @Override
            public void OrderSongListUpdate(List<OrderedSongInfo.OrderedSongItemInfo> orderList) {
                String countStr = "0";
                if (orderList != null) {
                    if (orderList.size() > 99) {
                        countStr = "99+";
                    } else {
                        countStr = String.valueOf(orderList.size());
                    }
                }
                mWaitList.setText("已点(" + countStr + ")");
                mWaitListView.notifyData();
            }
        });
    }


    /**
     * Selection is shown only by text color; visibility is handled in onClick.
     */
    private void selectView(TextView textView) {
        textView.setTextColor(getContext().getResources().getColor(R.color.white));
    }

    private void unSelectView(TextView textView) {
        textView.setTextColor(getContext().getResources().getColor(R.color.text_gray));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ktv_dialog_song;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Passes a fixed height to the base bottom-sheet class before the views are looked up.
        setHeight(450);
        setShowHeight(true);
        mSongListView = rootView.findViewById(R.id.song_list_view);
        mWaitListView = rootView.findViewById(R.id.wait_list_view);
        mSongList = rootView.findViewById(R.id.song_list);
        mWaitList = rootView.findViewById(R.id.wait_list);
        mVSongList = rootView.findViewById(R.id.v_song_list);
        mVWaitList = rootView.findViewById(R.id.v_wait_list);
        songListParams = (ConstraintLayout.LayoutParams) mSongListView.getLayoutParams();
        waitListParams = (ConstraintLayout.LayoutParams) mWaitListView.getLayoutParams();
        mSongList.setOnClickListener(this);
        mWaitList.setOnClickListener(this);

        // The catalog tab starts selected.
        selectView(mSongList);
        unSelectView(mWaitList);

        // SongListView builds its content only inside setContext, so it needs the activity before
        // anything shows.
        mSongListView.setContext(getActivity());
        initData();
    }

    @Override
    public void onDestroyView() {
        // The callback is removed before the views go away, so a later list update cannot reach
        // this dialog's destroyed views.
        KTVRoomOrderSongManager.getInstance().setOrderSongListUpdate(null);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        TouchMonitor.recordClick(v);
        int id = v.getId();
        if (id == R.id.song_list) {
            selectView(mSongList);
            unSelectView(mWaitList);
            mSongListView.setVisibility(View.VISIBLE);
            mVSongList.setVisibility(View.VISIBLE);
            mWaitListView.setVisibility(View.GONE);
            mVWaitList.setVisibility(View.GONE);
        } else if (id == R.id.wait_list) {
            selectView(mWaitList);
            unSelectView(mSongList);
            mSongListView.setVisibility(View.GONE);
            mWaitListView.setVisibility(View.VISIBLE);
            mVSongList.setVisibility(View.GONE);
            mVWaitList.setVisibility(View.VISIBLE);
        }
    }

}
