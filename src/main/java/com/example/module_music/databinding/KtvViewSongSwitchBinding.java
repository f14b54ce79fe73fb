/*
 * Builds a typed holder for the ktv_view_song_switch layout: a Switch with two TextViews, one for
 * accompany and one for original. inflate creates the tree and bind looks up the three views by
 * id, then stores them with the ConstraintLayout root. A missing view ends binding with an
 * exception naming its resource. Callers change the Switch and labels through the public final
 * fields.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class KtvViewSongSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewSongAccompany;

  @NonNull
  public final TextView viewSongOriginal;

  @NonNull
  public final Switch viewSongSwitch;

  private KtvViewSongSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewSongAccompany, @NonNull TextView viewSongOriginal,
      @NonNull Switch viewSongSwitch) {
    this.rootView = rootView;
    this.viewSongAccompany = viewSongAccompany;
    this.viewSongOriginal = viewSongOriginal;
    this.viewSongSwitch = viewSongSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvViewSongSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvViewSongSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view tree is never attached during inflation; addView below attaches it only when asked.
    // A null parent together with attachToParent set to true throws a NullPointerException.
    View root = inflater.inflate(R.layout.ktv_view_song_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvViewSongSwitchBinding bind(@NonNull View rootView) {
    int id;
    // The order is view_song_accompany, then view_song_original, then view_song_switch. For
    // example, if view_song_original is missing, binding stops after two lookups and the message
    // names view_song_original.
    missingId: {
      id = R.id.view_song_accompany;
      TextView viewSongAccompany = rootView.findViewById(id);
      if (viewSongAccompany == null) {
        break missingId;
      }

      id = R.id.view_song_original;
      TextView viewSongOriginal = rootView.findViewById(id);
      if (viewSongOriginal == null) {
        break missingId;
      }

      id = R.id.view_song_switch;
      // The cast to Switch comes from the variable's type, so a view with this id that is not a
      // Switch throws a ClassCastException rather than the missing-view error.
      Switch viewSongSwitch = rootView.findViewById(id);
      if (viewSongSwitch == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new KtvViewSongSwitchBinding((ConstraintLayout) rootView, viewSongAccompany,
          viewSongOriginal, viewSongSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
