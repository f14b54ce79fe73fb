/*
 * Binds the empty_room_list layout, which has two TextViews under a ConstraintLayout root.
 * Inflating goes through bind, which resolves both children by id. If either is absent, bind
 * throws a NullPointerException carrying that id's resource name.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class EmptyRoomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNoRoom;

  @NonNull
  public final TextView tvNoRoomHint;

  private EmptyRoomListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNoRoom,
      @NonNull TextView tvNoRoomHint) {
    this.rootView = rootView;
    this.tvNoRoom = tvNoRoom;
    this.tvNoRoomHint = tvNoRoomHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params for inflation only; attaching happens through
    // addView when requested.
    View root = inflater.inflate(R.layout.empty_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRoomListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // tv_no_room is checked before tv_no_room_hint. If both are absent, only tv_no_room is
    // reported, because the first failure breaks out at once.
    missingId: {
      id = R.id.tv_no_room;
      TextView tvNoRoom = rootView.findViewById(id);
      if (tvNoRoom == null) {
        break missingId;
      }

      id = R.id.tv_no_room_hint;
      TextView tvNoRoomHint = rootView.findViewById(id);
      if (tvNoRoomHint == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException.
      return new EmptyRoomListBinding((ConstraintLayout) rootView, tvNoRoom, tvNoRoomHint);
    }
    // id here is always the id of the lookup that just failed, since every break follows its own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
