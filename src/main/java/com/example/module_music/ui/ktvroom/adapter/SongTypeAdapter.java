/*
 * Shows song categories as tab-like rows. The row at selectItem gets the light background and
 * accent text, and all other rows get the dark style. Taps go to the listener with the position
 * and category, and the caller calls setSelectItem to move the highlight, which redraws every row.
 */
package com.example.module_music.ui.ktvroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_music.R;
import com.example.module_music.model.SongCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class SongTypeAdapter extends RecyclerView.Adapter<SongTypeAdapter.SongTypeViewHolder> {

    private List<SongCategoryBean> mData = new ArrayList<>();
    private Context context;
    private OnItemListener onItemListener;
    /**
     * Starts at 0, so the first category is highlighted until setSelectItem is called.
     */
    private int selectItem = 0;

    public SongTypeAdapter(Context mContext, List<SongCategoryBean> mList){
        this.context = mContext;
        // Keeps the caller's list, not a copy. A null list gives an empty adapter through
        // getItemCount.
        this.mData = mList;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    @Override
    public void onBindViewHolder(@NonNull SongTypeViewHolder holder,  int position ) {
        SongCategoryBean typeBean = mData.get(position);
        holder.tvSongType.setText(typeBean.getCategoryName());

        // Both branches set the background and the text color, so a recycled row never keeps the
        // style of its previous position.
        if (selectItem == position) {
            holder.tvSongType.setBackgroundResource(R.drawable.ktv_shape_ffffffff_14);
            holder.tvSongType.setTextColor(context.getResources().getColor(R.color.color_ffff3571));
        } else {
            holder.tvSongType.setBackgroundResource(R.drawable.ktv_shape_ff3e1b71_14);
            holder.tvSongType.setTextColor(context.getResources().getColor(R.color.color_ffdac1ff));
        }

        holder.itemView.setOnClickListener(v -> {

            if (onItemListener != null){
               // The position is the one captured at bind time. The tap itself does not change
               // selectItem.
               onItemListener.onClick(position, typeBean);
            }

        });
    }


    @NonNull
    @Override
    public SongTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ktv_item_song_type, parent, false);
        return new SongTypeViewHolder(inflate);
    }



    public class SongTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSongType;
        private SongTypeViewHolder(View itemView) {
            super(itemView);
            tvSongType = itemView.findViewById(R.id.tv_song_type);
        }
    }


    public interface OnItemListener {
        void onClick(int position, SongCategoryBean bean
        );
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public void setSelectItem(int selectItem){
        this.selectItem = selectItem;
        notifyDataSetChanged();
    }
}
