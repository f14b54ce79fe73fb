/*
 * Wraps the view_top_toast layout, whose FrameLayout root doubles as the message frame. The
 * inflate overloads build the tree and call bind. bind looks up only the text view, because the
 * frame is the root itself. Consequently, flToastMessage and getRoot return the same object.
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

public final class ViewTopToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flToastMessage;

  @NonNull
  public final TextView tvToastMessage;

  private ViewTopToastBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flToastMessage,
      @NonNull TextView tvToastMessage) {
    this.rootView = rootView;
    this.flToastMessage = flToastMessage;
    this.tvToastMessage = tvToastMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the toast root as the returned view so bind casts the right view; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_top_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopToastBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // No lookup happens here: the cast requires the root passed in to be a FrameLayout, and any
      // other type throws ClassCastException instead of the missing-view exception.
      FrameLayout flToastMessage = (FrameLayout) rootView;

      id = R.id.tv_toast_message;
      TextView tvToastMessage = rootView.findViewById(id);
      if (tvToastMessage == null) {
        break missingId;
      }

      // The same root object fills both the private root field and flToastMessage.
      return new ViewTopToastBinding((FrameLayout) rootView, flToastMessage, tvToastMessage);
    }
    // Only the tv_toast_message lookup can break out, so id always holds R.id.tv_toast_message
    // when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
