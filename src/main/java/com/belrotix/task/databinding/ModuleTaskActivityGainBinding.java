/*
 * Abstract binding base for the gain layout. Its constructor receives two frames and a linear
 * layout but keeps none of them, passing only component, root and count upward.
 */
package com.belrotix.task.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ModuleTaskActivityGainBinding extends ViewDataBinding {
  public ModuleTaskActivityGainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout dialogGain, FrameLayout gainIconAdContainer, LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
