/*
 * Abstract base for the menu row binding: it holds the five views and the view model, and a
 * subclass implements setViewModel. inflate passes the layout id to data binding, which through
 * the module mapper returns HomeItemMenuLayoutBindingImpl when the root tag matches.
 */
package com.belrotix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotix.home.ui.HomeViewModel;
import com.belrotix.music.R;

/**
 * Binding of home_item_menu_layout: four menu entries; typeCodeText shows the view model's
 * typeCode.
 */
public abstract class HomeItemMenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clDownload;

  @NonNull
  public final LinearLayout clLike;

  @NonNull
  public final LinearLayout clRecent;

  @NonNull
  public final LinearLayout clRecommend;

  @NonNull
  public final TextView typeCodeText;

  @Bindable
  public HomeViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the five views arrive
   * already found in the inflated layout.
   */
  public HomeItemMenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clDownload, LinearLayout clLike, LinearLayout clRecent,
      LinearLayout clRecommend, TextView typeCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDownload = clDownload;
    this.clLike = clLike;
    this.clRecent = clRecent;
    this.clRecommend = clRecommend;
    this.typeCodeText = typeCodeText;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  /**
   * The layout variable is named homeViewModel; this is its setter.
   */
  public void setHomeViewModel(@Nullable HomeViewModel homeViewModel) {
    // Both setter names end up in the same subclass setViewModel.
    setViewModel(homeViewModel);
  }

  @NonNull
  public static HomeItemMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, adding the row to the parent is left to the caller, as HomeAdapter
    // does for RecyclerView rows.
    return ViewDataBinding.<HomeItemMenuLayoutBinding>inflateInternal(inflater, R.layout.home_item_menu_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
