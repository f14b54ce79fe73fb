/*
 * Base binding of the mine tab: it holds the fragment variable, which the subclass stores and
 * announces through setMineFragment.
 */
package com.belrotix.music.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belrotix.music.ui.mine.MineFragment;

/**
 * Binding of fragment_mine: the mine tab whose root_default container holds the default page.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Set through setMineFragment, which stores it and notifies observers of property 2; null is
   * accepted.
   */
  @Bindable
  public MineFragment mMineFragment;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootDefault) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMineFragment(@Nullable MineFragment mineFragment);
}
