/*
 * Binds the search-bar layout: inflate creates its views from the layout resource, and bind finds
 * the cancel button and the AppCompat SearchView by id, storing them with the LinearLayout root in
 * an immutable holder.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class ModuleMusicRealSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelAction;

  @NonNull
  public final SearchView searchViewText;

  private ModuleMusicRealSearchBarBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelAction, @NonNull SearchView searchViewText) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.searchViewText = searchViewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMusicRealSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMusicRealSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false leaves attaching to the flag below; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.module_music_real_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMusicRealSearchBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id of the failed lookup is left in id, so the thrown exception can name it through
    // getResourceName.
    missingId: {
      id = R.id.cancel_action;
      Button cancelAction = rootView.findViewById(id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.search_view_text;
      // The result is assigned to the androidx.appcompat SearchView type, so the view with this id
      // must be that class or the assignment's cast fails.
      SearchView searchViewText = rootView.findViewById(id);
      if (searchViewText == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout for this cast to succeed.
      return new ModuleMusicRealSearchBarBinding((LinearLayout) rootView, cancelAction,
          searchViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
