/*
 * Tints every literal occurrence of a keyword in a text with one foreground color and returns the
 * styled copy.
 */
package com.example.base.utils;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextUtil {
    public static final TextUtil INSTANCE = new TextUtil();

    private TextUtil() {
    }

    public static final SpannableString matcherText(String text, String keyword, int colorRes) {
        SpannableString spannableString = new SpannableString(text);
        // The keyword is quoted, so regex characters in it match literally; each match gets its
        // own span, applied inclusive at start and exclusive at end.
        Matcher matcher = Pattern.compile(Pattern.quote(keyword)).matcher(new SpannableString(text));
        while (matcher.find()) {
            spannableString.setSpan(new ForegroundColorSpan(colorRes), matcher.start(), matcher.end(), 17);
        }
        return spannableString;
    }
}
