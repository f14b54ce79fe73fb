/*
 * Loading indicator that draws two bitmaps side by side inside a 24dp square centred in the view
 * and moves them up and down in opposite phase. An ObjectAnimator drives the progress property
 * from 0 to 1 every 600 ms and repeats forever. setProgress stores the value and invalidates, and
 * onDraw turns it into vertical pixel offsets. The animation starts when the view is attached to a
 * window and is cancelled when it is detached.
 */
package com.example.module_music.ui.ktvroom.custom;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.example.base.utils.DisplayUtils;
import com.example.module_music.R;

public class KTVLoadMoreTagView extends View {

    public ObjectAnimator mProgressAnimator;
    private float mProgress = 0.0F;
    private int mDuration = 600;
    // 动画控制在 24dp 的宽高
    private int mScope = 24;
    /**
     * Horizontal offsets from the square's left edge. The constructor replaces these defaults with
     * dp2px results, so they end up in pixels.
     */
    private float mBehindLeft = 3.5F;
    private float mFrontLeft = 10F;
    private Bitmap mBitmapBehind;
    private Bitmap mBitmapFront;
    private Paint mPaint;

    public KTVLoadMoreTagView(Context context) {
        this(context, null);
    }

    public KTVLoadMoreTagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KTVLoadMoreTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable dpFront = getResources().getDrawable(R.mipmap.ktv_load_more_front);
        Drawable dpBehind = getResources().getDrawable(R.mipmap.ktv_load_more_behind);
        // The casts require both mipmaps to decode to BitmapDrawable.
        mBitmapFront = ((BitmapDrawable) dpFront).getBitmap();
        mBitmapBehind = ((BitmapDrawable) dpBehind).getBitmap();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mBehindLeft = DisplayUtils.dp2px(context, 3.5F);
        mFrontLeft = DisplayUtils.dp2px(context, 10F);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Side of the 24dp square in pixels. If it is 48px in a view 100px wide, its left edge is
        // at (100 - 48) / 2 = 26.
        int redBitmapWidth = DisplayUtils.dp2px(getContext(), mScope);
        if (mBitmapFront == null || mBitmapBehind == null) {
            return;
        }
        //这里bitmap的坐标计算先将view的宽度（或者说某一边）除以2与控制动画宽高的除以2相减得到左上角坐标
        canvas.drawBitmap(mBitmapBehind,
                (getWidth() - redBitmapWidth) / 2.0F + mBehindLeft,
                (getHeight() - redBitmapWidth) / 2.0F + getBehindDuration(mProgress),
                mPaint);
        canvas.drawBitmap(mBitmapFront,
                (getWidth() - redBitmapWidth) / 2.0F + mFrontLeft,
                (getHeight() - redBitmapWidth) / 2.0F + getFrontDuration(mProgress),
                mPaint);
    }

    private float getBehindDuration(float mProgress) {
        if (mBitmapBehind == null) {
            return 0;
        }
        // Free vertical travel is the square's height minus the bitmap's height. The offset rises
        // from 0 to that maximum at progress 0.5 and falls back to 0 at 1. With a maximum of 28px,
        // progress 0.25 gives 0.25 * 28 * 2 = 14.
        float maxDuration = DisplayUtils.dp2px(getContext(), mScope) - mBitmapBehind.getHeight();
        if (mProgress <= 0.5) {
            return mProgress * maxDuration * 2;
        } else {
            return (1 - mProgress) * maxDuration * 2;
        }
    }

    private float getFrontDuration(float mProgress) {
        if (mBitmapFront == null) {
            return 0;
        }
        // Mirror of the behind offset: the maximum minus the same triangle, so the front bitmap is
        // at the bottom while the behind one is at the top. With a maximum of 28px, progress 0
        // gives 28 and progress 0.5 gives 0.
        float maxDuration = DisplayUtils.dp2px(getContext(), mScope) - mBitmapFront.getHeight();
        if (mProgress <= 0.5) {
            return maxDuration - mProgress * maxDuration * 2;
        } else {
            return maxDuration - (1 - mProgress) * maxDuration * 2;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnim();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelAnim();
    }

    public void startAnim() {
        // Built once and reused on later attaches.
        if (mProgressAnimator == null) {
            //"progress" 属性通过 getProgress/setProgress 驱动
            mProgressAnimator = ObjectAnimator.ofFloat(this,
                    "progress", 0.0F, 1.0F);
            mProgressAnimator.setInterpolator(new LinearInterpolator());
            mProgressAnimator.setDuration(mDuration);
            mProgressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        mProgressAnimator.start();
    }

    public void cancelAnim() {
        if (mProgressAnimator == null) {
            return;
        }
        // mProgress keeps its last value; the next start() runs again from 0.
        mProgressAnimator.cancel();
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        this.mProgress = progress;
        invalidate();
    }
}
