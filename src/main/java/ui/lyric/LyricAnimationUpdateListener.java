/*
 * On each animation frame, interpolates the lyric view's three paint sizes, their vertical offsets
 * and the animated alpha by the animated fraction, then redraws. The normal and other lines grow
 * toward the current size while the current line shrinks toward the normal size.
 */
package ui.lyric;

import android.animation.ValueAnimator;

import com.example.commponent.ui.music.lyric.KTVLyricView;

public class LyricAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final KTVLyricView lyricView;

    public LyricAnimationUpdateListener(KTVLyricView lyricView) {
        this.lyricView = lyricView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        KTVLyricView ktvLyric = lyricView;

        // 更新字体大小
        ktvLyric.normalLinePaint.setTextSize(ktvLyric.normalTextSize + (ktvLyric.currentTextSize - ktvLyric.normalTextSize) * animation.getAnimatedFraction());
        // Example: current size 20 and normal size 14 at fraction 0.5 give 20 + (14-20)*0.5 = 17.
        ktvLyric.currentLinePaint.setTextSize(ktvLyric.currentTextSize + (ktvLyric.normalTextSize - ktvLyric.currentTextSize) * animation.getAnimatedFraction());
        ktvLyric.otherLinePaint.setTextSize(ktvLyric.otherTextSize + (ktvLyric.currentTextSize - ktvLyric.otherTextSize) * animation.getAnimatedFraction());

        // 更新平移距离
        ktvLyric.normalLineOffset = (ktvLyric.normalLineHeight + ktvLyric.lineSpacing) * animation.getAnimatedFraction();
        // Each offset grows from 0 to its line height plus lineSpacing; the end listener sets it
        // back to 0 once the new line index is committed.
        ktvLyric.currentLineOffset = (ktvLyric.currentLineHeight + ktvLyric.lineSpacing) * animation.getAnimatedFraction();
        ktvLyric.otherLineOffset = (ktvLyric.otherLineHeight + ktvLyric.lineSpacing) * animation.getAnimatedFraction();

        // 更新透明度
        ktvLyric.animatedAlpha = (int) (ktvLyric.otherTextAlpha * animation.getAnimatedFraction());

        // The alpha above rises from 0 to otherTextAlpha, and the end listener resets it to 0.
        ktvLyric.redraw();
    }
}
