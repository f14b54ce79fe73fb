/*
 * Gives typed access to the six id'd views of the search-words screen: the search bar parts, a
 * divider and two RecyclerViews. Instances come from inflating the
 * module_music_activity_search_words layout or from binding to a view inflated from it. The plain
 * inflate and bind overloads fetch DataBindingUtil's default component and forward to the
 * deprecated overloads that take the component explicitly. Those overloads call into
 * ViewDataBinding, which returns the registered subclass. The fields are final and public, so
 * callers use them directly, for example to attach adapters to the two lists.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.module_music.R;

public abstract class ModuleMusicActivitySearchWordsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cancelAction;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final SearchView searchViewText;

  @NonNull
  public final RecyclerView shRecyclerView;

  @NonNull
  public final RecyclerView wordsRecyclerView;

  /**
   * Each argument arrives already cast by the subclass. Swapping shRecyclerView and
   * wordsRecyclerView here would compile but wire each list to the other's view, since both have
   * the same type.
   */
  public ModuleMusicActivitySearchWordsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cancelAction, View line, LinearLayout llSearch,
      SearchView searchViewText, RecyclerView shRecyclerView, RecyclerView wordsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelAction = cancelAction;
    this.line = line;
    this.llSearch = llSearch;
    this.searchViewText = searchViewText;
    this.shRecyclerView = shRecyclerView;
    this.wordsRecyclerView = wordsRecyclerView;
  }

  @NonNull
  public static ModuleMusicActivitySearchWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is a detached tree that the caller must add or hand to
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleMusicActivitySearchWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleMusicActivitySearchWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is typed Object and passed through unchanged to inflateInternal.
    return ViewDataBinding.<ModuleMusicActivitySearchWordsBinding>inflateInternal(inflater, R.layout.module_music_activity_search_words, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleMusicActivitySearchWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ModuleMusicActivitySearchWordsBinding>inflateInternal(inflater, R.layout.module_music_activity_search_words, null, false, component);
  }

  public static ModuleMusicActivitySearchWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleMusicActivitySearchWordsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the subclass registered for this layout
    // id.
    return (ModuleMusicActivitySearchWordsBinding)bind(component, view, R.layout.module_music_activity_search_words);
  }
}
