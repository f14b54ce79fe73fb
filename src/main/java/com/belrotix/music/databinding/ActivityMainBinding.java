package com.belrotix.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Binding of activity_main. Only the bottom tab strip is exposed; the container and the playing
 * bar are reached by id.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final PageNavigationView navTab;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageNavigationView navTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navTab = navTab;
  }
}
