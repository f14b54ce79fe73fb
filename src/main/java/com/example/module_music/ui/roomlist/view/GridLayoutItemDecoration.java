/*
 * Splits horizontalSpace across each row's cells so every gap between columns is the same width,
 * and adds verticalSpace below every cell and, optionally, above the first row. The split works
 * from each child's span index and the span count; other layout managers and full-width rows get
 * no offsets.
 */
package com.example.module_music.ui.roomlist.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing between the cells of a GridLayoutManager. Rows spanning the whole width (empty view,
 * load-more footer) get none.
 */
public class GridLayoutItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontalSpace;
    private final int mVerticalSpace;
    /** Space also outside the first and last column. */
    private final boolean mIncludeEdge;
    /** Space also above the first row. */
    private final boolean mIncludeTop;

    public GridLayoutItemDecoration(Context context, int horizontalSpace, int verticalSpace, boolean includeEdge, boolean includeTop) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
        mIncludeEdge = includeEdge;
        mIncludeTop = includeTop;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = layoutManager.getSpanCount();
        // Rows spanning all columns, such as a footer, keep a zero Rect.
        if (params.getSpanSize() >= spanCount) {
            return;
        }
        int column = params.getSpanIndex();
        if (mIncludeEdge) {
            // With edges, n columns share n+1 gaps. Example: space 30 and 3 columns give
            // left/right 30/10, 20/20, 10/30, so every inner gap and each outer edge is 30.
            outRect.left = mHorizontalSpace - column * mHorizontalSpace / spanCount;
            outRect.right = (column + 1) * mHorizontalSpace / spanCount;
        } else {
            // Without edges the same numbers give 0/20, 10/10, 20/0, so inner gaps stay 30 and the
            // outer edges are 0; integer division can be a pixel off when the space is not a
            // multiple of the column count.
            outRect.left = column * mHorizontalSpace / spanCount;
            outRect.right = mHorizontalSpace - (column + 1) * mHorizontalSpace / spanCount;
        }
        int position = parent.getChildAdapterPosition(view);
        // Span group 0 is the first row; a view without an adapter position gets no top space.
        if (mIncludeTop && position != RecyclerView.NO_POSITION
                && layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0) {
            outRect.top = mVerticalSpace;
        }
        outRect.bottom = mVerticalSpace;
    }
}
