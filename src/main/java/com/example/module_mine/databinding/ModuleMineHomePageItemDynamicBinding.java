package com.example.module_mine.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of module_mine_home_page_item_dynamic, one row of the dynamics list. The row binds no
 * data; the adapter only runs its pending bindings.
 */
public abstract class ModuleMineHomePageItemDynamicBinding extends ViewDataBinding {
  public ModuleMineHomePageItemDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
