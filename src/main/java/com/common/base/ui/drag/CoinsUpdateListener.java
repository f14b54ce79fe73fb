package com.common.base.ui.drag;

import android.animation.ValueAnimator;

import com.example.commponent.ui.common.DragCoinsCountFragment;
import com.example.commponent.ui.common.gold.CirclePercentView;

/**
 * Moves the coin counter's progress ring with its 0..100 animator.
 */
public final class CoinsUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final CirclePercentView target;
    private final DragCoinsCountFragment fragment;

    public CoinsUpdateListener(CirclePercentView target, DragCoinsCountFragment fragment) {
        this.target = target;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Frames arriving after the fragment left its activity are dropped.
        if (!fragment.isAdded()) {
            return;
        }
        target.setPercentage((Integer) animation.getAnimatedValue());
    }
}
