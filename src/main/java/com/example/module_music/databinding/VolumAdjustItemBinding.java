/*
 * Wraps the volum_adjust_item layout: a LinearLayout root holding a name TextView and a SeekBar.
 * inflate builds the tree and calls bind, which finds both children by id and stores them in final
 * public fields. A missing child surfaces as one NullPointerException naming its resource.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class VolumAdjustItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final SeekBar itemSeek;

  private VolumAdjustItemBinding(@NonNull LinearLayout rootView, @NonNull TextView itemName,
      @NonNull SeekBar itemSeek) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemSeek = itemSeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumAdjustItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment; the root then has no layout params from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumAdjustItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root, which bind needs; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.volum_adjust_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumAdjustItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // item_name is checked first, so if both children are absent the message names item_name.
    missingId: {
      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_seek;
      SeekBar itemSeek = rootView.findViewById(id);
      if (itemSeek == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a LinearLayout, otherwise a
      // ClassCastException is thrown here.
      return new VolumAdjustItemBinding((LinearLayout) rootView, itemName, itemSeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
