/*
 * Abstract data-binding base for the earnings progress layout. It exposes the circular progress
 * view and the plus and title text views as final fields, takes the coin view as a plain View
 * argument, and passes the component, root and field count to ViewDataBinding.
 */
package com.example.commponent.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.commponent.ui.common.gold.CirclePercentView;

public abstract class UiEarningsProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CirclePercentView circleProgressView;

  @NonNull
  public final TextView plusText;

  @NonNull
  public final TextView titleText;

  public UiEarningsProgressLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CirclePercentView circleProgressView,
      View ivCoin, TextView plusText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressView = circleProgressView;
    this.plusText = plusText;
    this.titleText = titleText;
  }
}
