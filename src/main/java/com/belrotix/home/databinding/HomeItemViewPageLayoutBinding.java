/*
 * View binding for the home item that holds a tab strip and a ViewPager. bind finds ll_more,
 * tl_type, tv_title and vp_song by id and throws for the first one missing; the constructor keeps
 * all of them but the title as fields.
 */
package com.belrotix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.belrotix.music.R;

public final class HomeItemViewPageLayoutBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout rlMore;

    @NonNull
    public final TabLayout tlType;

    @NonNull
    public final ViewPager vpSong;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * tvTitle is accepted but not stored, and ll_more is kept under the name rlMore.
     */
    public HomeItemViewPageLayoutBinding(@NonNull LinearLayout rootLayout_,
            @NonNull LinearLayout llMore, @NonNull TabLayout tlType, @NonNull TextView tvTitle,
            @NonNull ViewPager vpSong) {
        this.rootLayout = rootLayout_;
        this.rlMore = llMore;
        this.tlType = tlType;
        this.vpSong = vpSong;
    }

    @NonNull
    public static HomeItemViewPageLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached; when attachToParent is true the view is added with addView, so parent
        // must not be null then.
        View root = inflater.inflate(R.layout.home_item_view_page_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemViewPageLayoutBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so the code after the block reports the one that was missing.
        int id;
        missingId: {
            id = R.id.ll_more;
            LinearLayout llMore = rootView.findViewById(id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.tl_type;
            TabLayout tlType = rootView.findViewById(id);
            if (tlType == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // tv_title must exist for binding to succeed, even though it is not kept.
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vp_song;
            ViewPager vpSong = rootView.findViewById(id);
            if (vpSong == null) {
                break missingId;
            }

            // The root view must be a LinearLayout, or the cast throws.
            return new HomeItemViewPageLayoutBinding((LinearLayout) rootView, llMore, tlType,
                    tvTitle, vpSong);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
