/*
 * When a line-change animation ends, commits the target line index. It then resets the lyric
 * view's three paints to their resting sizes, colors and alpha, and zeroes the offsets, the
 * animated alpha and the animating flag before redrawing. The version field holds the target line
 * index. If the view already shows that index, nothing is reset.
 */
package ui.lyric;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.example.commponent.ui.music.lyric.KTVLyricView;

public class LyricAnimationEndListener extends AnimatorListenerAdapter {
    public final KTVLyricView lyricView;
    public final int version;

    public LyricAnimationEndListener(KTVLyricView lyricView, int version) {
        this.lyricView = lyricView;
        this.version = version;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        KTVLyricView ktvLyric = lyricView;
        if (ktvLyric.currentLineIndex != version) {
            ktvLyric.currentLineIndex = version;
            ktvLyric.normalLinePaint.setTextSize(ktvLyric.normalTextSize);
            ktvLyric.currentLinePaint.setTextSize(ktvLyric.currentTextSize);
            ktvLyric.otherLinePaint.setTextSize(ktvLyric.otherTextSize);

            ktvLyric.normalLineOffset = 0;
            ktvLyric.currentLineOffset = 0;
            ktvLyric.otherLineOffset = 0;
            ktvLyric.animatedAlpha = 0;

            ktvLyric.normalLinePaint.setColor(ktvLyric.normalTextColor);
            ktvLyric.currentLinePaint.setColor(ktvLyric.currentTextColor);
            ktvLyric.otherLinePaint.setColor(ktvLyric.otherTextColor);

            ktvLyric.otherLinePaint.setAlpha(ktvLyric.otherTextAlpha);
            ktvLyric.animating = false;

            ktvLyric.redraw();
        }
    }
}
