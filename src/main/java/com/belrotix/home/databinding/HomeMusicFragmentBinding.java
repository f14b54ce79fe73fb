/*
 * Abstract base for the home screen binding: the constructor stores the header, weather, search
 * and list views, and the two @Bindable fields hold the fragment and the view model for a subclass
 * to bind. inflate creates the binding through data binding with the default component, and the
 * mapper accepts it only for the home_music_fragment tag.
 */
package com.belrotix.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotix.home.ui.HomeFragment;
import com.belrotix.home.ui.HomeViewModel;
import com.belrotix.music.R;

/**
 * Binding of home_music_fragment: two header tabs, weather texts, search button, the home list
 * (rvList) and the KTV container (vpSong). tvHome and tvReady are the two tab titles, the views
 * the fragment listens on.
 */
public abstract class HomeMusicFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ivSearch;

  @NonNull
  public final LinearLayout firstTabLayout;

  @NonNull
  public final LinearLayout secondTabLayout;

  @NonNull
  public final FrameLayout vpSong;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView firstTabIndicator;

  @NonNull
  public final TextView secondTabIndicator;

  @NonNull
  public final TextView firstTabTitle;

  @NonNull
  public final TextView secondTabTitle;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvReady;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView windText;

  /**
   * No setter for mFragment or mViewModel is declared in this class.
   */
  @Bindable
  public HomeFragment mFragment;

  @Bindable
  public HomeViewModel mViewModel;

  /**
   * Parameters list the second tab before the first, unlike the field order. A subclass must pass
   * views in parameter order, and since many share a type, a swap still compiles but binds the
   * wrong view.
   */
  public HomeMusicFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ivSearch, LinearLayout secondTabLayout, LinearLayout firstTabLayout,
      LinearLayout llRight, FrameLayout vpSong, RecyclerView rvList, TextView secondTabIndicator,
      TextView firstTabIndicator, TextView secondTabTitle, TextView firstTabTitle,
      TextView temperatureText, TextView windText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.secondTabLayout = secondTabLayout;
    this.firstTabLayout = firstTabLayout;
    this.vpSong = vpSong;
    this.rvList = rvList;
    this.secondTabIndicator = secondTabIndicator;
    this.firstTabIndicator = firstTabIndicator;
    this.secondTabTitle = secondTabTitle;
    this.firstTabTitle = firstTabTitle;
    // tvHome and tvReady are the same objects as firstTabTitle and secondTabTitle, so text or
    // listeners set through either name act on one view.
    this.tvHome = firstTabTitle;
    this.tvReady = secondTabTitle;
    this.temperatureText = temperatureText;
    this.windText = windText;
  }

  @NonNull
  public static HomeMusicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id home_music_fragment must match the mapper's lookup, or no binding is found for
    // it.
    return ViewDataBinding.<HomeMusicFragmentBinding>inflateInternal(inflater, R.layout.home_music_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
