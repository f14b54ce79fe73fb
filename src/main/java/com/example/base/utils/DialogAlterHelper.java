/*
 * Builds and shows styled dialogs: one that hosts a caller's view at a given pixel width or size,
 * and fixed-layout confirm and confirm-or-cancel prompts; it also looks up the screen size. Every
 * dialog here is made non-cancelable by back press and outside touch, so it closes only through
 * its own buttons or the caller's code. Button handlers dismiss the dialog first and then run the
 * optional listener, so a listener sees a dialog that is already dismissed.
 */
package com.example.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.belrotix.music.R;

/**
 * 可以自定义布局的对话框
 */
public class DialogAlterHelper {


	/**
	 * 背景透明度
	 *
	 * @param alpha 0.0-1.0
	 */
	private static void backgroundAlpha(Activity activity, float alpha) {
		// The changed alpha only takes effect once the modified attributes are set back on the
		// window on the next line.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha;
		activity.getWindow().setAttributes(lp);
	}

	@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
	private static Point getScreenSizeHighVer(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager manager = activity.getWindowManager();
		Display display = manager.getDefaultDisplay();
		display.getRealMetrics(dm);//获取真实全屏尺寸，包含虚拟键盘
		Point size = new Point();
		size.x = dm.widthPixels;
		size.y = dm.heightPixels;
		return size;
	}

	private static Point getScreenSizeLowVer(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager manager = activity.getWindowManager();
		Display display = manager.getDefaultDisplay();
		display.getMetrics(dm);//过时且不完整
		Point size = new Point();
		size.x = dm.widthPixels;
		size.y = dm.heightPixels;
		return size;
	}

	/**
	 * Always takes the real-metrics path, so the size includes the system bars; the Point built on
	 * the first line is replaced before it is used.
	 */
	public static Point getScrenSize(Activity activity) {
		Point size = new Point();
		size = getScreenSizeHighVer(activity);
		return size;
	}

	/**
	 * 根据传入的宽度，显示一个自定义布局的对话框
	 *
	 * @param activity
	 * @param width
	 * @return
	 */
	public static Dialog showCustomViewDialog(Activity activity, View customView, final int width) {
		Dialog result;
		result = new Dialog(activity, R.style.dialog_style);
		result.setContentView(customView);//这里设置布局
		result.setCancelable(false);//设置为true为阻塞点或边缘出，如果是false，会阻塞反回键

		// Size goes on the window attributes after setContentView and before show, in pixels; a
		// LayoutParams constant such as MATCH_PARENT is also accepted.
		WindowManager.LayoutParams lp = result.getWindow().getAttributes();
		lp.width = width;
		result.getWindow().setAttributes(lp);
		result.setCanceledOnTouchOutside(false);//屏幕外点击不取消
		result.show();
		return result;
	}


	/**
	 * 根据传入的高宽尺寸，显示一个对话框
	 * @param activity
	 * @param customView
	 * @param width
	 * @param height
	 * @return
	 */
	public static Dialog showCustomViewDialog(Activity activity, View customView, final int width, final int height) {
		Dialog result;
		result = new Dialog(activity, R.style.dialog_style);

		result.setContentView(customView);//这里设置布局
		result.setCancelable(false);//设置为true为阻塞点或边缘出，如果是false，会阻塞反回键

		// Same as the width-only variant, except that the height is also fixed rather than left to
		// the window style.
		WindowManager.LayoutParams lp = result.getWindow().getAttributes();
		lp.width = width;
		lp.height = height;
		result.getWindow().setAttributes(lp);
		result.setCanceledOnTouchOutside(false);//屏幕外点击不取消
		result.show();
		return result;
	}


	public interface DismissCallback {
		void onDismiss(View view);
		void onBack(View view);
	}


	/**
	 * 显示一个有确定取消的对语框
	 *
	 * @param msg
	 * @param listener
	 */
	public static Dialog showDoubleButtonDialog(Context context, String msg, View.OnClickListener listener, View.OnClickListener onCancel) {
		Dialog dialog = new Dialog(context, R.style.dialog_style);//这个样式里面不想要什么往里面加就行了
		dialog.setContentView(R.layout.layout_dialog_double_button);//这里设置布局
		dialog.setCanceledOnTouchOutside(false);//屏幕外点击不取消
		dialog.setCancelable(false);
		// The layout must hold tv_msg, btn_cancel and btn_confirm; if one is missing, the lookup
		// returns null and the call that follows throws.
		TextView tv = (TextView) dialog.findViewById(R.id.tv_msg);
		tv.setText(msg);
		View btnCancel = dialog.findViewById(R.id.btn_cancel);
		btnCancel.setOnClickListener(v -> {
			dialog.dismiss();
			// A null listener is allowed: the button then only closes the dialog.
			if (onCancel != null) {
				onCancel.onClick(v);
			}
		});
		View btnConfirm = dialog.findViewById(R.id.btn_confirm);
		btnConfirm.setOnClickListener(v -> {
			dialog.dismiss();
			if (listener != null) {
				listener.onClick(v);
			}
		});
		dialog.show();
		return dialog;
	}


	public static Dialog showExitAppDialog(Context context, View.OnClickListener confirmed, View.OnClickListener cancelListener) {
		Dialog dialog = new Dialog(context, R.style.DialogExit);//这个样式里面不想要什么往里面加就行了
		dialog.setContentView(R.layout.dialog_exit);//这里设置布局
		dialog.setCanceledOnTouchOutside(false);//屏幕外点击不取消
		dialog.setCancelable(false);

		View btnCancel = dialog.findViewById(R.id.btn_cancel);
		btnCancel.setOnClickListener(v -> {
			dialog.dismiss();
			if (cancelListener != null) {
				cancelListener.onClick(v);
			}
		});
		View btnConfirm = dialog.findViewById(R.id.btn_confirm);
		btnConfirm.setOnClickListener(v -> {
			dialog.dismiss();
			if (confirmed != null) {
				confirmed.onClick(v);
			}
		});
		// Unlike the other builders, this one is returned without show(), so the caller decides
		// when to display it.
		return dialog;
	}

	/**
	 * 显示一个只有确定的对语框
	 *
	 * @param msg
	 * @param listener
	 */
	public static Dialog showSingleButtonDialog(Context context, String msg, View.OnClickListener listener) {
		// Same flow as the two-button prompt, with only a confirm button taken from
		// layout_dialog_single_button.
		Dialog dialog = new Dialog(context, R.style.dialog_style);//这个样式里面不想要什么往里面加就行了
		dialog.setContentView(R.layout.layout_dialog_single_button);//这里设置布局
		dialog.setCanceledOnTouchOutside(false);//屏幕外点击不取消
		dialog.setCancelable(false);
		TextView tv = (TextView) dialog.findViewById(R.id.tv_msg);
		tv.setText(msg);

		View btnConfirm = dialog.findViewById(R.id.btn_confirm);
		btnConfirm.setOnClickListener(v -> {
			dialog.dismiss();
			if (listener != null) {
				listener.onClick(v);
			}
		});
		dialog.show();
		return dialog;
	}

}
