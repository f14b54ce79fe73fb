/*
 * View binding for the second sheet item layout: inflate builds the tree, and bind checks ll_home,
 * siv_img, tv_content and tv_tag in that order before wrapping them. It throws for the first view
 * that is missing.
 */
package com.belrotix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.belrotix.music.R;

public final class HomeItemSheet2LayoutBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ShapeableImageView ivCover;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvLable;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * llHome is required by bind but not kept as a field; siv_img becomes ivCover and tv_tag
     * becomes tvLable.
     */
    public HomeItemSheet2LayoutBinding(@NonNull ConstraintLayout rootLayout_, @NonNull LinearLayout llHome,
            @NonNull ShapeableImageView sivImg, @NonNull TextView tvContent, @NonNull TextView tvTag) {
        this.rootLayout = rootLayout_;
        this.ivCover = sivImg;
        this.tvContent = tvContent;
        this.tvLable = tvTag;
    }

    @NonNull
    public static HomeItemSheet2LayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and then uses addView, so a true attachToParent with a null parent
        // throws.
        View root = inflater.inflate(R.layout.home_item_sheet2_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemSheet2LayoutBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup, so the error after break missingId names it.
        int id;
        missingId: {
            id = R.id.ll_home;
            LinearLayout llHome = rootView.findViewById(id);
            if (llHome == null) {
                // A missing ll_home fails binding even though the view is not kept.
                break missingId;
            }

            id = R.id.siv_img;
            ShapeableImageView sivImg = rootView.findViewById(id);
            if (sivImg == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, which throws if the layout root is another type.
            return new HomeItemSheet2LayoutBinding((ConstraintLayout) rootView, llHome, sivImg,
                    tvContent, tvTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix plus the missing view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
