/*
 * Builds a rotation animator for the given view that turns it 0 to 360 degrees every 10 seconds at
 * constant speed, restarting forever. The caller starts it and must cancel it.
 */
package com.example.module_music.ui.playingbar;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class PlayingRotateAnimatorBuilder {
    public static ObjectAnimator build(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        return animator;
    }
}
