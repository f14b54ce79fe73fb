/*
 * Provides two static activity helpers. The first treats a null, destroyed or finishing activity
 * as invalid. The second puts a single clickable image button at the right end of an activity's
 * support action bar, as its custom view.
 */
package com.example.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class ActivityHelper {

	public static boolean isInvalidActivity(Activity activity) {
		return null == activity || activity.isDestroyed() || activity.isFinishing();
	}

	public static void setRightItemOnActionBar(AppCompatActivity activity, int right, View.OnClickListener onClickListener){

		ActionBar actionBar = activity.getSupportActionBar();
		// An activity without a support action bar gets nothing, and the listener is never
		// attached.
		if(null == actionBar)return;

		// Custom views are only drawn when DISPLAY_SHOW_CUSTOM is on; the mask limits the change
		// to that flag, so other display options keep their state.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM,ActionBar.DISPLAY_SHOW_CUSTOM);

		ImageButton rightImageButton = new ImageButton(activity);
		rightImageButton.setBackgroundColor(Color.TRANSPARENT);
		rightImageButton.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		rightImageButton.setImageResource(right);


		LinearLayout.LayoutParams customViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setLayoutParams(customViewParams);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);

		linearLayout.setGravity(Gravity.CENTER_VERTICAL| Gravity.RIGHT);
		linearLayout.addView(rightImageButton);

		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
		ActionBar.LayoutParams ABLayoutParams = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.WRAP_CONTENT,
				ActionBar.LayoutParams.MATCH_PARENT);
		// Right gravity on both the layout and its action bar params pins the button to the
		// trailing edge, and setCustomView replaces any custom view set earlier.
		ABLayoutParams.gravity = Gravity.RIGHT;
		actionBar.setCustomView(linearLayout,ABLayoutParams);

		rightImageButton.setOnClickListener(onClickListener);
	}

}
