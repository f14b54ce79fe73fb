package com.belrotix.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root view. The field is non-final and there is no constructor, so it must be
 * assigned before getRoot is used.
 */
public final class HomeItemTitle1LayoutBinding implements ViewBinding {

    @NonNull
    public LinearLayout title1RootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return this.title1RootLayout;
    }

}
