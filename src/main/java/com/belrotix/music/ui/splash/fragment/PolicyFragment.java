/*
 * Shows the first splash dialog with the user agreement and privacy policy text. onStart takes the
 * message text already in the layout and wraps it in an ActionSpannableString tied to a
 * PolicyLinkFunctor. It colours every occurrence of the two bracketed titles blue and, when the
 * spannable has a callback, also makes them clickable LinkSpans. It then puts the result back in
 * the text view and wires the agree and close buttons to their listeners.
 */
package com.belrotix.music.ui.splash.fragment;

import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrotix.music.R;

import app.text.span.ActionSpannableString;
import app.text.span.LinkSpan;
import app.ui.splash.policy.listener.PolicyAgreeClickListener;
import app.ui.splash.policy.listener.PolicyCloseClickListener;
import app.ui.splash.policy.listener.PolicyLinkFunctor;

import kotlin.jvm.internal.Ref;

/**
 * PolicyFragment
 * 隐私政策协议 协议等弹框
 */
public final class PolicyFragment extends AgreeConfirmDialogFragment {

    public static final int STATE_DEFAULT = 0;

    @Override
    public void onStart() {
        super.onStart();

        Ref.ObjectRef contents = new Ref.ObjectRef<>();
        TextView textView = binding == null ? null : binding.contentsText;
        CharSequence text = textView == null ? null : textView.getText();

        // A null text gives the string "null", which contains neither title, so no span is added.
        String contentsString = String.valueOf(text);

        PolicyLinkFunctor linkFunctor = new PolicyLinkFunctor("《用户协议》", contents, PolicyFragment.this, "《隐私政策》");
        ActionSpannableString spannable = new ActionSpannableString(contentsString, linkFunctor);
        int color = ContextCompat.getColor(requireContext(), R.color.blue_007AFF);

        String[] args = new String[] {"《用户协议》", "《隐私政策》"};
        int[] colors = new int[2];

        for (int i = 0; i < 2; ++i) {
            colors[i] = color;
        }

        spannable.label.toLowerCase();
        int index = 0;
        // Runs once per title. The search is case-insensitive, and each title's colour comes from
        // colors at the same index.
        for (int size = 2; index < size; ++index) {
            String keyword = args[index];
            int spanColor = colors[index];
            String lowerLabel = spannable.label.toLowerCase();
            String lowerKeyword = keyword.toLowerCase();
            int startIndex;
            // 标出内容中每一处关键字
            for (int i = 0; i < lowerLabel.length(); i = startIndex + lowerKeyword.length()) {
                startIndex = lowerLabel.indexOf(lowerKeyword, i);
                if (startIndex < 0) {
                    break;
                }
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(spanColor);
                // Clamped to the label length so a span never runs past the text.
                int endIndex = Math.min(startIndex + keyword.length(), lowerLabel.length());
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not
                // coloured.
                spannable.setSpan(colorSpan, startIndex, endIndex, 33);
                // Without a callback, titles are only coloured, not clickable.
                if (spannable.callback != null) {
                    LinkSpan linkSpan = new LinkSpan(spannable, args[index], spanColor);
                    endIndex = Math.min(startIndex + keyword.length(), lowerLabel.length());
                    spannable.setSpan(linkSpan, startIndex, endIndex, 33);
                }
            }
        }

        textView = binding == null ? null : binding.contentsText;
        if (textView != null) {
            textView.setText(spannable);
        }

        textView = binding == null ? null : binding.contentsText;
        if (textView != null) {
            // Without LinkMovementMethod, taps on the link spans would not reach them.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        textView = binding == null ? null : binding.contentsText;
        if (textView != null) {
            // Sets the tint drawn behind a link while it is pressed.
            textView.setHighlightColor(ContextCompat.getColor(requireContext(), R.color.text_transparent_069));
        }

        Button button = binding == null ? null : binding.agreeButton;
        if (button != null) {
            button.setOnClickListener(new PolicyAgreeClickListener(PolicyFragment.this));
        }

        button = binding == null ? null : binding.disagreeButton;
        if (button != null) {
            button.setOnClickListener(new PolicyCloseClickListener(PolicyFragment.this));
        }
    }
}
