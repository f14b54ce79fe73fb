/*
 * Item decoration that gives every grid cell the same right and bottom gap, measured in pixels.
 */
package com.belrotix.task.ui.task.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public GridSpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        rect.bottom = this.spacing;
        rect.right = this.spacing;
    }
}
