package com.example.module_music.ui.ktvroom.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.example.module_music.databinding.ViewProcessBinding;

/**
 * Loading spinner laid over a container until dismissed, optionally on a shade. While not
 * cancelable it takes all touches; a cancelable one is dismissed by a tap.
 */
public class ProcessView extends FrameLayout {
    private final ViewProcessBinding mBinding;
    private boolean mCancelable = true;

    public ProcessView(@NonNull Context context) {
        super(context);
        mBinding = ViewProcessBinding.inflate(LayoutInflater.from(context), this);
        setClickable(true);
        setOnClickListener(v -> {
            if (mCancelable) {
                dismiss();
            }
        });
    }

    public ProcessView setIsShowShade(boolean showShade) {
        mBinding.vPbBg.setVisibility(showShade ? VISIBLE : GONE);
        return this;
    }

    public ProcessView setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    /**
     * Adds the view over the whole container; showing it again moves it to the new container.
     */
    public void show(ViewGroup container) {
        if (getParent() == container) {
            return;
        }
        dismiss();
        container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
