/*
 * Keeps the lyric as a list of timed lines, built from the LyricData sentences with their word
 * timings or else parsed from LRC text. It draws up to four of these lines below an optional
 * label. setCurrentTimeMillis stores the play time and, on the main thread, picks the current
 * line: advancing by exactly one line starts a 300 ms animator whose listeners receive this view,
 * and any other jump switches at once. stopAnimation puts offsets, alpha and text sizes back to
 * rest. The sung share of the current line is shown by drawing the same text again in pink,
 * clipped to that share.
 */
package com.example.commponent.ui.music.lyric;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import lyric.model.LyricData;
import ui.lyric.LyricAnimationEndListener;
import ui.lyric.LyricAnimationUpdateListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * KTV lyric: the line being sung (highlighted as it is sung), the next line and the one after it.
 * When the song reaches the next line the lines move up one place in a short animation, run by
 * LyricAnimationUpdateListener and LyricAnimationEndListener through the public fields below.
 */
public class KTVLyricView extends View {
    private static final long SCROLL_DURATION = 300;
    /**
     * Used to post work from other threads onto the main looper; shared by every instance.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Matches one time tag such as [01:02] or [01:02.50]: minutes, seconds and an optional
     * fraction.
     */
    private static final Pattern LRC_TIME = Pattern.compile("\\[(\\d+):(\\d+)(?:\\.(\\d+))?]");

    // Line being sung
    public final Paint currentLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int currentTextColor = 0xFFFFFFFF;
    public float currentTextSize;
    public float currentLineHeight;
    /**
     * Subtracted from this slot's baseline in onDraw, so a positive value lifts the line;
     * stopAnimation sets all three offsets back to 0.
     */
    public float currentLineOffset;
    /**
     * Index in the line list of the line drawn in the first slot; setupLyric resets it to 0.
     */
    public int currentLineIndex;
    // Next line
    public final Paint normalLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int normalTextColor = 0xCCFFFFFF;
    public float normalTextSize;
    public float normalLineHeight;
    public float normalLineOffset;
    // Later lines, drawn faded
    public final Paint otherLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int otherTextColor = 0xFFFFFFFF;
    /**
     * Resting alpha of the later lines; onDraw restores it after drawing the incoming line with
     * animatedAlpha.
     */
    public int otherTextAlpha = 0x66;
    public float otherTextSize;
    public float otherLineHeight;
    public float otherLineOffset;

    public float lineSpacing;
    /** Alpha of the line coming in at the bottom while the lines move. */
    public int animatedAlpha;
    /**
     * While true, onDraw shows the current line fully highlighted and draws a fourth line.
     */
    public boolean animating;

    private final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Line> mLines = new ArrayList<>();
    private String mDefaultText = "";
    private String mLabel = "";
    /**
     * Added to the play time before every timing lookup; taken from the lyric's
     * getKrcFormatOffset.
     */
    private long mOffset;
    /**
     * Written by setCurrentTimeMillis on any thread and read on the main thread by the posted work
     * and by onDraw.
     */
    private volatile long mTimeMillis;
    /**
     * The running move animator, or null. stopAnimation removes its listeners before cancelling
     * it.
     */
    private ValueAnimator mAnimator;

    /**
     * Times are in ms on the offset time scale. The word arrays are parallel, their offsets count
     * from the line start, and they are null for LRC lines.
     */
    private static class Line {
        long start;
        long duration;
        String text;
        long[] wordOffsets;
        long[] wordDurations;
    }

    public KTVLyricView(Context context) {
        this(context, null);
    }

    public KTVLyricView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KTVLyricView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every paint is centred on centerX, and the highlight clip in onDraw depends on this.
        for (Paint paint : new Paint[]{currentLinePaint, normalLinePaint, otherLinePaint, mHighlightPaint, mHintPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
        }
        mHighlightPaint.setColor(0xFFFF3571);
        mHintPaint.setColor(normalTextColor);
        currentLinePaint.setColor(currentTextColor);
        normalLinePaint.setColor(normalTextColor);
        otherLinePaint.setColor(otherTextColor);
        otherLinePaint.setAlpha(otherTextAlpha);
        // Each size setter also recomputes that slot's line height, which onDraw uses to place the
        // baselines.
        setHighLightTextSizeSp(18);
        setDefaultTextSizeSp(14);
        setShaderTextSizeSp(14);
        setHintTextSizeSp(14);
        setLineSpaceDp(10);
    }

    public void setHighLightTextSizeSp(int sp) {
        currentTextSize = sp(sp);
        currentLinePaint.setTextSize(currentTextSize);
        currentLineHeight = lineHeight(currentLinePaint);
        redraw();
    }

    public void setDefaultTextSizeSp(int sp) {
        normalTextSize = sp(sp);
        normalLinePaint.setTextSize(normalTextSize);
        normalLineHeight = lineHeight(normalLinePaint);
        redraw();
    }

    public void setShaderTextSizeSp(int sp) {
        otherTextSize = sp(sp);
        otherLinePaint.setTextSize(otherTextSize);
        otherLineHeight = lineHeight(otherLinePaint);
        redraw();
    }

    public void setHintTextSizeSp(int sp) {
        mHintPaint.setTextSize(sp(sp));
        redraw();
    }

    public void setLineSpaceDp(int dp) {
        lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        redraw();
    }

    /** Text shown while there is no lyric. */
    public void setDefaultText(String text) {
        mDefaultText = text == null ? "" : text;
        redraw();
    }

    /** Small label drawn above the lines; blank hides it. */
    public void setLabel(String label) {
        mLabel = label == null ? "" : label;
        redraw();
    }

    /**
     * Takes the timed lines of the lyric, or else the lines of its LRC text; starts at the first line.
     */
    public void setupLyric(LyricData lyric) {
        // The line list is built on the main thread, where onDraw reads it.
        runOnMain(() -> {
            // The old animator's listeners are removed before it is cancelled, so its end callback
            // cannot run against the new lines.
            stopAnimation();
            mLines.clear();
            mOffset = 0;
            if (lyric != null) {
                mOffset = lyric.getKrcFormatOffset();
                // Sentences take precedence; the LRC text is parsed only when the sentence list is
                // null or empty.
                if (lyric.getLines() != null && !lyric.getLines().isEmpty()) {
                    for (LyricData.LyricSentence sentence : lyric.getLines()) {
                        Line line = new Line();
                        line.start = sentence.getBeginTime();
                        line.duration = sentence.getDuration();
                        line.text = sentence.getContent() == null ? "" : sentence.getContent();
                        List<LyricData.LyricWord> words = sentence.getWords();
                        // A sentence without words keeps null arrays, so sungFraction spreads its
                        // duration evenly over the text.
                        if (words != null && !words.isEmpty()) {
                            line.wordOffsets = new long[words.size()];
                            line.wordDurations = new long[words.size()];
                            for (int i = 0; i < words.size(); i++) {
                                line.wordOffsets[i] = words.get(i).getOffset();
                                line.wordDurations[i] = words.get(i).getDuration();
                            }
                        }
                        mLines.add(line);
                    }
                } else {
                    parseLrc(lyric.getLrcFormat());
                }
            }
            currentLineIndex = 0;
            lineAt(mTimeMillis);
            redraw();
        });
    }

    /**
     * Moves the lyric to the play position: the sung part of the line grows, and reaching the next
     * line moves the lines up.
     */
    public void setCurrentTimeMillis(long timeMillis) {
        // The time is stored before posting, so queued posts and onDraw all read the latest value.
        mTimeMillis = timeMillis;
        runOnMain(() -> {
            int index = lineAt(mTimeMillis);
            // If the line is unchanged, only the highlight grows. While the move runs, the next
            // line counts as reached, so repeated ticks do not restart the animation.
            if (index == currentLineIndex || (animating && index == currentLineIndex + 1)) {
                redraw();
                return;
            }
            stopAnimation();
            if (index == currentLineIndex + 1) {
                animating = true;
                mAnimator = ValueAnimator.ofFloat(0f, 1f);
                mAnimator.setDuration(SCROLL_DURATION);
                mAnimator.addUpdateListener(new LyricAnimationUpdateListener(this));
                // The end listener is given the target index; currentLineIndex is not changed
                // here.
                mAnimator.addListener(new LyricAnimationEndListener(this, index));
                mAnimator.start();
            } else {
                currentLineIndex = index;
                redraw();
            }
        });
    }

    /**
     * Lets redraw be requested from any thread.
     */
    public void redraw() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate();
        } else {
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre of the content area: width 300 with padding 20 left and 40 right gives
        // (300+20-40)/2 = 140.
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float top = getPaddingTop();
        // A blank label takes no space. Otherwise it sits one hint line height below the padding
        // and pushes the lyric down by one line spacing.
        if (!TextUtils.isEmpty(mLabel.trim())) {
            top += lineHeight(mHintPaint);
            canvas.drawText(mLabel, centerX, top, mHintPaint);
            top += lineSpacing;
        }
        // With no lines, only the default text is drawn, one hint line height further down.
        if (mLines.isEmpty()) {
            canvas.drawText(mDefaultText, centerX, top + lineHeight(mHintPaint), mHintPaint);
            return;
        }
        // Each baseline is the previous one plus the spacing plus that slot's line height; the
        // incoming slot reuses the height of the later lines.
        float currentBase = top + currentLineHeight;
        float normalBase = currentBase + lineSpacing + normalLineHeight;
        float otherBase = normalBase + lineSpacing + otherLineHeight;
        float incomingBase = otherBase + lineSpacing + otherLineHeight;

        Line current = line(currentLineIndex);
        if (current != null) {
            float y = currentBase - currentLineOffset;
            canvas.drawText(current.text, centerX, y, currentLinePaint);
            // During the move the outgoing line shows as fully sung, because the time now belongs
            // to the next line.
            float sung = animating ? 1f : sungFraction(current, mTimeMillis + mOffset);
            if (sung > 0) {
                float width = currentLinePaint.measureText(current.text);
                float left = centerX - width / 2;
                // The highlight paint takes the current paint's actual size each frame, so both
                // drawings of the text line up.
                mHighlightPaint.setTextSize(currentLinePaint.getTextSize());
                canvas.save();
                // The clip spans the sung share of the text width: at width 200 and sung 0.25, the
                // pink shows over the left 50 px and the white drawing underneath shows the rest.
                canvas.clipRect(left, y - currentLineHeight - lineSpacing, left + width * sung, y + currentLineHeight);
                canvas.drawText(current.text, centerX, y, mHighlightPaint);
                canvas.restore();
            }
        }
        Line next = line(currentLineIndex + 1);
        if (next != null) {
            canvas.drawText(next.text, centerX, normalBase - normalLineOffset, normalLinePaint);
        }
        Line after = line(currentLineIndex + 2);
        if (after != null) {
            canvas.drawText(after.text, centerX, otherBase - otherLineOffset, otherLinePaint);
        }
        Line incoming = line(currentLineIndex + 3);
        // The fourth line is drawn only during the move, using animatedAlpha; the resting alpha is
        // then put back for the next frame.
        if (animating && incoming != null) {
            otherLinePaint.setAlpha(animatedAlpha);
            canvas.drawText(incoming.text, centerX, incomingBase - otherLineOffset, otherLinePaint);
            otherLinePaint.setAlpha(otherTextAlpha);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator from driving a view that has left the window.
        stopAnimation();
        super.onDetachedFromWindow();
    }

    private Line line(int index) {
        // An out-of-range index gives null, so slots past the last line are skipped.
        return index >= 0 && index < mLines.size() ? mLines.get(index) : null;
    }

    /** Index of the last line begun at this time (0 before the first). */
    private int lineAt(long timeMillis) {
        // The scan stops at the first line with a later start, so it relies on the lines being in
        // start order. For starts 0, 5000 and 9000, time 6000 gives 1 and time -1 gives 0.
        long time = timeMillis + mOffset;
        int index = 0;
        for (int i = 0; i < mLines.size(); i++) {
            if (mLines.get(i).start <= time) {
                index = i;
            } else {
                break;
            }
        }
        return index;
    }

    /** Share of the line sung at this time, by its words' timing when it has them. */
    private static float sungFraction(Line line, long time) {
        long elapsed = time - line.start;
        // Before the line starts, nothing is sung.
        if (elapsed <= 0) {
            return 0f;
        }
        if (line.wordOffsets != null) {
            int count = line.wordOffsets.length;
            float words = 0;
            for (int i = 0; i < count; i++) {
                // The first word that has not started ends the scan. A finished or zero-length
                // word counts as 1, and a started word counts its share. For 4 words at offsets 0,
                // 500, 1000 and 1500, each 500 ms long, elapsed 1250 sums 1 + 1 + 0.5 = 2.5,
                // giving 2.5/4 = 0.625.
                long wordElapsed = elapsed - line.wordOffsets[i];
                if (wordElapsed <= 0) {
                    break;
                }
                long duration = line.wordDurations[i];
                words += duration <= 0 || wordElapsed >= duration ? 1f : (float) wordElapsed / duration;
            }
            return Math.min(1f, words / count);
        }
        // A zero duration, as on the last LRC line, counts as fully sung at once.
        return line.duration <= 0 ? 1f : Math.min(1f, (float) elapsed / line.duration);
    }

    private void parseLrc(String lrc) {
        if (TextUtils.isEmpty(lrc)) {
            return;
        }
        // Rows are split on LF or CRLF.
        for (String row : lrc.split("\\r?\\n")) {
            Matcher matcher = LRC_TIME.matcher(row);
            List<Long> times = new ArrayList<>();
            int textStart = 0;
            // Only tags packed at the start of a row count. So [00:10][00:20]Hi adds two lines
            // with the same text, and a row with no leading time tag adds no line.
            while (matcher.find() && matcher.start() == textStart) {
                long fraction = 0;
                String digits = matcher.group(3);
                if (digits != null) {
                    // The fraction is scaled by its digit count: .5 is 500 and .25 is 250, so
                    // [01:02.25] gives 60000 + 2000 + 250 = 62250 ms.
                    fraction = Long.parseLong(digits) * (digits.length() == 2 ? 10 : digits.length() == 1 ? 100 : 1);
                }
                times.add(Long.parseLong(matcher.group(1)) * 60000 + Long.parseLong(matcher.group(2)) * 1000 + fraction);
                textStart = matcher.end();
            }
            String text = row.substring(textStart).trim();
            for (Long time : times) {
                Line line = new Line();
                line.start = time;
                line.text = text;
                mLines.add(line);
            }
        }
        // Sorting interleaves lines from rows with several tags. Each line then lasts until the
        // next one starts, and the last line lasts 0.
        mLines.sort((a, b) -> Long.compare(a.start, b.start));
        for (int i = 0; i < mLines.size(); i++) {
            Line next = line(i + 1);
            mLines.get(i).duration = next == null ? 0 : next.start - mLines.get(i).start;
        }
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.removeAllUpdateListeners();
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        // The reset runs even when there is no animator, so a move cut short leaves no shifted,
        // faded or resized lines.
        animating = false;
        currentLineOffset = 0;
        normalLineOffset = 0;
        otherLineOffset = 0;
        animatedAlpha = 0;
        currentLinePaint.setTextSize(currentTextSize);
        normalLinePaint.setTextSize(normalTextSize);
        otherLinePaint.setTextSize(otherTextSize);
    }

    /**
     * Runs at once on the main thread; from any other thread the work is posted and runs after
     * earlier posts.
     */
    private void runOnMain(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            MAIN.post(work);
        }
    }

    private float sp(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /**
     * Ascent-to-descent height of the paint's font, used as the height of one line slot.
     */
    private static float lineHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }
}
