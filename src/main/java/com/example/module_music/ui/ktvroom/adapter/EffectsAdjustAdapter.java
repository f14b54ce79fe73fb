/*
 * Shows a row of effect choices, each an icon and a name, from the list handed in by
 * initEffectItems. Each bind styles the row from the item's selected flag. A tap on the icon is
 * passed to the registered OnClickListener along with the row position. The adapter never changes
 * selection itself, so the listener has to update the items' flags and refresh the adapter before
 * a new choice shows.
 */
package com.example.module_music.ui.ktvroom.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_music.R;
import com.example.module_music.model.EffectsItemInfo;

import tracker.view.click.monitor.TouchMonitor;

import java.util.ArrayList;

public class EffectsAdjustAdapter extends RecyclerView.Adapter<EffectsAdjustAdapter.EffectsViewHolder> {

    /**
     * Replaced by reference in initEffectItems rather than copied, so later edits the caller makes
     * to that list show up at the next bind.
     */
    private ArrayList<EffectsItemInfo> mAdjustItems = new ArrayList<>();
    private EffectsAdjustAdapter.OnClickListener mListener;

    @Override
    public int getItemCount() {
        return mAdjustItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull EffectsViewHolder holder, int position) {
        // initEffectItems takes a raw ArrayList, so elements are only checked here; anything other
        // than an EffectsItemInfo fails with a ClassCastException.
        EffectsItemInfo atyEffectsItemInfo = mAdjustItems.get(position);

        // 若当前项被选中，标题变色且加粗，且item背景显示
        if (atyEffectsItemInfo.getIsSelected()){
            holder.tvEffectName.setTextColor(Color.parseColor("#ffff3670"));
            holder.tvEffectName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.tvEffectName.setTextColor(Color.parseColor("#CCFFFFFF"));
            holder.tvEffectName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // 更新 item 图标
        holder.ivEffects.setImageResource(atyEffectsItemInfo.getResId());
        // 更新标题文字
        holder.tvEffectName.setText(atyEffectsItemInfo.getItemName());
        // The background follows the same selected flag as the title styling, so a selected row
        // gets pink bold text and the visible highlight together.
        if (atyEffectsItemInfo.getIsSelected()){
            holder.effectsBg.setVisibility(View.VISIBLE);
        } else {
            holder.effectsBg.setVisibility(View.GONE);
        }

        // Only the icon is clickable, not the whole row. mListener is read at click time, so
        // setListener can be called after rows are bound. The position reported is the one passed
        // to this bind.
        holder.ivEffects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TouchMonitor.recordClick(view);
                if (mListener != null) {
                    mListener.onClick(view, position);
                }
            }
        });
    }

    public void initEffectItems(ArrayList list) {
        mAdjustItems = list;
        // The whole list is refreshed because the new list may differ from the old one in both
        // size and content.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EffectsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.module_music_effects_item, parent, false);
        return new EffectsViewHolder(view);
    }

    public static class EffectsViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivEffects;
        private ImageView effectsBg;
        private TextView tvEffectName;


        public EffectsViewHolder(@NonNull View itemView) {
            super(itemView);
            ivEffects = itemView.findViewById(R.id.iv_effects);
            effectsBg = itemView.findViewById(R.id.effects_bg);
            tvEffectName = itemView.findViewById(R.id.tv_effect_name);
        }
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public void setListener(OnClickListener listener) {
        this.mListener = listener;
    }
}
