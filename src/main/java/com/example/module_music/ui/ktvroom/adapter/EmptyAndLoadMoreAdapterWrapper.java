/*
 * Wraps another RecyclerView adapter and adds two optional rows. One is a single empty-state row
 * that replaces everything when an empty view is set and the inner adapter has no items. The other
 * is a footer after the inner items when a load-more view is set. Count, view type, holder
 * creation and binding each check these cases first and pass every other position unchanged to the
 * inner adapter. Binding the footer fires OnLoadMoreListener, so loading starts whenever the
 * footer row is bound.
 */
package com.example.module_music.ui.ktvroom.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyAndLoadMoreAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These types sit just below Integer.MAX_VALUE so they stay apart from the inner adapter's own
     * types, and the inner adapter must not return either value.
     */
    public static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;
    public static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    private View mEmptyView;
    private View mLoadMoreView;

    public EmptyAndLoadMoreAdapterWrapper(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }


    private boolean isEmpty() {
        return mEmptyView != null && mAdapter.getItemCount() == 0;
    }

    /**
     * True for any position at or past the inner item count. With a footer set, that is only the
     * last slot.
     */
    private boolean isLoadMore(int position) {
        return mLoadMoreView != null && position >= mAdapter.getItemCount();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    @Override
    public int getItemCount() {
        // The empty state wins over the footer. With an empty view set and no inner items the
        // count is 1, even if a load-more view is also set.
        if (isEmpty()) {
            return 1;
        }
        // When a load-more view is set there is one extra slot beyond the inner items. With 10
        // items the footer is at position 10.
        return mAdapter.getItemCount() + (mLoadMoreView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty()) {
            return ITEM_TYPE_EMPTY;
        } else if (isLoadMore(position)) {
            return ITEM_TYPE_LOAD_MORE;
        } else {
            return mAdapter.getItemViewType(position);
        }
    }


    public View getLoadMoreView() {
        return mLoadMoreView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isEmpty()) {
            //空数据

        } else if (isLoadMore(position)) {
            //加载更多
            if (mOnLoadMoreListener != null) {
                // This runs on every bind of the footer, so the listener may be called again each
                // time the footer is rebound.
                mOnLoadMoreListener.onLoadMore();
            }
        } else {
            //正常条目
            mAdapter.onBindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The empty case is chosen from the current data rather than from viewType, which matches
        // getItemViewType while the inner adapter stays empty.
        if (isEmpty()) {
            return new EmptyViewHolder(mEmptyView);
        } else if (viewType == ITEM_TYPE_LOAD_MORE) {
            return new LoadMoreViewHolder(mLoadMoreView);
        } else {
            return mAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Neither setter notifies the RecyclerView, so a new view only takes effect the next time
     * count and types are read.
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
    }

    public void setLoadMoreView(View loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    private OnLoadMoreListener mOnLoadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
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
