/*
 * Binds the fragment_roomlist layout, which holds a RecyclerView and a SwipeRefreshLayout under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind resolves both views
 * by id and fails fast with the missing view's resource name if either is absent.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class FragmentRoomlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRoomList;

  @NonNull
  public final SwipeRefreshLayout srlRoomList;

  private FragmentRoomlistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRoomList, @NonNull SwipeRefreshLayout srlRoomList) {
    this.rootView = rootView;
    this.rvRoomList = rvRoomList;
    this.srlRoomList = srlRoomList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the parent's layout params while leaving attachment to the addView
    // call, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_roomlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomlistBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // rv_room_list is searched before srl_room_list. Each is found anywhere below the root, since
    // findViewById searches the whole subtree, so their nesting does not affect the lookup.
    missingId: {
      id = R.id.rv_room_list;
      RecyclerView rvRoomList = rootView.findViewById(id);
      if (rvRoomList == null) {
        break missingId;
      }

      id = R.id.srl_room_list;
      SwipeRefreshLayout srlRoomList = rootView.findViewById(id);
      if (srlRoomList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentRoomlistBinding((ConstraintLayout) rootView, rvRoomList, srlRoomList);
    }
    // For example, if the refresh layout is absent but the list is present, id holds
    // R.id.srl_room_list and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
