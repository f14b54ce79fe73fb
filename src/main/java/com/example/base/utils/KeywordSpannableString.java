/*
 * Highlights every occurrence of one or more keywords in a fixed text with a foreground color.
 * When a click handler is set, it also adds a clickable span that passes the keyword back.
 * Matching always runs on the constructor's text, and each call adds spans while leaving earlier
 * ones in place.
 */
package com.example.base.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class KeywordSpannableString extends SpannableString {


	/**
	 * When this is null, setKeyword adds only color spans.
	 */
	public GenericCompact.Functor<String,Void>  onClick = null;

	public String originalString = "";

	public KeywordSpannableString(String text, GenericCompact.Functor<String,Void>  onClick) {
		super(text);
		originalString = text;
		this.onClick = onClick;
	}

	public KeywordSpannableString(String text) {
		super(text);
		originalString = text;
		onClick = null;
	}

	public void setKeyword(final String key, final int color, boolean ignoreCase) {
		int keywordColor = color;
		String keyWord = key;
		String source = originalString;
		if(ignoreCase){
			source = originalString.toLowerCase();
			keyWord = key.toLowerCase();
		}
		// 空关键字无法推进查找位置
		if (TextUtils.isEmpty(keyWord)) {
			return;
		}
		int cursor = 0;
		int s = 0;
		// Matches do not overlap, because the cursor moves past each hit: in "aaa" the key "aa" is
		// marked only at index 0.
		while (cursor < source.length() && (s = source.indexOf(keyWord, cursor)) >= 0) {
			int e = s + key.length();
			e = Math.min(e, source.length()+s);
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(keywordColor);
			setSpan(colorSpan, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			if(null != onClick){
				ClickableSpan spanClick = new ClickableSpan() {
					@Override
					public void onClick(@NonNull View view) {
						// The handler gets the key as the caller passed it, not its lowercased
						// form.
						onClick.apply(key);
					}

					@Override
					public void updateDrawState(@NonNull TextPaint ds) {
						ds.setColor(color);//去除超链接中下划线
					}
				};
				setSpan(spanClick, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}


			cursor = s + keyWord.length();
		}
	}


	/**
	 * @param keys 待匹配关键字
	 * @param colors 上面关键字对应的颜色
	 * @param ignoreCase 是否忽略大小写
	 */
	public  void setKeywords(String[] keys, int[] colors, boolean ignoreCase) {
		// Arrays of unequal length add no spans at all.
		if(keys.length != colors.length){
			return;
		}
		String source = originalString;
		if(ignoreCase){
			source.toLowerCase();
		}
		for(int i = 0; i<keys.length; i++){
			setKeyword(keys[i], colors[i], ignoreCase);
		}
	}
}
