/*
 * Draws the sentences of an Lrc centered horizontally, one every mLineStep pixels, and keeps a
 * scroll position mOffset so the chosen line sits on the vertical middle. updateTime picks the
 * playing sentence and animates to it through scrollTo; while dragging, touches change mOffset
 * directly, then snap to the nearest line through centeredIndex. mShowIndicator ties dragging, the
 * middle rule drawn in onDraw and the tap report together, and mHideIndicator clears it after a
 * pause and returns to the playing line.
 */
package com.example.module_music.ui.lyric;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling lyric of an Lrc: the sentence at the play time is highlighted in the middle. When
 * scrolling is allowed the user can drag the lines; a line then marks the middle with its time, and a
 * tap on that line reports the sentence to OnPlayIndicatorLineListener. A tap elsewhere is a click.
 */
public class LrcView extends View {
    private static final long SCROLL_DURATION = 300;
    /**
     * After a drag ends, the indicator stays 3000 ms before mHideIndicator returns to the playing
     * line.
     */
    private static final long INDICATOR_HIDE_DELAY = 3000;

    public interface OnPlayIndicatorLineListener {
        void onPlayIndicatorLine(long time, String content);
    }

    private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCurrentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Lrc.Sentence> mSentences = new ArrayList<>();
    /**
     * Height of one text line (descent minus ascent) plus a 16dp gap; also how far mOffset moves
     * per sentence.
     */
    private final float mLineStep;
    private final int mTouchSlop;
    private String mEmptyContent = "";
    private boolean mCanScroll;
    private int mCurrentIndex;
    /** Scroll position: the distance of the first line above the middle. */
    private float mOffset;
    private boolean mDragging;
    private boolean mShowIndicator;
    private float mLastY;
    private float mDownY;
    private ValueAnimator mAnimator;
    private OnPlayIndicatorLineListener mIndicatorListener;

    /**
     * Hides the indicator and animates back to the playing sentence, leaving the line the user
     * scrolled to.
     */
    private final Runnable mHideIndicator = () -> {
        mShowIndicator = false;
        scrollTo(mCurrentIndex, true);
    };

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LrcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        mNormalPaint.setTextSize(textSize);
        mNormalPaint.setTextAlign(Paint.Align.CENTER);
        mNormalPaint.setColor(0x99FFFFFF);
        mCurrentPaint.setTextSize(textSize);
        mCurrentPaint.setTextAlign(Paint.Align.CENTER);
        mCurrentPaint.setColor(0xFFFFFFFF);
        mIndicatorPaint.setTextSize(textSize * 0.8f);
        mIndicatorPaint.setColor(0xCCFFFFFF);
        mIndicatorPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getResources().getDisplayMetrics()));
        Paint.FontMetrics metrics = mNormalPaint.getFontMetrics();
        // Example: ascent -14, descent 4 and 16dp as 32px give a step of 50px.
        mLineStep = (metrics.descent - metrics.ascent) + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Shows the sentences of the lyric from the start; null clears it.
     */
    public void setLrcData(@Nullable Lrc lrc) {
        stopAnimation();
        mSentences.clear();
        if (lrc != null) {
            // The sentences are copied in their list order; updateTime expects them ascending by
            // time.
            mSentences.addAll(lrc.getSentenceList());
        }
        mCurrentIndex = 0;
        mOffset = 0;
        mShowIndicator = false;
        invalidate();
    }

    public boolean isLrcEmpty() {
        return mSentences.isEmpty();
    }

    /**
     * Text shown while there is no lyric.
     */
    public void setEmptyContent(String content) {
        mEmptyContent = content == null ? "" : content;
        invalidate();
    }

    /**
     * Whether the user may drag the lines.
     */
    public void setLrCanrScroll(boolean canScroll) {
        mCanScroll = canScroll;
        if (!canScroll && mShowIndicator) {
            removeCallbacks(mHideIndicator);
            // Turning scroll off while the indicator shows hides it at once instead of waiting for
            // the pending hide.
            mHideIndicator.run();
        }
    }

    public void setOnPlayIndicatorLineListener(OnPlayIndicatorLineListener listener) {
        mIndicatorListener = listener;
    }

    /**
     * Highlights the sentence playing at this time (ms) and moves it to the middle, unless the user
     * is looking through the lines.
     */
    public void updateTime(long time) {
        if (mSentences.isEmpty()) {
            return;
        }
        // Picks the last sentence starting at or before time; the scan stops at the first later
        // one. Example: starts 0, 5000, 9000 and time 6000 give index 1; a time before the first
        // start gives 0.
        int index = 0;
        for (int i = 0; i < mSentences.size(); i++) {
            if (mSentences.get(i).getFromTime() <= time) {
                index = i;
            } else {
                break;
            }
        }
        // An unchanged index needs no redraw, and no animation is restarted on every tick.
        if (index == mCurrentIndex) {
            return;
        }
        mCurrentIndex = index;
        // While the user drags or reviews lines only the highlight changes; the scroll position is
        // left to the user.
        if (!mDragging && !mShowIndicator) {
            scrollTo(index, true);
        } else {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (mSentences.isEmpty()) {
            canvas.drawText(mEmptyContent, centerX, centerY, mNormalPaint);
            return;
        }
        for (int i = 0; i < mSentences.size(); i++) {
            float y = centerY + i * mLineStep - mOffset;
            // Lines more than one step outside the view are not drawn.
            if (y < -mLineStep || y > getHeight() + mLineStep) {
                continue;
            }
            canvas.drawText(mSentences.get(i).getContent(), centerX, y, i == mCurrentIndex ? mCurrentPaint : mNormalPaint);
        }
        if (mShowIndicator) {
            Lrc.Sentence sentence = mSentences.get(centeredIndex());
            String time = LrcHelper.formatTime(sentence.getFromTime());
            float timeWidth = mIndicatorPaint.measureText(time);
            // The rule runs from the left edge to 1.5 time widths from the right; the time text
            // starts at 1.2 widths, leaving a gap, and its baseline drops a third of the text size
            // to sit on the rule.
            canvas.drawLine(0, centerY, getWidth() - timeWidth * 1.5f, centerY, mIndicatorPaint);
            canvas.drawText(time, getWidth() - timeWidth * 1.2f, centerY + mIndicatorPaint.getTextSize() / 3, mIndicatorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down is what lets this view receive the following move and up
                // events.
                mDownY = mLastY = event.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mCanScroll && !mSentences.isEmpty()) {
                    // A drag begins only once the finger moves past the touch slop from the down
                    // point; it shows the indicator and cancels any pending hide and animation.
                    if (!mDragging && Math.abs(event.getY() - mDownY) > mTouchSlop) {
                        mDragging = true;
                        mShowIndicator = true;
                        stopAnimation();
                        removeCallbacks(mHideIndicator);
                    }
                    if (mDragging) {
                        // Moving the finger down lowers mOffset, pulling earlier lines into view;
                        // the offset is clamped between the first line (0) and the last ((size -
                        // 1) * step).
                        mOffset = Math.max(0, Math.min((mSentences.size() - 1) * mLineStep, mOffset - (event.getY() - mLastY)));
                        invalidate();
                    }
                }
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    scrollTo(centeredIndex(), true);
                    postDelayed(mHideIndicator, INDICATOR_HIDE_DELAY);
                } else if (mShowIndicator && Math.abs(event.getY() - getHeight() / 2f) < mLineStep / 2) {
                    Lrc.Sentence sentence = mSentences.get(centeredIndex());
                    removeCallbacks(mHideIndicator);
                    mShowIndicator = false;
                    if (mIndicatorListener != null) {
                        mIndicatorListener.onPlayIndicatorLine(sentence.getFromTime(), sentence.getContent());
                    }
                    invalidate();
                } else {
                    // Any other release, including a swipe while scrolling is off, counts as a
                    // click.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    scrollTo(centeredIndex(), true);
                    postDelayed(mHideIndicator, INDICATOR_HIDE_DELAY);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending hide and the running animation so neither updates a view that has left
        // the window.
        removeCallbacks(mHideIndicator);
        stopAnimation();
        super.onDetachedFromWindow();
    }

    private int centeredIndex() {
        // Nearest line to the middle: mOffset 130 with a step of 50 rounds 2.6 to 3; the clamp
        // keeps the index inside the list.
        int index = Math.round(mOffset / mLineStep);
        return Math.max(0, Math.min(mSentences.size() - 1, index));
    }

    private void scrollTo(int index, boolean animate) {
        stopAnimation();
        float target = index * mLineStep;
        // A view that is not shown jumps straight to the target, since an animation there would
        // not be seen.
        if (!animate || !isShown()) {
            mOffset = target;
            invalidate();
            return;
        }
        // Starts from the current offset, so an interrupted scroll carries on from where it
        // stopped.
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(SCROLL_DURATION);
        mAnimator.addUpdateListener(animation -> {
            mOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }
}
