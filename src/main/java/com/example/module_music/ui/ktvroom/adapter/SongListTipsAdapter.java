/*
 * Shows a list of search suggestion strings and reports the tapped string to a listener.
 * initTipsList swaps in the caller's list and redraws, and clearData empties that same list and
 * redraws.
 */
package com.example.module_music.ui.ktvroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_music.R;

import java.util.ArrayList;
import java.util.List;

public class SongListTipsAdapter extends RecyclerView.Adapter<SongListTipsAdapter.SearchTipsHolder> {

	private List<String> mSearchTips = new ArrayList<>();
	private OnTipsItemClickListener onTipsItemClickListener;

	public void initTipsList(List<String> tips){
		// Keeps the caller's list itself, so a later clearData also empties the caller's list.
		mSearchTips = tips;
		notifyDataSetChanged();
	}

	public void clearData(){
		mSearchTips.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return mSearchTips.size();
	}


	@Override
	public void onBindViewHolder(@NonNull SearchTipsHolder holder, int position) {
		final String tip = mSearchTips.get(position);
		holder.mTvSearchName.setText(tip);

		// Captures the tip string at bind time, so a tap reports the text shown in that row. If no
		// listener is set, the tap does nothing.
		holder.itemView.setOnClickListener(v -> {
			if(onTipsItemClickListener !=null){
				onTipsItemClickListener.onClick(tip);
			}

		});

	}

	@NonNull
	@Override
	public SearchTipsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View inflate = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.ktv_search_song_item, parent, false);
		SearchTipsHolder myViewHolder = new SearchTipsHolder(inflate);
		return myViewHolder;
	}


	public static class SearchTipsHolder extends RecyclerView.ViewHolder{

		private TextView mTvSearchName;

		public SearchTipsHolder(@NonNull View itemView) {
			super(itemView);
			mTvSearchName = itemView.findViewById(R.id.tv_search_name);
		}
	}


	public void setOnTipsItemClickListener(OnTipsItemClickListener onTipsItemClickListener) {
		this.onTipsItemClickListener = onTipsItemClickListener;
	}

	public interface OnTipsItemClickListener {
		void onClick(String tips
		);
	}

}
