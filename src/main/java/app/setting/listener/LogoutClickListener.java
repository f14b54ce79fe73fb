/*
 * Click handler that shows a fixed toast and then dismisses the dialog held in a shared Kotlin
 * Ref.ObjectRef cell, read at click time rather than at construction.
 */
package app.setting.listener;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.toast.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LogoutClickListener implements View.OnClickListener {
    public final Context context;
    /**
     * Mutable holder for the dialog; its element may still be null when this listener is created
     * and can be filled in afterwards.
     */
    public final Ref.ObjectRef dialog;

    @Override
    public void onClick(View v) {
       
        Context context = this.context;
        Ref.ObjectRef dialog2 = this.dialog;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(dialog2, "$dialog");
       
        ToastUtils.showToastDefault(context, "注销成功");
        
        // The element must be an AlertDialog or null; any other type throws ClassCastException
        // here.
        AppCompatDialog appCompatDialog = (AlertDialog) dialog2.element;
        // If no dialog has been stored yet, the click only shows the toast.
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }
    }


    public LogoutClickListener(Context context, Ref.ObjectRef objectRef) {
        this.context = context;
        this.dialog = objectRef;
    }
}
