package ui.drag;

import android.animation.ValueAnimator;
import android.view.View;

import com.example.commponent.ui.common.DragCoinsCountFragment;

/**
 * Snaps the dragged coin counter to its side: the animator runs y to targetY, and x follows from
 * its start to targetX by the same fraction.
 */
public final class DragSnapUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View root;
    private final float startX;
    private final int targetX;

    public DragSnapUpdateListener(View root, DragCoinsCountFragment owner, float startX, int targetX, int targetY) {
        this.root = root;
        this.startX = startX;
        this.targetX = targetX;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        root.setY((Integer) animation.getAnimatedValue());
        root.setX(startX + (targetX - startX) * animation.getAnimatedFraction());
    }
}
