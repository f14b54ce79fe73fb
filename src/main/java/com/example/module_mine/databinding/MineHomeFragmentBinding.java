/*
 * Finds and holds the tab strip and view pager of the `mine_home_fragment` layout, failing fast
 * when either is missing. inflate always builds the layout unattached and then calls bind, so both
 * entry points share the same lookups.
 */
package com.example.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrotix.music.R;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding for layout {@code mine_home_fragment}: the tab strip and the page pager.
 */
public final class MineHomeFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tlTitle;

  @NonNull
  public final ViewPager viewPager;

  public MineHomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tlTitle = tlTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind then casts to LinearLayout; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.mine_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so the error names the missing view.
    missingId: {
      id = R.id.tl_title;
      TabLayout tlTitle = rootView.findViewById(id);
      if (tlTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new MineHomeFragmentBinding((LinearLayout) rootView, tlTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without `view_pager` leaves id at R.id.view_pager, and the message
    // names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
