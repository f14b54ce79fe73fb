package com.example.module_music.ui.search;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space below every section of the search words list.
 */
public class SWSpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int space;

    public SWSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = this.space;
    }
}
