/*
 * Binds the dialog_msg_single_button layout, which carries the same confirm, content and title IDs
 * as dialog_msg but no cancel button. bind looks up those three children and builds the binding
 * only if all exist. Otherwise it throws, naming the missing one.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class DialogMsgSingleButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names match DialogMsgBinding, so title, content and confirm are set the same way on
   * either binding. The two classes share no common type beyond ViewBinding.
   */
  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private DialogMsgSingleButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button confirm,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. A true attachToParent then adds the root by hand and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_msg_single_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgSingleButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run confirm, content, title in that order, so if several are missing, the error
      // names confirm first.
      id = R.id.confirm;
      Button confirm = (Button) rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the last check before the binding is built.
      return new DialogMsgSingleButtonBinding((ConstraintLayout) rootView, confirm, content, title);
    }
    // id holds the ID whose lookup returned null, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
