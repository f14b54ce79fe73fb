/*
 * A ClickableSpan whose click sends its stored value, not the clicked characters, to the callback
 * of the ActionSpannableString it was built with.
 */
package app.text.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 点击时把文本交给回调处理
 */
public class LinkSpan extends ClickableSpan {
    public final ActionSpannableString text;
    public final String value;
    public final int color;

    public LinkSpan(ActionSpannableString text, String value, int color) {
        this.text = text;
        this.value = value;
        this.color = color;
    }

    @Override
    public void onClick(@NonNull View widget) {
        text.callback.apply(value);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so ClickableSpan's default link color and underline are skipped and
        // only color is applied.
        ds.setColor(color);
    }
}
