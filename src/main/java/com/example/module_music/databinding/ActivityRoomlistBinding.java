/*
 * Gives typed access to the activity_roomlist layout, whose root is itself a FrameLayout exposed
 * as flRoomList. inflate builds the tree and passes it to bind. bind looks up the two remaining
 * children by ID and throws if either is missing.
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

public final class ActivityRoomlistBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns the root here without a lookup, so getRoot() and
   * flRoomList are interchangeable.
   */
  @NonNull
  public final FrameLayout flRoomList;

  @NonNull
  public final FrameLayout flRoomListFragment;

  @NonNull
  public final TextView tvCreateKtvRoom;

  private ActivityRoomlistBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoomList,
      @NonNull FrameLayout flRoomListFragment, @NonNull TextView tvCreateKtvRoom) {
    this.rootView = rootView;
    this.flRoomList = flRoomList;
    this.flRoomListFragment = flRoomListFragment;
    this.tvCreateKtvRoom = tvCreateKtvRoom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so bind receives the layout root. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_roomlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no ID check for the root itself. The cast alone decides, throwing
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout flRoomList = (FrameLayout) rootView;

      id = R.id.fl_room_list_fragment;
      FrameLayout flRoomListFragment = (FrameLayout) rootView.findViewById(id);
      if (flRoomListFragment == null) {
        break missingId;
      }

      id = R.id.tv_create_ktv_room;
      TextView tvCreateKtvRoom = (TextView) rootView.findViewById(id);
      if (tvCreateKtvRoom == null) {
        break missingId;
      }

      return new ActivityRoomlistBinding((FrameLayout) rootView, flRoomList, flRoomListFragment,
          tvCreateKtvRoom);
    }
    // id still holds the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
