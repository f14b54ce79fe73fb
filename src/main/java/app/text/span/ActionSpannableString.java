/*
 * Spannable text paired with a callback. label keeps the constructor's string, and LinkSpan calls
 * callback when a span is clicked.
 */
package app.text.span;

import android.text.SpannableString;

import com.example.base.utils.GenericCompact;

public class ActionSpannableString extends SpannableString {
    public GenericCompact.Functor<String, Void> callback;
    public String label;

    public ActionSpannableString(String text,GenericCompact.Functor<String, Void> callback) {
        super(text);
        this.label = text;
        this.callback = callback;
    }
}
