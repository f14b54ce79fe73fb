/*
 * Shows a list of volume items, each with a name and a seek bar set to the item's max and current
 * progress, and reports changes to a single listener. The report happens only when the user lifts
 * their finger. It passes the seek bar and its item, so the listener reads the new value from the
 * bar.
 */
package com.example.module_music.ui.ktvroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_music.R;
import com.example.module_music.model.VolumeAdjustInfo;

import tracker.view.click.monitor.TouchMonitor;

import java.util.ArrayList;

public class VolumeAdjustAdapter extends RecyclerView.Adapter<VolumeAdjustAdapter.VolumViewHolder> {

	private ArrayList<VolumeAdjustInfo> mAdjustItems = new ArrayList<>();
	private onSeekBarChange mListener;

    public interface onSeekBarChange{
		public void onSeekBarChange(SeekBar seekBar, VolumeAdjustInfo volumeAdjustInfo);
	}

	@Override
	public int getItemCount() {
		return mAdjustItems.size();
	}

	/**
	 * Keeps the raw list by reference; elements are cast to VolumeAdjustInfo when bound.
	 */
	public void initAdjustItems(ArrayList items){
		mAdjustItems = items;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(@NonNull VolumViewHolder holder, int position) {
		final VolumeAdjustInfo volumeAdjustInfo = mAdjustItems.get(position);
		holder.itemName.setText(volumeAdjustInfo.getItemName());
		// Max is set before progress so that a progress value above the bar's old max is not
		// clipped to it.
		holder.itemSeek.setMax(volumeAdjustInfo.getMaxProgress());
		holder.itemSeek.setProgress(volumeAdjustInfo.getProgress());
		// Each bind replaces the previous listener, so a recycled bar reports only for the item it
		// currently shows.
		holder.itemSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Only the end of a drag is reported, so one gesture gives one callback rather
				// than one per step. The item's stored progress is not changed here.
				TouchMonitor.recordClick(seekBar);
				if (mListener != null){
					mListener.onSeekBarChange(seekBar, volumeAdjustInfo);
				}
			}
		});

	}

	@NonNull
	@Override
	public VolumViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType) {
		View inflate = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.volum_adjust_item, parent, false);
		VolumViewHolder myViewHolder = new VolumViewHolder(inflate);
		return myViewHolder;
	}

	public void setListener(onSeekBarChange listener){
		mListener = listener;
	}


	public static class VolumViewHolder extends RecyclerView.ViewHolder{

		private TextView itemName;
		private SeekBar itemSeek;

		public VolumViewHolder(@NonNull View itemView) {
			super(itemView);
			itemName = (TextView) itemView.findViewById(R.id.item_name);
			itemSeek = (SeekBar) itemView.findViewById(R.id.item_seek);
		}
	}
}
