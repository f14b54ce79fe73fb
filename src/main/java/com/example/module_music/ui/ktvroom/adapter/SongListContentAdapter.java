/*
 * Shows a paged song list whose rows reflect each song's download state and forward select taps to
 * a listener. Data enters through clearAndAddData or addData, and neither notifies RecyclerView,
 * so the caller must refresh after them. Download events arrive by song id: updateDownloadProgress
 * and updateDownloadState scan mData for the first matching id, map that index to the on-screen
 * holder, and change its progress bar or buttons directly. Rows that are not laid out are skipped.
 * onBind rebuilds the same state from the bean's load state and FileDownloadManager whenever a row
 * is rebound.
 */
package com.example.module_music.ui.ktvroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_music.R;
import com.example.module_music.model.ktv.TopSongInfo;
import com.example.module_music.rtc.ZGKTVSongLoadState;
import com.example.module_music.ui.ktvroom.custom.SongCoverImageView;
import com.example.module_music.ui.ktvroom.download.FileDownloadManager;
import com.example.module_music.utils.CheckDoubleClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class SongListContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = SongListContentAdapter.class.getSimpleName();
    /**
     * The index of an item here is treated as its layout position by queryViewHolder, so this
     * order must match what was last shown on screen.
     */
    private List<TopSongInfo.SongsDTO> mData = new ArrayList<>();
    private Context context;
    private OnSongItemClickListener onSongItemClickListener;


    /**
     * Does not notify the adapter; callers refresh the view themselves.
     */
    public void clearData() {
        mData.clear();
    }

    /**
     * Replaces the contents in place, so a list obtained earlier from getmData sees the change
     * too.
     */
    public void clearAndAddData(List<TopSongInfo.SongsDTO> mInfoLists) {
          mData.clear();
          mData.addAll(mInfoLists);
    }

    public void addData(List<TopSongInfo.SongsDTO> mInfoLists) {
         mData.addAll(mInfoLists);
    }


    public SongListContentAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Returns the live list, not a copy. Changes made through it affect both the rows and the id
     * lookup.
     */
    public List<TopSongInfo.SongsDTO> getmData() {
        return mData;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TopSongInfo.SongsDTO bean = mData.get(position);
        ((SongListViewHolder) holder).onBind(bean, position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ktv_item_song_list, parent, false);
        return new SongListViewHolder(inflate);
    }

    public class SongListViewHolder extends RecyclerView.ViewHolder {
        private SongCoverImageView mIvSongImg;
        private TextView mTvSongName;
        private TextView mTvSinger;
        private ProgressBar mPbSongDown;
        private TextView mSelectSong;
        private TextView mTvProgressTip;
        private ImageView mIvYsdIcon;

        private SongListViewHolder(View itemView) {
            super(itemView);
            mIvSongImg = itemView.findViewById(R.id.iv_song_img);
            mTvSongName = itemView.findViewById(R.id.tv_song_name);
            mTvSinger = itemView.findViewById(R.id.tv_singer);
            mSelectSong = itemView.findViewById(R.id.select_song);
            mPbSongDown = itemView.findViewById(R.id.pb_song_down);
            mTvProgressTip = itemView.findViewById(R.id.tv_progress_tip);
            mIvYsdIcon = itemView.findViewById(R.id.iv_ysd_icon);
        }

        public void onBind(final TopSongInfo.SongsDTO bean, int position) {
            if (null == bean) return;
            // Glide loads the small album image, crops it to a circle, and caches both the source
            // and the resized result on disk.
            Glide.with(context)
                    .load(bean.getAlbumImgSmall())
                    .centerCrop()
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mIvSongImg);

            mTvSongName.setText(bean.getSongName());
            mTvSinger.setText(new StringBuilder("歌手：").append(bean.getSingerName()).toString());

            if (bean.getCopyright() != null) {
                mIvYsdIcon.setVisibility(bean.getCopyright().getChannel() == 0 ? View.VISIBLE : View.GONE);
            } else {
                mIvYsdIcon.setVisibility(View.GONE);
            }

            // The select button shows when the song is fully loaded or is not downloading. Only a
            // song that is downloading and not complete gets the progress views. For example, a
            // state other than complete with isDownloading true shows the progress bar and tip.
            if (bean.getLoadState() == ZGKTVSongLoadState.LOAD_COMPLETE.value() ||
                    !FileDownloadManager.getInstance().isDownloading(bean.getSongId())) {
                mSelectSong.setVisibility(View.VISIBLE);
                mPbSongDown.setVisibility(View.GONE);
                mTvProgressTip.setVisibility(View.GONE);
                mSelectSong.setText("点歌");
            } else {
                mSelectSong.setVisibility(View.GONE);
                mPbSongDown.setVisibility(View.VISIBLE);
                mTvProgressTip.setVisibility(View.VISIBLE);
                mTvProgressTip.setText("下载中");
            }

            mSelectSong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tracker.view.click.monitor.TouchMonitor.recordClick(v);
                    // Ignores a second tap that CheckDoubleClick reports as too fast.
                    if (CheckDoubleClick.isFastDoubleClick()) {
                        return;
                    }

                    // For a song that is not yet loaded, the button switches to the waiting label
                    // before the listener runs. The listener is still called for every state.
                    if (bean.getLoadState() == ZGKTVSongLoadState.NO_LOAD.value()) {
                        mSelectSong.setVisibility(View.VISIBLE);
                        mPbSongDown.setVisibility(View.GONE);
                        mTvProgressTip.setVisibility(View.GONE);
                        mSelectSong.setText("等待下载");
                    }
                    if (onSongItemClickListener != null) {
                        onSongItemClickListener.onClick(bean);
                    }
                }
            });
        }


        /**
         * LOAD_COMPLETE shows a toast and then falls through to LOAD_ERROR, so both restore the
         * select button. LOADING swaps in the progress views only if the bar is not already
         * visible, then falls into default.
         */
        public void updateDownloadState(ZGKTVSongLoadState newState) {
            switch (newState) {
                case LOAD_COMPLETE:
                    Toast.makeText(context, "点歌成功，已加入队列", Toast.LENGTH_SHORT).show();
                case LOAD_ERROR:
                    mSelectSong.setVisibility(View.VISIBLE);
                    mPbSongDown.setVisibility(View.GONE);
                    mTvProgressTip.setVisibility(View.GONE);
                    mSelectSong.setText("点歌");
                    break;
                case LOADING:
                    if (mPbSongDown.getVisibility() != View.VISIBLE) {
                        mSelectSong.setVisibility(View.GONE);
                        mPbSongDown.setVisibility(View.VISIBLE);
                        mTvProgressTip.setVisibility(View.VISIBLE);
                        mTvProgressTip.setText("下载中");
                    }
                default:
                    break;
            }
        }

        /**
         * Scales a fraction to a percent and truncates it; for example, 0.456 becomes 45.
         */
        public void updateProgress(float progress) {
            int progressInt = (int) (progress * 100);
            mPbSongDown.setProgress(progressInt);
        }
    }

    public void setOnSongItemClickListener(OnSongItemClickListener onSongItemClickListener) {
        this.onSongItemClickListener = onSongItemClickListener;
    }

    public interface OnSongItemClickListener {
        void onClick(TopSongInfo.SongsDTO bean
        );
    }


    /**
     * Does nothing if the id is not in mData or its row is not currently laid out.
     */
    public void updateDownloadProgress(String songId, float progress, RecyclerView list) {
        SongListViewHolder viewHolder = queryViewHolder(songId, list);
        if (viewHolder != null) {
            viewHolder.updateProgress(progress);
        }
    }

    public void updateDownloadState(String songId, ZGKTVSongLoadState newState, RecyclerView list) {
        SongListViewHolder viewHolder = queryViewHolder(songId, list);
        if (viewHolder != null) {
            viewHolder.updateDownloadState(newState);
        }
    }

    /**
     * findViewHolderForLayoutPosition returns null for a position without a laid-out view.
     * Off-screen rows are therefore skipped and pick up their state on the next bind.
     */
    private SongListViewHolder queryViewHolder(String songId, RecyclerView list) {
        int index = queryViewIndexByTag(songId);
        if (index >= 0) {
            return (SongListViewHolder) list.findViewHolderForLayoutPosition(index);
        }
        return null;
    }

    /**
     * A linear scan that returns the first index whose song id equals songId, or -1 when none
     * does.
     */
    private int queryViewIndexByTag(String songId) {
        List<TopSongInfo.SongsDTO> ItemList = this.getmData();
        for (int i = 0; i < ItemList.size(); ++i) {
            TopSongInfo.SongsDTO downloadBean = ItemList.get(i);
            if (songId.equals(downloadBean.getSongId())) {
                return i;
            }
        }
        return -1;
    }
}
