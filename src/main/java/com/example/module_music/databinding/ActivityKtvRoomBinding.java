/*
 * Holds typed references to the views of the activity_ktv_room layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands it to bind. bind finds each required child by ID and wraps the dialog_adjust include in
 * its own DialogAdjustBinding. Only then does it build the instance through the private
 * constructor. Every field is final and set once, so a binding always reflects the tree it was
 * built from. If any required child is missing, bind throws instead of returning a partial
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_music.R;
import com.example.module_music.ui.ktvroom.custom.MusicPlayerMenu;

public final class ActivityKtvRoomBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to ConstraintLayout, so any other root
   * type fails with ClassCastException before this is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adjust;

  /**
   * Typed only as View, so bind does no cast for it and any view class is accepted under this ID.
   */
  @NonNull
  public final View adjustCancelView;

  @NonNull
  public final LinearLayout adjustView;

  @NonNull
  public final TextView dataMonitor;

  /**
   * Not a view but a nested binding over the included dialog_adjust subtree, built in bind from
   * the view with that ID. Its children are reached through it, for example dialogAdjust.volume.
   */
  @NonNull
  public final DialogAdjustBinding dialogAdjust;

  @NonNull
  public final ImageView exitRoom;

  @NonNull
  public final ImageView hostAvatar;

  @NonNull
  public final TextView hostNickName;

  @NonNull
  public final TextView mic;

  @NonNull
  public final ImageView micTalking;

  /**
   * Custom view type from this module. bind casts to it, so the layout must declare that class, or
   * a subclass, under this ID.
   */
  @NonNull
  public final MusicPlayerMenu musicPlayerMenu;

  @NonNull
  public final ImageView networkQuality;

  @NonNull
  public final TextView networkQualityContent;

  @NonNull
  public final TextView nextSong;

  @NonNull
  public final RecyclerView rvGuestList;

  @NonNull
  public final TextView selectOnstage;

  @NonNull
  public final TextView selectSong;

  @NonNull
  public final TextView songNum;

  @NonNull
  public final TextView subject;

  /**
   * Only reached from bind after every lookup has succeeded, which is what makes each non-null
   * field hold.
   */
  private ActivityKtvRoomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adjust,
      @NonNull View adjustCancelView, @NonNull LinearLayout adjustView,
      @NonNull TextView dataMonitor, @NonNull DialogAdjustBinding dialogAdjust,
      @NonNull ImageView exitRoom, @NonNull ImageView hostAvatar, @NonNull TextView hostNickName,
      @NonNull TextView mic, @NonNull ImageView micTalking, @NonNull MusicPlayerMenu musicPlayerMenu,
      @NonNull ImageView networkQuality, @NonNull TextView networkQualityContent,
      @NonNull TextView nextSong, @NonNull RecyclerView rvGuestList,
      @NonNull TextView selectOnstage, @NonNull TextView selectSong, @NonNull TextView songNum,
      @NonNull TextView subject) {
    this.rootView = rootView;
    this.adjust = adjust;
    this.adjustCancelView = adjustCancelView;
    this.adjustView = adjustView;
    this.dataMonitor = dataMonitor;
    this.dialogAdjust = dialogAdjust;
    this.exitRoom = exitRoom;
    this.hostAvatar = hostAvatar;
    this.hostNickName = hostNickName;
    this.mic = mic;
    this.micTalking = micTalking;
    this.musicPlayerMenu = musicPlayerMenu;
    this.networkQuality = networkQuality;
    this.networkQualityContent = networkQualityContent;
    this.nextSong = nextSong;
    this.rvGuestList = rvGuestList;
    this.selectOnstage = selectOnstage;
    this.selectSong = selectSong;
    this.songNum = songNum;
    this.subject = subject;
  }

  /**
   * Returns the same root object that was passed to bind, not a new lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKtvRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container. Use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKtvRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters. Attaching
    // stays false here and is done by hand below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_ktv_room, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKtvRoomBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path, and the return at its end is
    // reached only when every view was found. Lookups run in field order, so only the first
    // missing ID is reported.
    missingId: {
      id = R.id.adjust;
      // findViewById searches rootView and all its descendants. The cast throws ClassCastException
      // if a view with this ID exists but is not a TextView.
      TextView adjust = (TextView) rootView.findViewById(id);
      if (adjust == null) {
        break missingId;
      }

      id = R.id.adjust_cancel_view;
      View adjustCancelView = rootView.findViewById(id);
      if (adjustCancelView == null) {
        break missingId;
      }

      id = R.id.adjust_view;
      LinearLayout adjustView = (LinearLayout) rootView.findViewById(id);
      if (adjustView == null) {
        break missingId;
      }

      id = R.id.data_monitor;
      TextView dataMonitor = (TextView) rootView.findViewById(id);
      if (dataMonitor == null) {
        break missingId;
      }

      id = R.id.dialog_adjust;
      View dialogAdjust = rootView.findViewById(id);
      if (dialogAdjust == null) {
        break missingId;
      }
      // Binding the include also checks its own children. If one is missing, that nested bind
      // throws with its own ID before the remaining lookups here run.
      DialogAdjustBinding binding_dialogAdjust = DialogAdjustBinding.bind(dialogAdjust);

      id = R.id.exit_room;
      ImageView exitRoom = (ImageView) rootView.findViewById(id);
      if (exitRoom == null) {
        break missingId;
      }

      id = R.id.host_avatar;
      ImageView hostAvatar = (ImageView) rootView.findViewById(id);
      if (hostAvatar == null) {
        break missingId;
      }

      id = R.id.host_nick_name;
      TextView hostNickName = (TextView) rootView.findViewById(id);
      if (hostNickName == null) {
        break missingId;
      }

      id = R.id.mic;
      TextView mic = (TextView) rootView.findViewById(id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.mic_talking;
      ImageView micTalking = (ImageView) rootView.findViewById(id);
      if (micTalking == null) {
        break missingId;
      }

      id = R.id.music_player_menu;
      MusicPlayerMenu musicPlayerMenu = (MusicPlayerMenu) rootView.findViewById(id);
      if (musicPlayerMenu == null) {
        break missingId;
      }

      id = R.id.network_quality;
      ImageView networkQuality = (ImageView) rootView.findViewById(id);
      if (networkQuality == null) {
        break missingId;
      }

      id = R.id.network_quality_content;
      TextView networkQualityContent = (TextView) rootView.findViewById(id);
      if (networkQualityContent == null) {
        break missingId;
      }

      id = R.id.next_song;
      TextView nextSong = (TextView) rootView.findViewById(id);
      if (nextSong == null) {
        break missingId;
      }

      id = R.id.rv_guest_list;
      RecyclerView rvGuestList = (RecyclerView) rootView.findViewById(id);
      if (rvGuestList == null) {
        break missingId;
      }

      id = R.id.select_onstage;
      TextView selectOnstage = (TextView) rootView.findViewById(id);
      if (selectOnstage == null) {
        break missingId;
      }

      id = R.id.select_song;
      TextView selectSong = (TextView) rootView.findViewById(id);
      if (selectSong == null) {
        break missingId;
      }

      id = R.id.song_num;
      TextView songNum = (TextView) rootView.findViewById(id);
      if (songNum == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = (TextView) rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails here even after
      // all children were found.
      return new ActivityKtvRoomBinding((ConstraintLayout) rootView, adjust, adjustCancelView,
          adjustView, dataMonitor, binding_dialogAdjust, exitRoom, hostAvatar, hostNickName, mic,
          micTalking, musicPlayerMenu, networkQuality, networkQualityContent, nextSong, rvGuestList,
          selectOnstage, selectSong, songNum, subject);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException at bind time, rather than later when a field
    // would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
