/*
 * Binds the ktv_item_room_list layout, whose root is a CardView holding a ConstraintLayout, an
 * ImageView and three TextViews. inflate inflates the layout and passes the root to bind. bind
 * looks up the five children and builds the binding only when all are present; a missing child
 * throws a NullPointerException naming its id. getRoot returns the CardView.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class KtvItemRoomListBinding implements ViewBinding {
  /**
   * Typed as CardView, so the layout's root element must be a CardView for bind's cast to succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clRoomListItem;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvMicNum;

  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvRoomName;

  private KtvItemRoomListBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clRoomListItem, @NonNull ImageView ivBg,
      @NonNull TextView tvMicNum, @NonNull TextView tvPeopleNum, @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.clRoomListItem = clRoomListItem;
    this.ivBg = ivBg;
    this.tvMicNum = tvMicNum;
    this.tvPeopleNum = tvPeopleNum;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvItemRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvItemRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a non-null parent supply layout params; attaching happens only
    // through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.ktv_item_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvItemRoomListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup. For example, if tv_people_num is absent,
    // cl_room_list_item, iv_bg and tv_mic_num were found and the message names tv_people_num.
    missingId: {
      id = R.id.cl_room_list_item;
      ConstraintLayout clRoomListItem = rootView.findViewById(id);
      if (clRoomListItem == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_mic_num;
      TextView tvMicNum = rootView.findViewById(id);
      if (tvMicNum == null) {
        break missingId;
      }

      id = R.id.tv_people_num;
      TextView tvPeopleNum = rootView.findViewById(id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      // Reached only when all five children were found; a root that is not a CardView throws
      // ClassCastException here.
      return new KtvItemRoomListBinding((CardView) rootView, clRoomListItem, ivBg, tvMicNum,
          tvPeopleNum, tvRoomName);
    }
    // getResourceName turns the failing numeric id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
