/*
 * Binds room entries to grid cells showing the subject, online count, stage count and a cover
 * background, and reports taps through OnClickListener with the tapped entry. The data changes
 * only through addData and refreshData, and neither of them notifies. The caller has to announce
 * each change, here through the wrapper adapter that RoomListFragment puts around this one.
 */
package com.example.module_music.ui.roomlist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_music.R;
import com.example.module_music.model.RoomListInfo;
import com.example.module_music.utils.GlideImageLoader;

import tracker.view.click.monitor.TouchMonitor;

import java.util.ArrayList;
import java.util.List;

public class RoomListAdapter extends RecyclerView.Adapter<RoomListAdapter.RoomListViewHolder> {
    /**
     * Starts empty; refreshData may later swap in the caller's own list.
     */
    private List<RoomListInfo.RoomListDTO> mData = new ArrayList<>();
    private OnClickListener mOnClickListener;

    public interface OnClickListener {
        void onClick(View view, int i, RoomListInfo.RoomListDTO roomListDTO);
    }

    /**
     * Appends without notifying; data must not be null, since ArrayList.addAll throws on null.
     */
    public void addData(List<RoomListInfo.RoomListDTO> data) {
        this.mData.addAll(data);
    }

    @Override
    public int getItemCount() {
        List<RoomListInfo.RoomListDTO> list = this.mData;
        // Guards the refreshData(null) case, which then counts as no rooms.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RoomListViewHolder holder, int position) {
        // Reads the holder's adapter position, which matches position inside the wrapper because
        // the rooms come before the footer.
        RoomListInfo.RoomListDTO info = this.mData.get(holder.getAdapterPosition());
        holder.mTvRoomName.setText(info.getSubject());
        holder.mTvPeopleNum.setText(String.valueOf(info.getOnlineCount()));
        holder.mTvMicNum.setText(String.valueOf(info.getStageCount()));
        holder.mIvBg.setBackgroundResource(GlideImageLoader.getInstance().getImageByAvatar(info.getCoverImg()));
        // The listener is set again on each bind and reads the position at tap time, so it picks
        // the current entry after inserts; NO_POSITION means the holder is no longer in the
        // adapter.
        holder.mClRoomListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is recorded even when no listener is set.
                TouchMonitor.recordClick(v);
                if (RoomListAdapter.this.mOnClickListener != null) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    RoomListAdapter.this.mOnClickListener.onClick(v, adapterPosition, RoomListAdapter.this.mData.get(adapterPosition));
                }
            }
        });
    }

    @Override
    @NonNull
    public RoomListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ktv_item_room_list, parent, false);
        return new RoomListViewHolder(view);
    }

    /**
     * Keeps the given list itself rather than a copy, so a later addData appends into that same
     * list.
     */
    public void refreshData(List<RoomListInfo.RoomListDTO> data) {
        this.mData = data;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public class RoomListViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout mClRoomListItem;
        private ImageView mIvBg;
        public TextView mTvMicNum;
        public TextView mTvPeopleNum;
        public TextView mTvRoomName;

        /**
         * Looks up the cell's views once per holder, so binds only set their values.
         */
        private RoomListViewHolder(View itemView) {
            super(itemView);
            this.mClRoomListItem = (ConstraintLayout) itemView.findViewById(R.id.cl_room_list_item);
            this.mTvRoomName = (TextView) itemView.findViewById(R.id.tv_room_name);
            this.mTvMicNum = (TextView) itemView.findViewById(R.id.tv_mic_num);
            this.mTvPeopleNum = (TextView) itemView.findViewById(R.id.tv_people_num);
            this.mIvBg = (ImageView) itemView.findViewById(R.id.iv_bg);
        }
    }
}
