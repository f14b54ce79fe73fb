/*
 * Wraps the volum_adjust layout. Under a ConstraintLayout root it holds the loop-back label, its
 * description, a framework Switch and the RecyclerView volume list. The inflate overloads create
 * the tree and pass it to bind. bind resolves the four views by id, and a failed lookup ends in
 * one NullPointerException naming the first absent id. The private constructor means instances
 * come only from inflate or bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class VolumAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loopBack;

  @NonNull
  public final TextView loopbackDesc;

  @NonNull
  public final Switch loopbackSwitch;

  @NonNull
  public final RecyclerView volumeList;

  private VolumAdjustBinding(@NonNull ConstraintLayout rootView, @NonNull TextView loopBack,
      @NonNull TextView loopbackDesc, @NonNull Switch loopbackSwitch,
      @NonNull RecyclerView volumeList) {
    this.rootView = rootView;
    this.loopBack = loopBack;
    this.loopbackDesc = loopbackDesc;
    this.loopbackSwitch = loopbackSwitch;
    this.volumeList = volumeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VolumAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from its XML attributes until
    // some container supplies defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VolumAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout-param creation here. Attaching is done separately so that bind
    // always receives the volum_adjust root rather than the parent.
    View root = inflater.inflate(R.layout.volum_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VolumAdjustBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id at the view that failed. For example, if loop_back and loopback_desc
    // exist but loopback_switch does not, the message names loopback_switch.
    missingId: {
      id = R.id.loop_back;
      TextView loopBack = rootView.findViewById(id);
      if (loopBack == null) {
        break missingId;
      }

      id = R.id.loopback_desc;
      TextView loopbackDesc = rootView.findViewById(id);
      if (loopbackDesc == null) {
        break missingId;
      }

      id = R.id.loopback_switch;
      // The element with this id must be android.widget.Switch or a subclass; a different widget
      // type makes the assignment throw ClassCastException.
      Switch loopbackSwitch = rootView.findViewById(id);
      if (loopbackSwitch == null) {
        break missingId;
      }

      id = R.id.volume_list;
      RecyclerView volumeList = rootView.findViewById(id);
      if (volumeList == null) {
        break missingId;
      }

      // The cast requires volum_adjust's root to be a ConstraintLayout.
      return new VolumAdjustBinding((ConstraintLayout) rootView, loopBack, loopbackDesc,
          loopbackSwitch, volumeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
