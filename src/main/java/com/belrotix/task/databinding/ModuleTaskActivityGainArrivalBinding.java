/*
 * Abstract binding base for the gain arrival layout. Its constructor receives the layout's button,
 * containers and coin text view, but passes only the component, root and field count to
 * ViewDataBinding.
 */
package com.belrotix.task.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ModuleTaskActivityGainArrivalBinding extends ViewDataBinding {
  public ModuleTaskActivityGainArrivalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, LinearLayout dialogGain, FrameLayout gainIconAdContainer,
      LinearLayout llContainer, TextView tvCoins) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
