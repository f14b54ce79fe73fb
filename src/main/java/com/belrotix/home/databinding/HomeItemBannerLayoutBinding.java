/*
 * View binding whose root is the public, non-final LinearLayout field; getRoot returns whatever
 * view has been assigned there.
 */
package com.belrotix.home.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeItemBannerLayoutBinding implements ViewBinding {

    @NonNull
    public LinearLayout bannerRootLayout;

    @Override
    @NonNull
    public View getRoot() {
        return this.bannerRootLayout;
    }

}
