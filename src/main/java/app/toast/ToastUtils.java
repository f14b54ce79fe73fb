/*
 * Builds custom toasts: each show method inflates the toast_dialog layout, fills its text, sets up
 * the image, stores the view in the static toastView and calls showToastView, which wraps it in a
 * new centered long-duration Toast. Methods without a Context parameter take the application
 * context from App. Because toastView is shared and written just before showToastView reads it,
 * the two steps must run back to back on one thread, or another call could replace the view in
 * between.
 */
package app.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.base.base.App;
import com.belrotix.music.R;

/** Toast helpers. */
public final class ToastUtils {
    /**
     * Last inflated toast layout; only showToastView reads it, and each show method replaces it
     * right before calling that.
     */
    public static View toastView;

    // The show* methods all inflate the toast layout and show it through showToastView; they differ
    // in whether a null context is ignored, in the text gravity and in whether the image is shown.
    public static void showToast(Context context, String content) {
        if (context == null) return;
        View inflate = LayoutInflater.from(context).inflate(R.layout.toast_dialog, null);
        TextView textView = inflate.findViewById(R.id.tv_content);
        ImageView imageView = inflate.findViewById(R.id.img);
        // Null or empty content leaves the layout's own text in place.
        if (!TextUtils.isEmpty(content)) textView.setText(content);
        // 17 is Gravity.CENTER, so the text is centered, and the image stays visible with the
        // search icon.
        textView.setGravity(17);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.ic_home_search);
        // Must be set before showToastView, which reads this static field rather than taking the
        // view as a parameter.
        toastView = inflate;
        showToastView(context);
    }

    public static void showToastSafe(Context context, String content) {
        if (context == null) return;
        View inflate = LayoutInflater.from(context).inflate(R.layout.toast_dialog, null);
        TextView textView = inflate.findViewById(R.id.tv_content);
        ImageView imageView = inflate.findViewById(R.id.img);
        if (!TextUtils.isEmpty(content)) textView.setText(content);
        textView.setGravity(17);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.ic_home_search);
        toastView = inflate;
        showToastView(context);
    }

    public static void showErrorToast(Context context, String content) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.toast_dialog, null);
        TextView textView = inflate.findViewById(R.id.tv_content);
        ImageView imageView = inflate.findViewById(R.id.img);
        if (!TextUtils.isEmpty(content)) textView.setText(content);
        textView.setGravity(17);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.ic_home_search);
        toastView = inflate;
        showToastView(context);
    }

    public static void showToastDefault(Context context, String content) {
        if (context == null) return;
        View inflate = LayoutInflater.from(context).inflate(R.layout.toast_dialog, null);
        TextView textView = inflate.findViewById(R.id.tv_content);
        ImageView imageView = inflate.findViewById(R.id.img);
        if (!TextUtils.isEmpty(content)) textView.setText(content);
        textView.setGravity(17);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.mipmap.ic_home_search);
        toastView = inflate;
        showToastView(context);
    }

    public static void showResToast(int content) {
        Context context = App.getContext();
        // The resource id is turned into text through the application context, so no caller
        // context is needed.
        String text = App.getContext().getString(content);
        View inflate = LayoutInflater.from(context).inflate(R.layout.toast_dialog, null);
        TextView textView = inflate.findViewById(R.id.tv_content);
        ImageView imageView = inflate.findViewById(R.id.img);
        if (!TextUtils.isEmpty(text)) textView.setText(text);
        textView.setGravity(17);
        imageView.setVisibility(View.VISIBLE);
        // Gravity 19 (Gravity.LEFT | Gravity.CENTER_VERTICAL) replaces the centering set above,
        // and GONE hides the image, so this toast shows left-aligned text only.
        textView.setGravity(19);
        imageView.setVisibility(View.GONE);
        toastView = inflate;
        showToastView(App.getContext());
    }

    public static void showLeftToast(Context context, String content) {
        if (context == null) return;
        View inflate = LayoutInflater.from(context).inflate(R.layout.toast_dialog, null);
        TextView textView = inflate.findViewById(R.id.tv_content);
        ImageView imageView = inflate.findViewById(R.id.img);
        if (!TextUtils.isEmpty(content)) textView.setText(content);
        textView.setGravity(17);
        imageView.setVisibility(View.VISIBLE);
        // Same override as in showResToast: left-aligned text with the image hidden.
        textView.setGravity(19);
        imageView.setVisibility(View.GONE);
        toastView = inflate;
        showToastView(context);
    }

    /**
     * Takes a plain string rather than a resource id and shows it left-aligned with no image,
     * using the application context.
     */
    public static void showLeftResToast(String content) {
        Context context = App.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.toast_dialog, null);
        TextView textView = inflate.findViewById(R.id.tv_content);
        ImageView imageView = inflate.findViewById(R.id.img);
        if (!TextUtils.isEmpty(content)) textView.setText(content);
        textView.setGravity(17);
        imageView.setVisibility(View.VISIBLE);
        textView.setGravity(19);
        imageView.setVisibility(View.GONE);
        toastView = inflate;
        showToastView(App.getContext());
    }

    /**
     * Multiplies dp by screen density and adds 0.5 before the int cast truncates, which rounds to
     * nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px; a null context yields 0.
     */
    public static int dpToPx(Context context, float dp) {
        if (context != null) {
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }
        return 0;
    }

    public static void showToastView(Context context) {
        // A null context drops the toast without showing it; toastView keeps the last inflated
        // view.
        if (context == null) return;
        // Each call creates and shows its own Toast, so consecutive calls each produce a separate
        // toast.
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        toast.show();
    }
}
