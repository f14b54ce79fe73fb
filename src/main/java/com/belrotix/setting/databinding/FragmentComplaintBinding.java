/*
 * Abstract binding for the complaint layout that exposes the agree button and the contents text.
 * The title TextView passed to the constructor is accepted but not kept in any field.
 */
package com.belrotix.setting.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentComplaintBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgree;

  @NonNull
  public final TextView tvContents;

  public FragmentComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAgree, TextView tvContents, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.tvContents = tvContents;
  }
}
