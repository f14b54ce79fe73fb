/*
 * Binds the item_raise_hand_list layout: a Button, an avatar ImageView and a name TextView under a
 * RelativeLayout root. inflate builds the tree and hands it to bind. bind resolves the three
 * children in a fixed order and either returns the binding or throws a NullPointerException naming
 * the first missing id.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class ItemRaiseHandListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btRaiseHandInviteOnstage;

  @NonNull
  public final ImageView ivRaiseHandAvatar;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind reaches this, after all three lookups return non-null views.
   */
  private ItemRaiseHandListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btRaiseHandInviteOnstage, @NonNull ImageView ivRaiseHandAvatar,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btRaiseHandInviteOnstage = btRaiseHandInviteOnstage;
    this.ivRaiseHandAvatar = ivRaiseHandAvatar;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaiseHandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaiseHandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the parent contributes layout params only. The view joins the parent
    // through addView below, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_raise_hand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaiseHandListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // bt_raise_hand_invite_onstage is checked first, then iv_raise_hand_avatar, then tv_user_name.
    // A failure at any step skips the remaining lookups.
    missingId: {
      id = R.id.bt_raise_hand_invite_onstage;
      Button btRaiseHandInviteOnstage = rootView.findViewById(id);
      if (btRaiseHandInviteOnstage == null) {
        break missingId;
      }

      id = R.id.iv_raise_hand_avatar;
      ImageView ivRaiseHandAvatar = rootView.findViewById(id);
      if (ivRaiseHandAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ItemRaiseHandListBinding((RelativeLayout) rootView, btRaiseHandInviteOnstage,
          ivRaiseHandAvatar, tvUserName);
    }
    // If the button is found but the avatar is not, id holds R.id.iv_raise_hand_avatar and the
    // message ends in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
