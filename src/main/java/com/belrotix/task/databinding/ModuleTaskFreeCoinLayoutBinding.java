/*
 * Abstract binding base for the free coin layout. Its constructor receives a card, an icon, an
 * animation view, a container and two text views, but keeps only coinText. mViewModel holds the
 * FreeGainViewModel for the concrete binding to read.
 */
package com.belrotix.task.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belrotix.task.ui.task.view_model.FreeGainViewModel;

public abstract class ModuleTaskFreeCoinLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView coinText;

  @Bindable
  public FreeGainViewModel mViewModel;

  public ModuleTaskFreeCoinLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView icon, LottieAnimationView lottieAnimation,
      LinearLayout container, TextView titleText, TextView coinText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinText = coinText;
  }
}
