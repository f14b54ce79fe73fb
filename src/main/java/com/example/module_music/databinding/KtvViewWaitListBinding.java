/*
 * Builds a typed holder for the ktv_view_wait_list layout, whose root is itself a RecyclerView.
 * bind does no id lookup: it checks the view for null and casts it. As a result, waitList and
 * getRoot return the same object.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

import java.util.Objects;

public final class KtvViewWaitListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * This is the same instance as rootView, so a change made through either one affects both.
   */
  @NonNull
  public final RecyclerView waitList;

  private KtvViewWaitListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView waitList) {
    this.rootView = rootView;
    this.waitList = waitList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvViewWaitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvViewWaitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches the view only when attachToParent is true, and
    // parent must then not be null.
    View root = inflater.inflate(R.layout.ktv_view_wait_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvViewWaitListBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException whose message is rootView, before any
    // cast.
    Objects.requireNonNull(rootView, "rootView");
    // A root that is not a RecyclerView throws a ClassCastException, because no child lookup could
    // make up for it.
    RecyclerView waitList = (RecyclerView) rootView;

    return new KtvViewWaitListBinding((RecyclerView) rootView, waitList);
  }
}
