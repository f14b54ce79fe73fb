/*
 * Reacts to PrivacyState values posted to PrivacyActivity. Each value is compared with
 * Objects.equals against every singleton instance in turn, so a null value matches none of them
 * and falls through. For the unsubscribe case it builds a confirmation dialog. Its two buttons
 * share one Ref.ObjectRef holding that dialog: return dismisses it through DialogDismissListener,
 * and ok hands it and the activity to CancelAccountConfirmListener.
 */
package app.setting.listener;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.example.base.utils.MobileInfoUtils;
import com.belrotix.music.R;
import com.belrotix.setting.ui.PrivacyActivity;

import java.util.Objects;

import kotlin.jvm.internal.Ref;

/**
 * StartInterface, Agree and Skip all open the same settings screen. Unsubscribe shows a confirm
 * dialog only while dialogHelper is set, Finish finishes the activity, and any other state is ignored.
 */
public final class PrivacyStateObserver implements Observer {
    @Override
    public final void onChanged(Object it) {
        PrivacyState state = (PrivacyState) it;
        if (Objects.equals(state, PrivacyState.StartInterfaceState.instance)
                || Objects.equals(state, PrivacyState.AgreeState.instance)
                || Objects.equals(state, PrivacyState.SkipState.instance)) {
            MobileInfoUtils.jumpStartInterface(activity);
        } else if (Objects.equals(state, PrivacyState.UnsubscribeState.instance)) {
            if (activity.dialogHelper != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = LayoutInflater.from(activity).inflate(R.layout.module_setting_dialog_unsubscribe, null);
                TextView contentView = (TextView) dialogView.findViewById(R.id.tv_contents);
                // 开头的 "logo" 四个字符会被替换成警告图标
                SpannableString content = new SpannableString("logo"
                        + "注销账户是不可恢复的操作，操作之前，请确认与账户相关的服务均已进行妥善处理.");
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.module_setting_warn_icon);
                // Drawable bounds start at zero, so without this the ImageSpan would draw nothing.
                // Using the intrinsic size keeps the icon at its natural dimensions.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // The span covers characters 0 to 4, so the four-character placeholder is drawn as
                // the icon. Alignment 2 is ImageSpan.ALIGN_CENTER, and flag 17 is
                // SPAN_INCLUSIVE_EXCLUSIVE.
                content.setSpan(new ImageSpan(drawable, 2), 0, 4, 17);
                // The indices count the placeholder: characters 9 up to 16 are the seven
                // characters from the sixth Chinese character onward, the phrase saying the action
                // cannot be undone, and they are drawn in red.
                content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.module_setting_red_FF5B60)),
                        9, 16, 17);
                // append turns the view's text editable and adds this text after any text the
                // layout already set, keeping both spans.
                contentView.append(content);
                builder.setView(dialogView);
                Ref.ObjectRef dialogRef = new Ref.ObjectRef<>();
                AlertDialog dialog = builder.create();
                // The dialog goes into the ref right after create(); the button listeners read it
                // only when clicked.
                dialogRef.element = dialog;
                ((Button) dialogView.findViewById(R.id.btn_return)).setOnClickListener(new DialogDismissListener(dialogRef));
                ((Button) dialogView.findViewById(R.id.btn_ok)).setOnClickListener(new CancelAccountConfirmListener(activity, dialogRef));
                Window window = ((AlertDialog) dialogRef.element).getWindow();
                if (window != null) {
                    // Color 0 is fully transparent, so only the inflated layout's own background
                    // shows.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                ((AlertDialog) dialogRef.element).show();
            }
        } else if (Objects.equals(state, PrivacyState.FinishState.instance)) {
            activity.finish();
        }
    }

    public PrivacyStateObserver(PrivacyActivity activity) {
        this.activity = activity;
    }

    public final PrivacyActivity activity;
}
