/*
 * Base binding of the mine page. It exposes the tab strip, the about image and the pager, all set
 * once in the constructor, and the fragment variable, set through setMineDefaultFragment.
 */
package com.belrotix.music.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrotix.music.ui.mine.MineDefaultFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_mine_default: tab strip, settings button and the page pager.
 */
public abstract class FragmentMineDefaultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aboutImage;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stored by setMineDefaultFragment together with a change notice for property 2; null is
   * allowed.
   */
  @Bindable
  public MineDefaultFragment mMineDefaultFragment;

  public FragmentMineDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aboutImage, TabLayout tabLayout, ViewPager viewPager) {
    // The three views arrive already cast from their mapped slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutImage = aboutImage;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setMineDefaultFragment(@Nullable MineDefaultFragment mineDefaultFragment);
}
