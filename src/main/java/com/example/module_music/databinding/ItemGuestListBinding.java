/*
 * Binds the item_guest_list layout: three ImageViews and a name TextView under a RelativeLayout
 * root. Each inflate overload inflates the layout and passes the result to bind. bind resolves all
 * four children in a fixed order, and construction only happens once every one is found. The first
 * absent view is reported through a NullPointerException with its resource name.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class ItemGuestListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarTalking;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final TextView tvUserName;

  /**
   * Called only from bind after all four lookups succeed, so every public field is non-null.
   */
  private ItemGuestListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarTalking, @NonNull ImageView ivMic, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarTalking = ivAvatarTalking;
    this.ivMic = ivMic;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for inflation but attachment is deferred to addView, which
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_guest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Order is iv_avatar, iv_avatar_talking, iv_mic, tv_user_name. For example, if iv_mic is
    // absent, the search stops there and tv_user_name is never looked up.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_talking;
      ImageView ivAvatarTalking = rootView.findViewById(id);
      if (ivAvatarTalking == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = rootView.findViewById(id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a RelativeLayout.
      return new ItemGuestListBinding((RelativeLayout) rootView, ivAvatar, ivAvatarTalking, ivMic,
          tvUserName);
    }
    // Each break follows its own id assignment, so the resolved name is always that of the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
