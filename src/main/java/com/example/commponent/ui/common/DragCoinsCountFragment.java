/*
 * Hosts a draggable earnings-progress view inflated through data binding, with a touch listener
 * that receives this fragment. The drag position, the current plus text and a zero progress are
 * written to the "drag_coins_count" preferences. An exit animator, assigned from outside through
 * its public field, runs once for 200 ms and is then cleared, and the enter animator is cancelled
 * and the offsets reset when the fragment is destroyed.
 */
package com.example.commponent.ui.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import ui.drag.DragCoinsTouchListener;

import com.example.commponent.ui.databinding.UiEarningsProgressLayoutBinding;
import com.belrotix.music.R;

import kotlin.jvm.internal.Intrinsics;

public final class DragCoinsCountFragment extends Fragment {
    /**
     * Public state that the touch listener may read or write; only offsetX and offsetY are reset
     * in this class.
     */
    public long lastUpdateTime;
    public UiEarningsProgressLayoutBinding dataBinding;
    public ValueAnimator enterAnimator;
    public ValueAnimator exitAnimator;
    public int offsetX;
    public int offsetY;
    public boolean visible;

    public final static int NONE = 0;

    /**
     * Writes happen in two separate edit-and-apply batches on the same preferences file, one for x
     * and y and one for text and progress.
     */
    public final void saveDragPosition(int x, int y) {
        SharedPreferences.Editor editor = null;
        SharedPreferences sharedPreferences;
        // Mode 0 is private; with no attached context nothing is saved and no error is raised.
        if (getContext() != null && (sharedPreferences = getContext().getSharedPreferences("drag_coins_count", 0)) != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putInt("x", x);
        }
        if (editor != null) {
            editor.putInt("y", y);
        }
        if (editor != null) {
            editor.apply();
        }
        SharedPreferences.Editor editor2 = null;
        if (getContext() != null && (sharedPreferences = getContext().getSharedPreferences("drag_coins_count", 0)) != null) {
            editor2 = sharedPreferences.edit();
        }
        if (editor2 != null) {
            // Throws if called before onCreateView has set the binding; a null text is stored as a
            // null string.
            CharSequence text = getDataBinding().plusText.getText();
            editor2.putString("text", text == null ? null : text.toString());
        }
        if (editor2 != null) {
            // Progress is always saved as 0, whatever the view shows.
            editor2.putInt("progress", 0);
        }
        if (editor2 != null) {
            editor2.apply();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.ui_earnings_progress_layout, container, false);
        UiEarningsProgressLayoutBinding dataBinding2 = (UiEarningsProgressLayoutBinding) inflate;
        this.dataBinding = dataBinding2;
        // The fragment is handed to the listener so a drag can call back into its methods and
        // fields.
        getDataBinding().getRoot().setOnTouchListener(new DragCoinsTouchListener(this));
        View root = getDataBinding().getRoot();
        return root;
    }

    public final UiEarningsProgressLayoutBinding getDataBinding() {
        UiEarningsProgressLayoutBinding uiEarningsProgressLayoutBinding = this.dataBinding;
        if (uiEarningsProgressLayoutBinding != null) {
            return uiEarningsProgressLayoutBinding;
        }
        // Reached when the binding is read before onCreateView, mirroring an uninitialized
        // lateinit property.
        Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
        throw null;
    }

    public final ValueAnimator getEnterAnimator() {
        return this.enterAnimator;
    }

    public final void setEnterAnimator(ValueAnimator enterAnimator) {
        this.enterAnimator = enterAnimator;
    }

    public final void setRootVisible(boolean visible2) {
        // GONE also removes the view from layout, unlike INVISIBLE.
        getDataBinding().getRoot().setVisibility(visible2 ? View.VISIBLE : View.GONE);
    }

    public final void startExitAnimation() {
        ValueAnimator valueAnimator = this.exitAnimator;
        if (valueAnimator != null) {
            // Each call adds one more end listener; on end it strips all listeners and nulls the
            // field, so a later call does nothing until a new animator is assigned.
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ValueAnimator animator1 = DragCoinsCountFragment.this.exitAnimator;
                    if (animator1 != null) {
                        animator1.removeAllUpdateListeners();
                    }
                    ValueAnimator animator2 = DragCoinsCountFragment.this.exitAnimator;
                    if (animator2 != null) {
                        animator2.removeAllListeners();
                    }
                    DragCoinsCountFragment.this.exitAnimator = null;
                }
            });
        }
        ValueAnimator valueAnimator2 = this.exitAnimator;
        // Duration is forced to 200 ms on every start, overriding whatever the animator was built
        // with.
        ValueAnimator animator = valueAnimator2 == null ? null : valueAnimator2.setDuration(200);
        if (animator != null) {
            animator.start();
        }
    }

    /**
     * Only update listeners are removed, so other listeners still receive the cancel and end
     * callbacks; the exit animator is left untouched.
     */
    public final void resetAnimators() {
        ValueAnimator valueAnimator = this.enterAnimator;
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
        }
        ValueAnimator valueAnimator2 = this.enterAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
        }
        this.enterAnimator = null;
        this.offsetX = 0;
        this.offsetY = 0;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown so no enter animation or leftover drag offset
        // survives the fragment.
        resetAnimators();
    }
}
