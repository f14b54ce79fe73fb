/*
 * Shows a list of songs with their name and singer, marks the row whose id matches the current
 * song id with a playing icon, and sends a select request through KTVRoomManager when a row's
 * button is tapped. The whole list comes in through initSongList, the current id through
 * setCurSongId, and the result callback through setIExecuteCallback. Each click reads the callback
 * field at the moment of the tap, so it should be set before users can tap.
 */
package com.example.module_music.ui.ktvroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_music.R;
import com.example.module_music.model.SongInfo;
import com.example.module_music.ui.ktvroom.KTVRoomManager;
import com.example.module_music.ui.ktvroom.callback.IExecuteCallback;

import tracker.view.click.monitor.TouchMonitor;

import java.util.ArrayList;

public class SongInfoAdapter extends RecyclerView.Adapter<SongInfoAdapter.MyViewHolder> {

	private ArrayList<SongInfo> mSongInfos = new ArrayList<>();
	private int mCurSongId;
	private IExecuteCallback mIExecuteCallback;

	@Override
	public int getItemCount() {
		return mSongInfos.size();
	}

	/**
	 * Keeps the caller's list itself rather than a copy, and redraws every row. Because the
	 * parameter is a raw type, elements are cast to SongInfo only when they are bound.
	 */
	public void initSongList(ArrayList songInfos){
		mSongInfos = songInfos;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
		final SongInfo songInfo = mSongInfos.get(position);
		holder.songName.setText(songInfo.getSongName());
		holder.singerName.setText(songInfo.getSinger());
		// This is an int comparison. Until setCurSongId runs, mCurSongId is 0, so a song with id 0
		// would show as playing.
		if (mCurSongId == songInfo.getSongId()){
			//正在播放的歌曲
			holder.playingIcon.setVisibility(View.VISIBLE);
		}else{
			holder.playingIcon.setVisibility(View.GONE);
		}
		holder.selectSong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TouchMonitor.recordClick(v);
				// Passes the song id, the current wall-clock time in milliseconds, and whatever
				// callback the adapter holds at click time.
				KTVRoomManager.getInstance().selectSong(songInfo.getSongId(), System.currentTimeMillis(), mIExecuteCallback);
			}
		});
	}

	@NonNull
	@Override
	public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.song_item, parent, false);
		MyViewHolder myViewHolder = new MyViewHolder(inflate);
		return myViewHolder;
	}


	public static class MyViewHolder extends RecyclerView.ViewHolder{

		private ImageView playingIcon;
		private Button selectSong;
		private TextView songName;
		private TextView singerName;

		public MyViewHolder(@NonNull View itemView) {
			super(itemView);
			playingIcon = itemView.findViewById(R.id.playing_icon);
			selectSong = itemView.findViewById(R.id.select_song);
			songName = itemView.findViewById(R.id.song_name);
			singerName = itemView.findViewById(R.id.singerName);
		}

		
	}

	/**
	 * Only stores the new id and does not notify the adapter, so each row updates its playing icon
	 * when it is next bound.
	 */
	public void setCurSongId(int songId){
		if (mCurSongId == songId){
			return;
		}
		mCurSongId = songId;
	}

	public void setIExecuteCallback(IExecuteCallback iExecuteCallback) {
		this.mIExecuteCallback = iExecuteCallback;
	}
}
