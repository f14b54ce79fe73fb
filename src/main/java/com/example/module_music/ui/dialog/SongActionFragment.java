/*
 * Shows a dialog anchored to the bottom of the screen with a three-column grid of actions for the
 * current song, and passes taps to the event handler given at construction. onCreateView builds
 * the item list from the shared SongViewModel's like and download state. The inner adapter then
 * binds each item and picks a handler method by matching the item's title. While the sheet is
 * started it observes the player's current playing key through a SongNameObserver and removes that
 * observer on stop; dismissal is reported to the handler.
 */
package com.example.module_music.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.base.base.User;
import com.example.commponent_file.download.DownloaderService;
import com.example.commponent_play.callback.IServicePlayer;
import com.example.module_music.R;
import com.example.module_music.databinding.ModuleMusicSongActionFragmentBinding;
import com.example.module_music.ui.song.SongViewModel;
import com.belrotix.bean.song.Song;
import com.belrotix.bean.song.SongActionAdapterBean;

import app.music.ui.dialog.SongNameObserver;

import java.util.ArrayList;
import java.util.List;

public class SongActionFragment extends DialogFragment {
    private SongActionViewModel mViewModel;
    /**
     * Filled in onCreateView and handed to the adapter as the same list, so the adapter reads this
     * list's entries directly.
     */
    private List<SongActionAdapterBean> mList = new ArrayList<>();

    private SongActionFragmentV2Adapter mV2Adapter;

    public IServicePlayer player;

    public ModuleMusicSongActionFragmentBinding binding;

    public SongViewModel songViewModel;
    public SongActionFragmentEventHandler eventHandler;

    /**
     * Set in onStart and cleared in onStop so that only one playback observer is registered at a
     * time.
     */
    public Observer playbackOB;
    public Observer ob;

    public SongActionFragment() {

    }

    /**
     * The framework recreates fragments through the empty constructor. Handler, player and view
     * model are set only when the fragment is built here or through newInstance; a re-created one
     * closes.
     */
    public SongActionFragment(SongActionFragmentEventHandler handler, SongViewModel songViewModel, IServicePlayer player) {
        this.eventHandler = handler;
        this.player = player;
        this.songViewModel = songViewModel;
    }

    public static SongActionFragment newInstance(SongActionFragmentEventHandler handler, SongViewModel songViewModel, IServicePlayer player) {
        return new SongActionFragment(handler, songViewModel, player);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment through ViewModelProvider, so it survives configuration changes
        // for as long as the fragment does.
        mViewModel = new ViewModelProvider(this).get(SongActionViewModel.class);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a title-less full-width sheet: no decor padding, a transparent background, bottom
        // gravity, and it closes on an outside tap.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawableResource(R.color.transparent);
        // The width and gravity changes to lp only take effect once they are written back here.
        window.setAttributes(lp);
        return dialog;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A sheet the framework re-created has no song to act on, so it closes.
        if (songViewModel == null) {
            dismissAllowingStateLoss();
            return null;
        }
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.module_music_song_action_fragment, container, false);
        binding.setHandler(eventHandler);
        binding.setPlayer(player);
        binding.setSongViewModel(songViewModel);

        if (songViewModel.songData != null) {
            Song song = songViewModel.songData.getValue();
            song.getMusicType();
        }

        // Each title also serves as the action key that the adapter's click switch matches, so
        // editing a title string means editing the matching case label too.
        mList.add(new SongActionAdapterBean("下一首播放", R.mipmap.ic_more_next, "作者"));
        // The like entry's icon and title follow the view model's like state at the moment the
        // view is created.
        if (songViewModel.isLiked.getValue()) {
            mList.add(new SongActionAdapterBean("已喜欢", R.mipmap.ic_like_sel, "作者"));
        } else {
            mList.add(new SongActionAdapterBean("喜欢", R.mipmap.ic_more_like, "作者"));
        }

        // Stays false when there is no song data, which shows the not-downloaded icon.
        boolean isDownload = false;
        if (songViewModel.songData != null) {
            isDownload = DownloaderService.isDownloaded(getContext(), songViewModel.songData.getValue(), User.INSTANCE.getUserId());
        }

        if (isDownload) {
            mList.add(new SongActionAdapterBean("下载", R.mipmap.ic_more_downloaded, "作者"));
        } else {
            mList.add(new SongActionAdapterBean("下载", R.mipmap.ic_more_download, "作者"));
        }

        mV2Adapter = new SongActionFragmentV2Adapter(mList, eventHandler, songViewModel);

        // Three columns, so the three entries added above fill exactly one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.rv.setLayoutManager(layoutManager);
        binding.rv.setAdapter(mV2Adapter);


        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The handler is null on a sheet the framework re-created, so the check keeps dismissal
        // from failing there.
        if (eventHandler != null) {
            eventHandler.onDismiss();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The player is null on a re-created sheet, whose onCreateView returned no view, so this
        // check also keeps getViewLifecycleOwner from being called without a view.
        if (player != null) {
            playbackOB = new SongNameObserver(this);
            player.getCurrentPlayingKey().observe(getViewLifecycleOwner(), playbackOB);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (ob != null) {
            songViewModel.isLiked.removeObserver(ob);
            ob = null;
        }

        // A new observer is made on each onStart, so removing this one here stops a stop and start
        // cycle from leaving two registered.
        if (playbackOB != null && player != null) {
            player.getCurrentPlayingKey().removeObserver(playbackOB);
            playbackOB = null;
        }
    }

    /**
     * Callbacks for the sheet's actions; the fragment calls onDismiss itself, and the adapter
     * calls the action methods on taps.
     */
    public interface SongActionFragmentEventHandler {
        void onDownload();

        void onLike();

        void onNextSong();

        void onDelete();

        void onShare();

        void onSearch();

        void onClose();

        void onDismiss();
    }

    public class SongActionFragmentV2Adapter extends RecyclerView.Adapter<VHHolder> {
        private List<SongActionAdapterBean> mlist;
        private SongActionFragmentEventHandler mEventHandler;
        private SongViewModel mSongViewModel;

        public SongActionFragmentV2Adapter(List<SongActionAdapterBean> list, SongActionFragmentEventHandler eventHandler, SongViewModel songViewModel) {
            mlist = list;
            mEventHandler = eventHandler;
            mSongViewModel = songViewModel;
        }

        @Override
        public int getItemCount() {
            return mlist.size();
        }

        @Override
        public void onBindViewHolder(@NonNull VHHolder holder, int position) {
            // Checked again on every bind, so a download finished after the sheet opened greys the
            // title on the next rebind.
            boolean isDownloaded = DownloaderService.isDownloaded(getContext(), mSongViewModel.songData.getValue(), User.INSTANCE.getUserId());
            // Only the download entry changes colour: it uses the lighter grey when the song is
            // already downloaded and the dark colour otherwise.
            if (mlist.get(position).getTitle().equals("下载")) {
                holder.tvTitle.setTextColor(Color.parseColor(isDownloaded ? "#939199" : "#1C1826"));
            } else {
                holder.tvTitle.setTextColor(Color.parseColor("#1C1826"));
            }
            holder.ivIcon.setImageResource(mlist.get(position).getIcon());
            holder.tvTitle.setText(mlist.get(position).getTitle());

            holder.tvAuthor.setText(mlist.get(position).getAuthor());
            // The author line is shown only for an entry titled as search and is hidden for every
            // other entry.
            holder.tvAuthor.setVisibility(mlist.get(position).getTitle().equals("搜索") ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener((v) -> {
                String title = mlist.get(position).getTitle();

                switch (title) {
                    case "下载":
                        // Uses the download state captured at bind time; a tap on an already
                        // downloaded song does nothing.
                        if (!isDownloaded) {
                            mEventHandler.onDownload();
                        }
                        break;
                    case "喜欢":
                    case "已喜欢":
                        mEventHandler.onLike();
                        break;
                    case "下一首播放":
                        mEventHandler.onNextSong();
                        break;
                    case "分享":
                        mEventHandler.onShare();
                        break;
                    case "搜索":
                        mEventHandler.onSearch();
                        break;
                    case "删除":
                        mEventHandler.onDelete();
                        break;

                    // A title that matches no case does nothing on tap.
                    default:
                        break;
                }
            });
        }

        @NonNull
        @Override
        public VHHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Not attached to the parent here; RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.module_music_item_song_action_fragment_v2, parent, false);

            return new VHHolder(view);
        }
    }

    public class VHHolder extends RecyclerView.ViewHolder {
        public ImageView ivIcon;
        public TextView tvTitle;
        public TextView tvAuthor;

        public VHHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up once per holder, and each later bind reuses these
            // references.
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvAuthor = itemView.findViewById(R.id.tvAuthor);
        }
    }
}
