/*
 * Shows the room's queue of ordered songs in a RecyclerView, one row per OrderedSongItemInfo with
 * song name, orderer and a circular cover. Each bind reads the shared KTVRoomManager singleton for
 * the view model and the song now playing, and picks which row controls to show: a playing marker,
 * cancel, or move-to-top. The cancel and top buttons send RoomAPI requests with the clicking
 * user's ID and the song's creator, nickname, create time and unique ID, and report the result in
 * a toast. setData only replaces the list reference and logs each entry; it does not itself notify
 * the adapter.
 */
package com.example.module_music.ui.ktvroom.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_music.R;
import com.example.module_music.model.OrderedSongInfo;
import com.example.module_music.model.RoomInfo;
import com.example.module_music.model.UserInfo;
import com.example.module_music.protocol.ICommonResponseCallback;
import com.example.module_music.protocol.RoomAPI;
import com.example.module_music.ui.ktvroom.KTVRoomManager;
import com.example.module_music.ui.ktvroom.viewmodel.KTVRoomViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class WaitListAdapter extends RecyclerView.Adapter<WaitListAdapter.MyViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setData is called; setData swaps this
     * reference rather than copying.
     */
    private List<OrderedSongInfo.OrderedSongItemInfo> data = new ArrayList<>();

    /**
     * Used for Glide image loading and for the result toasts.
     */
    private Context context;

    public WaitListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Keeps the caller's list by reference, so later edits to that list show up here. Each entry's
     * song ID and order are logged at error level under the tag APIBase.
     */
    public void setData(List<OrderedSongInfo.OrderedSongItemInfo> data) {
        this.data = data;
        for (OrderedSongInfo.OrderedSongItemInfo info : data) {
            Log.e("APIBase", "info:getSongId:" + info.getSongId() + ":order:" + info.getOrder());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull WaitListAdapter.MyViewHolder holder, int position) {
        // Leaves the row as it was when position is past the end, e.g. position 3 with only 3
        // items.
        if (data.size() <= position) {
            return;
        }
        OrderedSongInfo.OrderedSongItemInfo info = data.get(position);
        holder.mSongName.setText(info.getSongName());
        holder.mCreateName.setText("点唱者：" + info.getCreatorNickName());


        // Scales the album art to fill, clips it to a circle, and caches both the source and the
        // transformed image on disk.
        Glide.with(context)
                .load(info.getAlbumImageUri())
                .centerCrop()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.mSongCover);

        KTVRoomViewModel mViewModel = KTVRoomManager.getInstance().getViewModel();

        // Stays null when the room has no song info, and then no row gets the playing marker.
        String playingId = null;
        RoomInfo.SongInfoDTO songInfo = KTVRoomManager.getInstance().getRoomInfo().getSongInfo();
        if (songInfo != null) {
            playingId = songInfo.getSongId();
        }
        if (mViewModel != null) {
            // The playing marker appears only for the head of the queue (position 0) when its song
            // ID matches the room's current song; any other position 0 falls through to the
            // permission checks.
            if (position == 0 && info.getSongId().equals(playingId)) {
                // 第一首正在唱的歌曲
                Log.e("", "");
                holder.mCancelSong.setVisibility(View.GONE);
                holder.mTopSong.setVisibility(View.GONE);
                holder.mPlayingSong.setVisibility(View.VISIBLE);
            } else if (mViewModel.getMyInfo().getValue().isHost() || (mViewModel.getMyInfo().getValue().getUserID() == info.getCreator())) {
                // 若自己是房主或者自己是此歌点歌者
                holder.mCancelSong.setVisibility(View.VISIBLE);
                // The host and the song's orderer get cancel; top is hidden at position 1, which
                // already sits directly behind the head.
                if (position != 1) { // 2号位置的以外的歌曲
                    holder.mTopSong.setVisibility(View.VISIBLE);
                } else {
                    holder.mTopSong.setVisibility(View.GONE);
                }
                holder.mPlayingSong.setVisibility(View.GONE);
            } else {
                // Every other listener sees no controls on this row.
                holder.mCancelSong.setVisibility(View.GONE);
                holder.mTopSong.setVisibility(View.GONE);
                holder.mPlayingSong.setVisibility(View.GONE);
            }
        }

        // The listener closes over this bind's info and mViewModel, so a click acts on the song
        // the row showed when it was last bound.
        holder.mCancelSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tracker.view.click.monitor.TouchMonitor.recordClick(view);
                if (mViewModel == null) {
                    return;
                }
                // Sends the clicking user's ID together with the song's creator, nickname, create
                // time and unique ID.
                RoomAPI.setCancelSong(mViewModel.getMyInfo().getValue().getUserID(), info.getCreator(),
                        info.getCreatorNickName(), info.getCreateTime(), info.getUniqueId(), new ICommonResponseCallback() {
                            @Override
                            public void onResponse(int error) {
                                // 0 is success, -2 is a network problem shown through ToastUtils,
                                // and any other code is a generic failure.
                                if (error == 0) {
                                    Toast.makeText(context, "取消歌曲成功", Toast.LENGTH_SHORT).show();
                                } else if (error == -2) {
                                    app.toast.ToastUtils.showLeftResToast("网络异常，请检查网络后重试");
                                } else {
                                    Toast.makeText(context, "取消歌曲失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });

        // Same as the cancel handler, but calls RoomAPI.setTopSong with the same arguments and the
        // same result-code handling.
        holder.mTopSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tracker.view.click.monitor.TouchMonitor.recordClick(view);
                if (mViewModel == null) {
                    return;
                }
                RoomAPI.setTopSong(mViewModel.getMyInfo().getValue().getUserID(), info.getCreator(),
                        info.getCreatorNickName(), info.getCreateTime(), info.getUniqueId(), new ICommonResponseCallback() {
                            @Override
                            public void onResponse(int error) {
                                if (error == 0) {
                                    Toast.makeText(context, "置顶歌曲成功", Toast.LENGTH_SHORT).show();
                                } else if (error == -2) {
                                    app.toast.ToastUtils.showLeftResToast("网络异常，请检查网络后重试");
                                } else {
                                    Toast.makeText(context, "置顶歌曲失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });

    }

    @NonNull
    @Override
    public WaitListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ktv_item_choose_song, parent, false);
        WaitListAdapter.MyViewHolder holder = new WaitListAdapter.MyViewHolder(view);
        return holder;
    }

    /**
     * Looks up the row's child views once, so binding does not repeat findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView mSongName;
        private TextView mCreateName;
        private ImageView mSongCover;
        private ImageView mTopSong;
        private ImageView mCancelSong;
        private View mPlayingSong;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            view = itemView;
            mSongName = itemView.findViewById(R.id.song_name);
            mCreateName = itemView.findViewById(R.id.create_name);
            mSongCover = itemView.findViewById(R.id.song_cover);
            mTopSong = itemView.findViewById(R.id.top_song);
            mCancelSong = itemView.findViewById(R.id.cancel_song);
            mPlayingSong = itemView.findViewById(R.id.playing_song);
        }
    }
}
