/*
 * Highlights every occurrence of keywords in a fixed string with color spans, and optionally click
 * spans that pass the keyword to a callback. originalString is the text matched against.
 * setKeyword scans it from left to right, and setKeywords calls setKeyword once per keyword-color
 * pair in array order.
 */
package com.example.module_music.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.example.base.utils.GenericCompact;

public class SongSpannableString extends SpannableString {

    /**
     * Kept apart from the spannable content so that matching can lowercase a copy without changing
     * the displayed text.
     */
    public String originalString = "";
    public GenericCompact.Functor<String, Void> onClick = null;

    public SongSpannableString(String res) {
        super(res);
        originalString = res;
        onClick = null ;
    }

    public SongSpannableString(String res,GenericCompact.Functor<String, Void> clickListener) {
        super(res);
        originalString = res;
        onClick = clickListener ;
    }


    /**
     * Example: for text "Love love" and keyword "love", ignoreCase gives spans at 0–4 and 5–9;
     * without ignoreCase only 5–9 is highlighted. An empty keyword returns at once.
     */
    public void setKeyword(final String keyword, final @ColorInt int color, boolean ignoreCase) {

        String stringToBeChanged2 = originalString;

        if (ignoreCase) {
            stringToBeChanged2 = stringToBeChanged2.toLowerCase();
        }

        String keywordToBeChanged2 = keyword;

        if (ignoreCase) {
            keywordToBeChanged2 = keyword.toLowerCase();
        }

        // 空关键字无法前进，直接返回
        if (keywordToBeChanged2.isEmpty()) {
            return;
        }

        int index = 0;
        int indexEnd = 0;
        int cur = 0;

        // cur jumps past each match, so matches never overlap: "aaa" with keyword "aa" highlights
        // only 0–2.
        while (cur < stringToBeChanged2.length() && (index = stringToBeChanged2.indexOf(keywordToBeChanged2, cur)) >= 0) {

            setSpan(new ForegroundColorSpan(color), index, Math.min(keyword.length() + index, stringToBeChanged2.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (this.onClick != null) {
                // The click span gets taps only when the hosting TextView uses a link movement
                // method. updateDrawState sets the keyword color without calling super, so the
                // default link style is not applied.
                setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View v) {
                        SongSpannableString.this.onClick.apply(keyword);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                    }

                }, index, Math.min(keyword.length() + index, stringToBeChanged2.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            indexEnd = index + keywordToBeChanged2.length();
            cur = indexEnd;

        }
    }

    /**
     * Mismatched array lengths make the whole call do nothing.
     */
    public void setKeywords(String[] keyword, int[] color, boolean ignoreCase) {

        if (keyword.length != color.length) {
            return;
        }

        String stringToBeChanged2 = originalString;

        if (ignoreCase) {
            stringToBeChanged2 = stringToBeChanged2.toLowerCase();
        }


        for (int i = 0; i < keyword.length; i++) {
            setKeyword(keyword[i], color[i], ignoreCase);
        }

    }

}
