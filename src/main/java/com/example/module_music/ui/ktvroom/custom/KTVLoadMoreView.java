/*
 * Footer for a song list that inflates its layout into itself and shows or hides the loading group
 * inside it. showLoading makes the group visible, and showFinish sets it to GONE so it stops
 * taking up space.
 */
package com.example.module_music.ui.ktvroom.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.module_music.R;

public class KTVLoadMoreView extends FrameLayout {

    private ConstraintLayout mClLoadingMore;

    public KTVLoadMoreView(Context context) {
        this(context, null);
    }

    public KTVLoadMoreView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KTVLoadMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.ktv_load_more_song, KTVLoadMoreView.this);
        mClLoadingMore = view.findViewById(R.id.cl_loading_more);
        // inflate attaches the layout to this view and returns this view, so these params make the
        // footer itself full width with wrapped height.
        view.setLayoutParams(new LayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
    }

    public void showFinish() {
        mClLoadingMore.setVisibility(GONE);
    }

    public void showLoading() {
        mClLoadingMore.setVisibility(VISIBLE);
    }
}
