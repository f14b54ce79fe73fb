/*
 * Modal message dialog with a title, a body text and two buttons, built from a layout passed in by
 * the caller. That layout needs views with the title, content, cancel and confirm ids. The
 * constructor already shows the dialog, so callers set texts and listeners on a dialog that is
 * already visible.
 */
package com.example.module_music.ui.ktvroom.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.module_music.R;

import tracker.view.click.monitor.TouchMonitor;

public class MessageDialog extends Dialog {

    private TextView mTitle, mContent;
    private Button mCancelButton, mConfirmButton;

    public MessageDialog(@NonNull Context context, int resLayout) {
        this(context, R.style.MessageDialogStyle, resLayout);
    }

    private MessageDialog(@NonNull Context context, int themeResId, int resLayout) {
        super(context, themeResId);
        init(context, resLayout);
    }

    private void init(Context context, int resLayout) {
        final Window window = getWindow();
        if (window != null) {
            window.setContentView(resLayout);
            mTitle = window.findViewById(R.id.title);
            mContent = window.findViewById(R.id.content);
            mCancelButton = window.findViewById(R.id.cancel);
            mConfirmButton = window.findViewById(R.id.confirm);
        }
        // Back press and outside touches cannot close it, so the buttons are the only way out. A
        // listener that does not dismiss leaves the dialog open.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        show();
    }

    public void setMsgTitle(String title) {
        mTitle.setText(title);
    }

    public void setMsgContent(String content) {
        mContent.setText(content);
    }

    public void setLeftBtnContent(String leftContent) {
        // The left-button text goes to the confirm button, and the right-button text goes to the
        // cancel button.
        mConfirmButton.setText(leftContent);
    }

    public void setRightBtnContent(String rightContent) {
        mCancelButton.setText(rightContent);
    }

    public void setCancelListener(final View.OnClickListener listener) {
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the click for the tracker before passing it on to the caller's listener.
                TouchMonitor.recordClick(v);
                listener.onClick(v);
            }
        });
    }

    public void setSureListener(final View.OnClickListener listener) {
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchMonitor.recordClick(v);
                listener.onClick(v);
            }
        });
    }
}
