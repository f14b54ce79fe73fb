/*
 * Abstract binding base for the listen panel layout. It holds no views and passes only component,
 * root and field count to ViewDataBinding.
 */
package com.belrotix.task.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ModuleTaskActivityTaskListenPanelBinding extends ViewDataBinding {
  public ModuleTaskActivityTaskListenPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
