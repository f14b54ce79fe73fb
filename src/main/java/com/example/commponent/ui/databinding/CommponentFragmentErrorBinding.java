/*
 * Abstract data-binding base for the error layout; it receives the image, update container and
 * text views and passes the binding component, root and field count to ViewDataBinding.
 */
package com.example.commponent.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CommponentFragmentErrorBinding extends ViewDataBinding {
  public CommponentFragmentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgError, LinearLayout llUpdate, TextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
