/*
 * Wraps an inner RecyclerView adapter, adding a single empty-view item when the inner adapter has
 * no items and a trailing load-more footer otherwise. Positions before the footer go unchanged to
 * the inner adapter, and binding the footer fires OnLoadMoreListener, which is how scrolling to
 * the end asks for the next page. The wrapper does not observe the inner adapter, so data changes
 * have to be announced on the wrapper itself.
 */
package com.example.module_music.ui.roomlist.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyAndLoadMoreAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both values sit just below Integer.MAX_VALUE, which keeps them apart from the small view
     * types an inner adapter returns.
     */
    public static final int ITEM_TYPE_EMPTY = 2147483646;
    public static final int ITEM_TYPE_LOAD_MORE = 2147483645;
    private View mEmptyView;
    private View mLoadMoreView;
    private OnLoadMoreListener mOnLoadMoreListener;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Counts as empty only when an empty view has been set.
     */
    private boolean isEmpty() {
        return this.mEmptyView != null && this.mAdapter.getItemCount() == 0;
    }

    private boolean isLoadMore(int position) {
        return this.mLoadMoreView != null && position >= this.mAdapter.getItemCount();
    }

    public EmptyAndLoadMoreAdapterWrapper(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
    }

    public View getEmptyView() {
        return this.mEmptyView;
    }

    /**
     * Example: with 7 inner items this returns 8 and position 7 is the footer; with none and an
     * empty view set it returns 1.
     */
    @Override
    public int getItemCount() {
        if (isEmpty()) {
            return 1;
        }
        // One extra slot for the load-more footer
        return this.mAdapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty()) {
            return ITEM_TYPE_EMPTY;
        }
        if (isLoadMore(position)) {
            return ITEM_TYPE_LOAD_MORE;
        }
        return this.mAdapter.getItemViewType(position);
    }

    public View getLoadMoreView() {
        return this.mLoadMoreView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isEmpty()) {
            return;
        }
        // The listener fires each time the footer is bound, including rebinds after notifications,
        // so it has to tolerate repeated calls.
        if (isLoadMore(position)) {
            if (this.mOnLoadMoreListener != null) {
                this.mOnLoadMoreListener.onLoadMore();
                return;
            }
            return;
        }
        this.mAdapter.onBindViewHolder(holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // When the list is empty, the empty holder is returned whatever viewType was asked for.
        if (isEmpty()) {
            return new EmptyViewHolder(this.mEmptyView);
        }
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            return new LoadMoreViewHolder(this.mLoadMoreView);
        }
        return this.mAdapter.onCreateViewHolder(parent, viewType);
    }

    public void setEmptyView(View view) {
        this.mEmptyView = view;
    }

    public void setLoadMoreView(View loadMoreView) {
        this.mLoadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
