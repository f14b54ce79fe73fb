/*
 * Shows a category's songs using the same row layout as the downloadable song list, but fills only
 * the cover image, song name and singer text. Rows come from addData, which appends without
 * notifying, so the caller refreshes the RecyclerView afterwards. No click handling or download
 * state is bound here, so those views keep whatever the layout gives them.
 */
package com.example.module_music.ui.ktvroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_music.R;
import com.example.module_music.model.SongCategoryListBean;
import com.example.module_music.ui.ktvroom.custom.SongCoverImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class SongListPatrioticAdapter extends RecyclerView.Adapter<SongListPatrioticAdapter.SongListViewHolder> {
    /**
     * Only ever appended to; the order of this list is the order of the rows.
     */
    private List<SongCategoryListBean.SongListDTO> mData = new ArrayList<>();
    private Context context;


    public void addData(List<SongCategoryListBean.SongListDTO> mInfoLists) {
         mData.addAll(mInfoLists);
    }

    public SongListPatrioticAdapter(Context mContext){
        this.context = mContext;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    @Override
    public void onBindViewHolder(@NonNull SongListViewHolder holder, int position) {
        SongCategoryListBean.SongListDTO bean = mData.get(position);
        // Builds a round cover from the small album image, with Glide caching everything on disk
        // so rows scrolled back into view reload quickly.
        Glide.with(context).
                load(bean.getAlbumImgSmall())
                .centerCrop()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mIvSongImg);

        holder.mTvSongName.setText(bean.getSongName());
        // The singer line is the prefix label followed by the singer name. StringBuilder appends a
        // null name as the text "null".
        holder.mTvSinger.setText(new StringBuilder("歌手：").append(bean.getSingerName()).toString());

    }


    @NonNull
    @Override
    public SongListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ktv_item_song_list, parent, false);
        return new SongListViewHolder(inflate);
    }

    /**
     * Looks up the row's views once per inflated row, so binding needs no findViewById calls.
     */
    public static class SongListViewHolder extends RecyclerView.ViewHolder {
        private SongCoverImageView mIvSongImg;
        private TextView mTvSongName;
        private TextView mTvSinger;
        private ProgressBar mPbSongDown;
        private TextView mSelectSong;
        private TextView mTvProgressTip;

        private SongListViewHolder(View itemView) {
            super(itemView);

            mIvSongImg = itemView.findViewById(R.id.iv_song_img);
            mTvSongName = itemView.findViewById(R.id.tv_song_name);
            mTvSinger = itemView.findViewById(R.id.tv_singer);
            mPbSongDown = itemView.findViewById(R.id.pb_song_down);
            mSelectSong = itemView.findViewById(R.id.select_song);
            mTvProgressTip = itemView.findViewById(R.id.tv_progress_tip);

        }
    }


}
