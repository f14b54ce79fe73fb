/*
 * Builds a typed holder for the ktv_view_ordered_empty_list layout, whose root is a FrameLayout
 * holding one required TextView. inflate creates the view tree and passes it to bind, which looks
 * up that TextView and keeps it with the root. If the view is absent, bind throws an exception
 * naming its resource.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class KtvViewOrderedEmptyListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvNoRoom;

  private KtvViewOrderedEmptyListBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNoRoom) {
    this.rootView = rootView;
    this.tvNoRoom = tvNoRoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvViewOrderedEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvViewOrderedEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView call does that. A null parent with
    // attachToParent set to true fails with a NullPointerException.
    View root = inflater.inflate(R.layout.ktv_view_ordered_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvViewOrderedEmptyListBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a failure always reports tv_no_room.
    missingId: {
      id = R.id.tv_no_room;
      TextView tvNoRoom = rootView.findViewById(id);
      if (tvNoRoom == null) {
        break missingId;
      }

      // Throws a ClassCastException if the inflated root is not a FrameLayout.
      return new KtvViewOrderedEmptyListBinding((FrameLayout) rootView, tvNoRoom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
