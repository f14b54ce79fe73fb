/*
 * Holds typed references to the views of the effects_adjust_list layout: three TextView and Switch
 * pairs and a RecyclerView under a LinearLayout root. Both inflate overloads build the view tree
 * and then call bind. Callers that already have the inflated root can call bind directly. bind
 * finds each child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class EffectsAdjustListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aec;

  @NonNull
  public final Switch aecSwitch;

  @NonNull
  public final TextView agc;

  @NonNull
  public final Switch agcSwitch;

  @NonNull
  public final TextView ans;

  @NonNull
  public final Switch ansSwitch;

  @NonNull
  public final RecyclerView effectsList;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever assigned
   * null.
   */
  private EffectsAdjustListBinding(@NonNull LinearLayout rootView, @NonNull TextView aec,
      @NonNull Switch aecSwitch, @NonNull TextView agc, @NonNull Switch agcSwitch,
      @NonNull TextView ans, @NonNull Switch ansSwitch, @NonNull RecyclerView effectsList) {
    this.rootView = rootView;
    this.aec = aec;
    this.aecSwitch = aecSwitch;
    this.agc = agc;
    this.agcSwitch = agcSwitch;
    this.ans = ans;
    this.ansSwitch = ansSwitch;
    this.effectsList = effectsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EffectsAdjustListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EffectsAdjustListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can supply layout params during inflation. Attaching
    // is left to the addView call below, and only happens when the caller asks for it.
    View root = inflater.inflate(R.layout.effects_adjust_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EffectsAdjustListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed. A complete run returns from inside the block.
    missingId: {
      id = R.id.aec;
      TextView aec = rootView.findViewById(id);
      if (aec == null) {
        break missingId;
      }

      id = R.id.aec_switch;
      Switch aecSwitch = rootView.findViewById(id);
      if (aecSwitch == null) {
        break missingId;
      }

      id = R.id.agc;
      TextView agc = rootView.findViewById(id);
      if (agc == null) {
        break missingId;
      }

      id = R.id.agc_switch;
      Switch agcSwitch = rootView.findViewById(id);
      if (agcSwitch == null) {
        break missingId;
      }

      id = R.id.ans;
      TextView ans = rootView.findViewById(id);
      if (ans == null) {
        break missingId;
      }

      id = R.id.ans_switch;
      Switch ansSwitch = rootView.findViewById(id);
      if (ansSwitch == null) {
        break missingId;
      }

      id = R.id.effects_list;
      RecyclerView effectsList = rootView.findViewById(id);
      if (effectsList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new EffectsAdjustListBinding((LinearLayout) rootView, aec, aecSwitch, agc, agcSwitch,
          ans, ansSwitch, effectsList);
    }
    // For example, if aec and aec_switch are found but agc is not, id holds R.id.agc here. The
    // message then ends in that id's full resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
