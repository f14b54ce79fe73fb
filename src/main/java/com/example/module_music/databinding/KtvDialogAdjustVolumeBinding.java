/*
 * Holds direct references to the views of the ktv_dialog_adjust_volume layout so callers can reach
 * them without repeated lookups. A caller gets an instance either from inflate, which inflates the
 * layout and hands its root to bind, or from bind on a view hierarchy that already exists. bind
 * looks up all eleven child views by id before it builds the object, so a finished instance holds
 * no null field. The first id that is not found stops the lookups with a NullPointerException
 * naming that id. The root must be a ConstraintLayout, since bind casts it.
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
import com.example.module_music.ui.ktvroom.custom.DefaultSeekBar;

public final class KtvDialogAdjustVolumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView effectsList;

  @NonNull
  public final TextView loopBack;

  @NonNull
  public final TextView loopbackDesc;

  @NonNull
  public final Switch loopbackSwitch;

  @NonNull
  public final TextView reset;

  @NonNull
  public final DefaultSeekBar sbAuricularGyrus;

  @NonNull
  public final TextView tvAuricularGyrus;

  @NonNull
  public final TextView tvReverberation;

  @NonNull
  public final View vTopLine;

  @NonNull
  public final View viewAuricularGyrus;

  @NonNull
  public final RecyclerView volumeList;

  /**
   * Private, so each instance comes from bind, which has already checked every reference it passes
   * here for null.
   */
  private KtvDialogAdjustVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView effectsList, @NonNull TextView loopBack,
      @NonNull TextView loopbackDesc, @NonNull Switch loopbackSwitch, @NonNull TextView reset,
      @NonNull DefaultSeekBar sbAuricularGyrus, @NonNull TextView tvAuricularGyrus,
      @NonNull TextView tvReverberation, @NonNull View vTopLine, @NonNull View viewAuricularGyrus,
      @NonNull RecyclerView volumeList) {
    this.rootView = rootView;
    this.effectsList = effectsList;
    this.loopBack = loopBack;
    this.loopbackDesc = loopbackDesc;
    this.loopbackSwitch = loopbackSwitch;
    this.reset = reset;
    this.sbAuricularGyrus = sbAuricularGyrus;
    this.tvAuricularGyrus = tvAuricularGyrus;
    this.tvReverberation = tvReverberation;
    this.vTopLine = vTopLine;
    this.viewAuricularGyrus = viewAuricularGyrus;
    this.volumeList = volumeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvDialogAdjustVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvDialogAdjustVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving the attach to the next step. With attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ktv_dialog_adjust_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvDialogAdjustVolumeBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break out of the labelled block it
    // still names the view that was not found.
    int id;
    // Each check breaks out of this block at the first absent view, and reaching the return means
    // all eleven were found. For example, if effects_list is present but loop_back is absent, the
    // lookups stop there and id is left at R.id.loop_back.
    missingId: {
      id = R.id.effects_list;
      RecyclerView effectsList = rootView.findViewById(id);
      if (effectsList == null) {
        break missingId;
      }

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
      Switch loopbackSwitch = rootView.findViewById(id);
      if (loopbackSwitch == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.sb_auricular_gyrus;
      // findViewById is cast to DefaultSeekBar where it is assigned, so a view with this id but of
      // another class fails with ClassCastException instead of the missing-id error.
      DefaultSeekBar sbAuricularGyrus = rootView.findViewById(id);
      if (sbAuricularGyrus == null) {
        break missingId;
      }

      id = R.id.tv_auricular_gyrus;
      TextView tvAuricularGyrus = rootView.findViewById(id);
      if (tvAuricularGyrus == null) {
        break missingId;
      }

      id = R.id.tv_reverberation;
      TextView tvReverberation = rootView.findViewById(id);
      if (tvReverberation == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        break missingId;
      }

      id = R.id.view_auricular_gyrus;
      View viewAuricularGyrus = rootView.findViewById(id);
      if (viewAuricularGyrus == null) {
        break missingId;
      }

      id = R.id.volume_list;
      RecyclerView volumeList = rootView.findViewById(id);
      if (volumeList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new KtvDialogAdjustVolumeBinding((ConstraintLayout) rootView, effectsList, loopBack,
          loopbackDesc, loopbackSwitch, reset, sbAuricularGyrus, tvAuricularGyrus,
          tvReverberation, vTopLine, viewAuricularGyrus, volumeList);
    }
    // Runs only when a lookup above failed; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
