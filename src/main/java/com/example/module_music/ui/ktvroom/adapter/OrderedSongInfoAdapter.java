/*
 * Lists queued songs with each song's name and the requesting user's nickname, from the list
 * handed in by initOrderedSongList. Each bind decides per row whether the cancel button shows,
 * using the row position, the song's creator, the local login and the host, the last three read
 * from KTVRoomManager.
 */
package com.example.module_music.ui.ktvroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_music.R;
import com.example.module_music.ui.ktvroom.callback.IExecuteCallback;
import com.example.module_music.model.SongDialogItemInfo;
import com.example.module_music.ui.ktvroom.KTVRoomManager;

import tracker.view.click.monitor.TouchMonitor;

import java.util.ArrayList;

public class OrderedSongInfoAdapter extends RecyclerView.Adapter<OrderedSongInfoAdapter.MyViewHolder> {
    /**
     * Replaced by reference in initOrderedSongList. Its elements must be SongDialogItemInfo, or
     * binding fails with a ClassCastException.
     */
    private ArrayList<SongDialogItemInfo> mSongInfos = new ArrayList<>();

    private IExecuteCallback mIExecuteCallback;


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView songName;
        private TextView creatorName;
        private Button cancelSong;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            songName = itemView.findViewById(R.id.song_name);
            creatorName = itemView.findViewById(R.id.creator_name);
            cancelSong = itemView.findViewById(R.id.cancel_song);
        }
    }

    @Override
    public int getItemCount() {
        return mSongInfos.size();
    }

    // 初始化已点歌曲数据，并通过 RecyclerView 实时更新显示列表
    public void initOrderedSongList(ArrayList data) {
        // The whole list is refreshed because the new data may differ in size from the old.
        mSongInfos = data;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull final OrderedSongInfoAdapter.MyViewHolder holder, final int position) {
        SongDialogItemInfo orderedSongItemInfo = mSongInfos.get(position);
        holder.songName.setText(orderedSongItemInfo.getSongName());
        // The nickname comes from the nested ordered-song info, so each item must carry one.
        holder.creatorName.setText(orderedSongItemInfo.getOrderedSongItemInfo().getCreatorNickName());
        // 非第一首歌时，点歌用户和房主可看到 cancel_song 按钮
        if (position != 0 && (orderedSongItemInfo.getOrderedSongItemInfo().getCreator() == KTVRoomManager.getInstance().getMyLoginInfo().getUid()
                || KTVRoomManager.getInstance().getMyLoginInfo().getUid() == KTVRoomManager.getInstance().getHostInfo().getUserID())) {
            // Row 0 never shows the button. Any other row shows it when the local uid equals
            // either the song's creator or the host's user ID. Example: when the local user is the
            // host, every row from position 1 onward shows it.
            holder.cancelSong.setVisibility(View.VISIBLE);
        } else {
            holder.cancelSong.setVisibility(View.GONE);
        }
        // A tap is only recorded by TouchMonitor; this listener runs no song action.
        holder.cancelSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TouchMonitor.recordClick(view);
            }
        });


    }

    @NonNull
    @Override
    public OrderedSongInfoAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ordered_song_item, parent, false);
        return new OrderedSongInfoAdapter.MyViewHolder(view);
    }

    public void setExecuteCallback(IExecuteCallback executeCallback) {
        mIExecuteCallback = executeCallback;
    }
}
