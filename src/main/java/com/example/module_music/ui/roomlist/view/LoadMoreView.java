/*
 * Footer view for the room list with two states that callers switch between: a progress bar with
 * the load-more text, or no bar with the finished text.
 */
package com.example.module_music.ui.roomlist.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.example.module_music.R;
import com.example.module_music.databinding.ViewLoadmoreBinding;

/**
 * Footer of the room list: a spinner while the next page loads, a note when there is no more.
 */
public class LoadMoreView extends FrameLayout {
    private final ViewLoadmoreBinding mBinding;

    public LoadMoreView(@NonNull Context context) {
        super(context);
        // Inflated with this frame as parent, so the footer's widgets become children of this
        // view.
        mBinding = ViewLoadmoreBinding.inflate(LayoutInflater.from(context), this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void showLoading() {
        // Set back to VISIBLE because showFinish sets GONE, so the footer can return from finished
        // to loading.
        mBinding.pbLoadMore.setVisibility(VISIBLE);
        mBinding.tvLoadMore.setText(R.string.load_more);
    }

    public void showFinish() {
        mBinding.pbLoadMore.setVisibility(GONE);
        mBinding.tvLoadMore.setText(R.string.load_finished);
    }
}
