/*
 * Binds the item_room_list layout: two ImageViews and four TextViews under a ConstraintLayout
 * root, which is also exposed as clRoomListItem. inflate builds the tree and passes the root to
 * bind. bind takes clRoomListItem straight from the root, with no lookup, and resolves the six
 * children by id. The first child not found ends in a NullPointerException naming its resource.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class ItemRoomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout clRoomListItem;

  @NonNull
  public final ImageView ivTotalGuest;

  @NonNull
  public final ImageView ivTotalPeople;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvSeparator;

  @NonNull
  public final TextView tvTotalGuest;

  @NonNull
  public final TextView tvTotalPeople;

  /**
   * Only bind calls this; clRoomListItem and rootView arrive as the same instance.
   */
  private ItemRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoomListItem, @NonNull ImageView ivTotalGuest,
      @NonNull ImageView ivTotalPeople, @NonNull TextView tvRoomName, @NonNull TextView tvSeparator,
      @NonNull TextView tvTotalGuest, @NonNull TextView tvTotalPeople) {
    this.rootView = rootView;
    this.clRoomListItem = clRoomListItem;
    this.ivTotalGuest = ivTotalGuest;
    this.ivTotalPeople = ivTotalPeople;
    this.tvRoomName = tvRoomName;
    this.tvSeparator = tvSeparator;
    this.tvTotalGuest = tvTotalGuest;
    this.tvTotalPeople = tvTotalPeople;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, with attachment done by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      // The root itself serves as clRoomListItem, so no lookup runs and this view can never be the
      // one reported missing. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clRoomListItem = (ConstraintLayout) rootView;

      // The six lookups run in the order iv_total_guest, iv_total_people, tv_room_name,
      // tv_separator, tv_total_guest, tv_total_people. The first absent view breaks out with id
      // naming it.
      id = R.id.iv_total_guest;
      ImageView ivTotalGuest = rootView.findViewById(id);
      if (ivTotalGuest == null) {
        break missingId;
      }

      id = R.id.iv_total_people;
      ImageView ivTotalPeople = rootView.findViewById(id);
      if (ivTotalPeople == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_separator;
      TextView tvSeparator = rootView.findViewById(id);
      if (tvSeparator == null) {
        break missingId;
      }

      id = R.id.tv_total_guest;
      TextView tvTotalGuest = rootView.findViewById(id);
      if (tvTotalGuest == null) {
        break missingId;
      }

      id = R.id.tv_total_people;
      TextView tvTotalPeople = rootView.findViewById(id);
      if (tvTotalPeople == null) {
        break missingId;
      }

      // The root is cast a second time and passed as rootView alongside clRoomListItem, which
      // holds the same reference.
      return new ItemRoomListBinding((ConstraintLayout) rootView, clRoomListItem, ivTotalGuest,
          ivTotalPeople, tvRoomName, tvSeparator, tvTotalGuest, tvTotalPeople);
    }
    // For example, if the first five lookups succeed but tv_total_people is absent, id holds
    // R.id.tv_total_people and the message ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
