/*
 * Lets the user drag the fragment's root view and, on release, snaps it to the nearer horizontal
 * screen edge. On ACTION_MOVE the root moves by the touch delta, offset by half its size. While
 * the fragment's visible flag is false, a move does nothing until the raw touch point leaves the
 * root's on-screen bounds. That first outside move sets visible and starts the drag. On ACTION_UP
 * after a drag, it builds an int animator for the snap, saves the target position, starts the
 * fragment's exit animation and clears visible. Every event is consumed.
 */
package ui.drag;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.example.base.utils.ScreenUtils;
import com.example.commponent.ui.common.DragCoinsCountFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DragCoinsTouchListener implements View.OnTouchListener {
    public final DragCoinsCountFragment fragment;

    public DragCoinsTouchListener(DragCoinsCountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent e) {

        DragCoinsCountFragment owner = fragment;

        int NONE = DragCoinsCountFragment.NONE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(v, "v");
        Intrinsics.checkNotNullExpressionValue(e, "e");
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(e, "event");


        View root = owner.getDataBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "dataBinding.root");
        int width = root.getWidth();
        int height = root.getHeight();

        // These are reset to 0 on every call, so in the move branch dx and dy equal the event's
        // own x and y within v.
        float xDown = 0;
        float yDown = 0;
        float xMove;
        float yMove;
        int targetX;

        int targetY;

        int action = e.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            xDown = e.getX();
            yDown = e.getY();
        } else if (action != MotionEvent.ACTION_MOVE) {
            if (action == MotionEvent.ACTION_UP) {
                xMove = e.getX();
                yMove = e.getY();
                // A release without a drag (visible false) is consumed and nothing else happens.
                if (!owner.visible) return true;
                float x = root.getX();
                float y = root.getY();
                // Horizontal snap example: with screen width 1080 and v width 200, x=500 gives
                // 1000+200 > 1080, so the target is 1080-200-10=870. With x=300, 800 < 1080, so
                // the target is 10.
                int screenWidth = ScreenUtils.getScreenWidth(owner.getContext());

                // Snap to the nearer horizontal edge and keep the view inside the screen vertically
                if(x * 2 + v.getWidth() > screenWidth) {
                    targetX = ScreenUtils.getScreenWidth(owner.getContext()) - v.getWidth() - 10;
                }else {
                    targetX = 10;
                }
                // A view whose bottom passes the screen height is pulled up to the screen height
                // minus twice its height. One closer than its own height to the top is pushed down
                // to that height. Otherwise y is kept.
                if (v.getHeight() + y > ScreenUtils.getScreenHeight(owner.getContext())) {
                    targetY = ScreenUtils.getScreenHeight(owner.getContext()) - (v.getHeight() * 2);
                } else if (y < v.getHeight()) {
                    targetY = v.getHeight();
                } else {
                    targetY = (int) y;
                }
                int startY = (int) y;

                int[] values = new int[2];
                values[0] = startY;
                values[1] = targetY;
                int initLeft = targetX;
                // Animates from the current y to targetY; owner.exitAnimator is replaced on every
                // release, and the update listener also gets the start x and the target x.
                owner.exitAnimator = ObjectAnimator.ofInt(values);

                ValueAnimator valueAnimator = owner.exitAnimator;
                if (valueAnimator != null) {

                    valueAnimator.addUpdateListener(new DragSnapUpdateListener(root, owner, x, initLeft, targetY));
                }

                // Stores the final snapped position rather than any intermediate animation frame.
                owner.saveDragPosition(initLeft, targetY);

                owner.startExitAnimation();
                owner.visible = false;
                return true;
            }
        } else {

            xMove = e.getX();
            yMove = e.getY();
            float dx = xMove - xDown;
            float dy = (yMove - yDown);
            // Example: root x 100, dx 40 and root width 200 give newX = 140 - 100 = 40.
            int newX = (int) ((root.getX() + dx)) - (width / 2);
            int newY = (int) ((root.getY() + dy)) - (height / 2);
             if (!owner.visible) {
                int[] location = new int[2];
                root.getLocationOnScreen(location);
                if (!(e.getRawX() < ((float) location[0])) && !(e.getRawX() > ((float) (location[0] + root.getWidth()))) && !(e.getRawY() < ((float) location[1])) && !(e.getRawY() > ((float) (location[1] + root.getHeight())))) {

                } else {
                    owner.visible = true;
                    root.setX((float) newX);
                    root.setY((float) newY);
                    return true;
                }
            } else {
                root.setX((float) newX);
                root.setY((float) newY);
            }
        }
        e.getX();
        e.getY();
        return true;
    }
}
