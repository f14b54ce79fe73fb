/*
 * Declares the data binding for the cover layout, exposing its ShapeableImageView and
 * RelativeLayout as non-null fields with no bindable variables. Every inflate and bind overload
 * ends in a ViewDataBinding call keyed by module_music_fragment_cover, which builds the concrete
 * subclass. The overloads without a component argument pass DataBindingUtil's default component,
 * which is null unless one was set.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_music.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ModuleMusicFragmentCoverBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivTopView;

  @NonNull
  public final RelativeLayout rlCover;

  /**
   * The view fields are assigned once here; the concrete subclass passes a local field count of 0
   * because nothing in this layout is observed.
   */
  public ModuleMusicFragmentCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView ivTopView, RelativeLayout rlCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopView = ivTopView;
    this.rlCover = rlCover;
  }

  @NonNull
  public static ModuleMusicFragmentCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMusicFragmentCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so the layout id must map to this binding class or
    // the cast fails at run time.
    return ViewDataBinding.<ModuleMusicFragmentCoverBinding>inflateInternal(inflater, R.layout.module_music_fragment_cover, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleMusicFragmentCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMusicFragmentCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the returned root gets no layout params from a parent and is
    // not attached anywhere.
    return ViewDataBinding.<ModuleMusicFragmentCoverBinding>inflateInternal(inflater, R.layout.module_music_fragment_cover, null, false, component);
  }

  public static ModuleMusicFragmentCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMusicFragmentCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from module_music_fragment_cover; a view from another layout
    // does not produce this type.
    return (ModuleMusicFragmentCoverBinding)bind(component, view, R.layout.module_music_fragment_cover);
  }
}
