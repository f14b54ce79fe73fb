/*
 * Debounces clicks with one shared timestamp: each check reports whether a click came too soon
 * after the last accepted one. A click on a new target (an int tag, a view hash or a string tag)
 * is accepted at once and restarts the timer. The three target kinds are tracked separately, so
 * clear() forgets all of them but leaves the timestamp as it is.
 */
package com.example.base.utils;

import android.text.TextUtils;
import android.view.View;

/**
 * 点击判断工具类
 */

public class ClickUtils {
	private static int sTag = 0;
	private static String sTagString = null;
	private static int sHashCode = 0;

	/**
	 * 上次点击的时间
	 */
	private static long sLastClickTimeMs;


	public static void clear() {
		sTag = 0;
		sHashCode = 0;
		sTagString = null;
	}

	public static boolean isFastClick(int tag) {
		return isFastClick(tag, 800);
	}

	/**
	 * 设置当前所需要点击的目标，如果切换到新的目标，可以立刻相应，  否这在minTimeMS内，只相应固定目标的双击
	 *
	 * @param tag
	 * @param minTimeMS
	 * @return
	 */
	public static boolean isFastClick(int tag, long minTimeMS) {
		if (tag != sTag) {
			sTag = tag;
			sLastClickTimeMs = System.currentTimeMillis();
			return false;
		}
		return isFastClick(minTimeMS);
	}

	public static boolean isFastClick(long minTimeMS) {
		long now = System.currentTimeMillis();
		// A blocked click does not move the timestamp. With minTimeMS 800 and the last accepted
		// click at 1000, clicks at 1500 and 1700 both return true and a click at 1900 is accepted.
		// A clock set back below the stored time also counts as accepted.
		if (now - sLastClickTimeMs <= minTimeMS && now >= sLastClickTimeMs) {
			return true;
		} else {
			sLastClickTimeMs = now;
			return false;
		}
	}

	public static boolean isFastClick(View view) {
		return isFastClick(view, 800);
	}

	/**
	 * 设置当前所需要点击的目标，如果切换到新的目标，可以立刻相应，  否这在minTimeMS内，只相应固定目标的双击
	 *
	 * @param view
	 * @param minTimeMS
	 * @return
	 */
	public static boolean isFastClick(View view, long minTimeMS) {
		int hashCode = 0;
		if (null != view) {
			hashCode = view.hashCode();
		}
		if (hashCode != sHashCode && 0 != hashCode) {
			sHashCode = hashCode;
			sLastClickTimeMs = System.currentTimeMillis();
			return false;
		}
		return isFastClick(minTimeMS);
	}

	public static boolean isFastClick(String tag, long minTimeMS) {
		if (null != tag && !TextUtils.equals(tag, sTagString)) {
			sTagString = tag;
			sLastClickTimeMs = System.currentTimeMillis();
			return false;
		}
		return isFastClick(minTimeMS);
	}
}
