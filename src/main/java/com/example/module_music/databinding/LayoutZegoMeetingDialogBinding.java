/*
 * Builds a typed holder for the layout_zego_meeting_dialog layout: a close ImageView plus
 * TextViews for the content, the left button, the right button and the title. inflate creates the
 * tree and bind looks up all five views by id before building the holder. A missing view ends
 * binding with a NullPointerException naming its resource. Callers set the texts and click
 * handlers through the public final fields and place the ConstraintLayout root with getRoot.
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

public final class LayoutZegoMeetingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView title;

  private LayoutZegoMeetingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView content, @NonNull TextView leftBtn,
      @NonNull TextView rightBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.leftBtn = leftBtn;
    this.rightBtn = rightBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZegoMeetingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZegoMeetingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below. With attachToParent set to true and a null
    // parent, that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_zego_meeting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZegoMeetingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as close, content, left_btn, right_btn, title and stop at the first miss. For
    // example, if left_btn and title are both absent, close and content are found, left_btn fails,
    // title is never checked, and the message names left_btn.
    missingId: {
      id = R.id.close;
      // The ImageView type of this variable causes a cast on assignment, so a view with id close
      // of another type throws a ClassCastException rather than the missing-view error.
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the dialog layout's root is a ConstraintLayout; any other root throws a
      // ClassCastException.
      return new LayoutZegoMeetingDialogBinding((ConstraintLayout) rootView, close, content,
          leftBtn, rightBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
