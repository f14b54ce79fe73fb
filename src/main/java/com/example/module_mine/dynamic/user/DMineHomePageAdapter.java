/*
 * List adapter that inflates one data-bound row layout per DynamicItemInfo. Each row's binding is
 * created when its holder is made. On each bind, convert fetches that binding and flushes it at
 * once. The stored click listener's interface declares no methods.
 */
package com.example.module_mine.dynamic.user;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.module_mine.databinding.ModuleMineHomePageItemDynamicBinding;
import com.belrotix.music.R;

import app.mine.dynamic.model.DynamicItemInfo;

import java.util.List;

public final class DMineHomePageAdapter extends BaseQuickAdapter {
    public final OnDynamicAdapterClickListener onClickListener;

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        // The base adapter passes items untyped, so every entry in the data must be a
        // DynamicItemInfo or this cast throws; null items are skipped.
        DynamicItemInfo item = (DynamicItemInfo) o;
        if (item != null) {
            // Because the view was already bound when the holder was created, this returns that
            // existing binding instead of creating a new one.
            final ModuleMineHomePageItemDynamicBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
            if (!getData().isEmpty()) {
                getData().indexOf(item);
            }
            if (binding != null) {
                // Applies any pending binding changes immediately, so a recycled row shows its
                // values before it is drawn.
                binding.executePendingBindings();
            }
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onItemViewHolderCreated(BaseViewHolder viewHolder, int position) {
        // Binding here, once per holder, lets convert reuse the binding on every later bind.
        DataBindingUtil.bind(viewHolder.itemView);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The cast assumes only BaseViewHolder instances reach this adapter; any other holder type
        // would throw ClassCastException.
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        super.onViewAttachedToWindow(baseViewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        super.onViewDetachedFromWindow(baseViewHolder);
    }

    public DMineHomePageAdapter(List<DynamicItemInfo> data, OnDynamicAdapterClickListener onDynamicAdapterClickListener) {
        // Every item uses this single row layout, which must be a data-binding layout for the bind
        // calls to return a binding.
        super(R.layout.module_mine_home_page_item_dynamic, data);
        this.onClickListener = onDynamicAdapterClickListener;
    }

    public interface OnDynamicAdapterClickListener {
    }

}
