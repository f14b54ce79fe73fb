/*
 * Adds spacing around home list items whose view carries a tag, which in HomeAdapter only sheet
 * items receive.
 */
package com.belrotix.home.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.base.base.ktx.DpKt;

public final class HomeItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        Object tag = view.getTag();
        if (tag != null) {
            // Example: a tagged cell gets getDp(5) above and below and getDp(16) on the left and
            // right. Untagged views keep zero offsets.
            int listDividerV = DpKt.getDp(5);
            int listDividerH = DpKt.getDp(16);
            outRect.top = listDividerV;
            outRect.bottom = listDividerV;
            outRect.left = listDividerH;
            outRect.right = listDividerH;
        }
    }
}
