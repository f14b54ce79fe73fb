/*
 * Builds a typed holder for the mic_item layout, one microphone slot with eleven required child
 * views. They are a LinearLayout, icons for mic, talking, mute and network quality, and text views
 * for nick name, delay, msd, ntp deviation, p2p and packet loss. inflate creates the tree and bind
 * resolves every child by id in a fixed order. Only after every lookup succeeds does it build the
 * holder around the ConstraintLayout root. The first child not found stops binding with a
 * NullPointerException naming its resource, so a layout missing any one of these ids cannot be
 * bound.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;

public final class MicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This LinearLayout is itself one of the bound views, so it must exist even when the text views
   * it may contain are found by their own ids.
   */
  @NonNull
  public final LinearLayout dataMonitor;

  @NonNull
  public final TextView delay;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final ImageView micTalking;

  @NonNull
  public final TextView msd;

  @NonNull
  public final ImageView muteIcon;

  @NonNull
  public final ImageView networkQuality;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView ntpDeviation;

  @NonNull
  public final TextView p2p;

  @NonNull
  public final TextView packetLoss;

  /**
   * The constructor takes the views in the same order bind finds them, which is alphabetical by id
   * name. Adding a view means adding it to the fields, the parameters, this list of assignments
   * and bind together.
   */
  private MicItemBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout dataMonitor,
      @NonNull TextView delay, @NonNull ImageView micIcon, @NonNull ImageView micTalking,
      @NonNull TextView msd, @NonNull ImageView muteIcon, @NonNull ImageView networkQuality,
      @NonNull TextView nickName, @NonNull TextView ntpDeviation, @NonNull TextView p2p,
      @NonNull TextView packetLoss) {
    this.rootView = rootView;
    this.dataMonitor = dataMonitor;
    this.delay = delay;
    this.micIcon = micIcon;
    this.micTalking = micTalking;
    this.msd = msd;
    this.muteIcon = muteIcon;
    this.networkQuality = networkQuality;
    this.nickName = nickName;
    this.ntpDeviation = ntpDeviation;
    this.p2p = p2p;
    this.packetLoss = packetLoss;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false; addView below does the attach when asked. A null parent
    // with attachToParent set to true throws a NullPointerException.
    View root = inflater.inflate(R.layout.mic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicItemBinding bind(@NonNull View rootView) {
    int id;
    // There are eleven lookups, and the first miss ends the block. For example, if mute_icon is
    // absent, the first five views resolve, the sixth lookup fails and the rest are skipped. id
    // still holds mute_icon's id when control reaches the error path, so the message names it.
    missingId: {
      id = R.id.data_monitor;
      // findViewById searches the whole subtree under the root, so a view nested inside
      // data_monitor or any other group is still found by its id.
      LinearLayout dataMonitor = rootView.findViewById(id);
      if (dataMonitor == null) {
        break missingId;
      }

      id = R.id.delay;
      TextView delay = rootView.findViewById(id);
      if (delay == null) {
        break missingId;
      }

      id = R.id.mic_icon;
      // Each typed variable casts the found view. A view with a matching id but the wrong class
      // throws a ClassCastException instead of the missing-view error.
      ImageView micIcon = rootView.findViewById(id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.mic_talking;
      ImageView micTalking = rootView.findViewById(id);
      if (micTalking == null) {
        break missingId;
      }

      id = R.id.msd;
      TextView msd = rootView.findViewById(id);
      if (msd == null) {
        break missingId;
      }

      id = R.id.mute_icon;
      ImageView muteIcon = rootView.findViewById(id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.network_quality;
      ImageView networkQuality = rootView.findViewById(id);
      if (networkQuality == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.ntp_deviation;
      TextView ntpDeviation = rootView.findViewById(id);
      if (ntpDeviation == null) {
        break missingId;
      }

      id = R.id.p2p;
      TextView p2p = rootView.findViewById(id);
      if (p2p == null) {
        break missingId;
      }

      id = R.id.packet_loss;
      TextView packetLoss = rootView.findViewById(id);
      if (packetLoss == null) {
        break missingId;
      }

      // The cast requires the item's root to be a ConstraintLayout; otherwise a ClassCastException
      // is thrown after all eleven lookups.
      return new MicItemBinding((ConstraintLayout) rootView, dataMonitor, delay, micIcon,
          micTalking, msd, muteIcon, networkQuality, nickName, ntpDeviation, p2p, packetLoss);
    }
    // getResourceName turns the stored int id into its full resource name for the message; it is
    // reached only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
