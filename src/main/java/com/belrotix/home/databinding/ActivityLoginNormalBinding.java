/*
 * Abstract data-binding base for the normal login screen layout; a subclass passes in the views it
 * has looked up, and this class keeps three of them as public fields.
 */
package com.belrotix.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginNormalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView privacyCheck;

    @NonNull
    public final RelativeLayout wechatLoginLayout;

    @NonNull
    public final TextView privacyText;

    /**
     * Receives nine views but stores only the privacy check, the WeChat login layout and the
     * privacy text; the other six are accepted and dropped.
     */
    public ActivityLoginNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView privacyCheck, FrameLayout clError, AppCompatImageView ivTopBg,
            ImageView ivWechat, AppCompatImageView logoImg, RelativeLayout wechatLoginLayout, TextView privacyText, TextView tvSubtitle,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.privacyCheck = privacyCheck;
        this.wechatLoginLayout = wechatLoginLayout;
        this.privacyText = privacyText;
    }
}
