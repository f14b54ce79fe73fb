/*
 * Binds the music player menu layout, giving callers twelve required child views plus the
 * ConstraintLayout root: among them are four nested ConstraintLayouts, a KTVLyricView and a
 * SongSwitchView. inflate builds the tree from R.layout.ktv_music_player_menu and passes it to
 * bind. bind looks the children up by id in the order the fields are declared and returns a
 * binding only when every one is found; otherwise it throws a NullPointerException naming the
 * first missing id. All references are final and set once in the constructor, so a binding stays
 * tied to the single tree it was built from.
 */
package com.example.module_music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.commponent.ui.music.lyric.KTVLyricView;
import com.example.module_music.R;
import com.example.module_music.ui.ktvroom.custom.SongSwitchView;

public final class KtvMusicPlayerMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout comingSong;

  /**
   * lyricArea and lyricView are separate lookups from the root. findViewById searches the whole
   * tree, so bind succeeds wherever lyric_view sits under the root.
   */
  @NonNull
  public final ConstraintLayout lyricArea;

  @NonNull
  public final KTVLyricView lyricView;

  @NonNull
  public final ConstraintLayout menuBg;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final ConstraintLayout noSongArea;

  @NonNull
  public final TextView playTime;

  @NonNull
  public final TextView selectWhenNoSong;

  @NonNull
  public final TextView songName;

  @NonNull
  public final TextView songNameTips;

  @NonNull
  public final SongSwitchView songSwitch;

  @NonNull
  public final TextView songTips;

  private KtvMusicPlayerMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout comingSong, @NonNull ConstraintLayout lyricArea,
      @NonNull KTVLyricView lyricView, @NonNull ConstraintLayout menuBg,
      @NonNull ImageView musicIcon, @NonNull ConstraintLayout noSongArea,
      @NonNull TextView playTime, @NonNull TextView selectWhenNoSong, @NonNull TextView songName,
      @NonNull TextView songNameTips, @NonNull SongSwitchView songSwitch,
      @NonNull TextView songTips) {
    this.rootView = rootView;
    this.comingSong = comingSong;
    this.lyricArea = lyricArea;
    this.lyricView = lyricView;
    this.menuBg = menuBg;
    this.musicIcon = musicIcon;
    this.noSongArea = noSongArea;
    this.playTime = playTime;
    this.selectWhenNoSong = selectWhenNoSong;
    this.songName = songName;
    this.songNameTips = songNameTips;
    this.songSwitch = songSwitch;
    this.songTips = songTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvMusicPlayerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvMusicPlayerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater create the root's layout
    // params. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.ktv_music_player_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvMusicPlayerMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.coming_song;
      ConstraintLayout comingSong = rootView.findViewById(id);
      if (comingSong == null) {
        break missingId;
      }

      id = R.id.lyric_area;
      ConstraintLayout lyricArea = rootView.findViewById(id);
      if (lyricArea == null) {
        break missingId;
      }

      id = R.id.lyric_view;
      // findViewById is generic, so this assignment casts the found view. A view of another type
      // under this id throws ClassCastException rather than being reported as missing.
      KTVLyricView lyricView = rootView.findViewById(id);
      if (lyricView == null) {
        break missingId;
      }

      id = R.id.menu_bg;
      ConstraintLayout menuBg = rootView.findViewById(id);
      if (menuBg == null) {
        break missingId;
      }

      id = R.id.music_icon;
      ImageView musicIcon = rootView.findViewById(id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.no_song_area;
      ConstraintLayout noSongArea = rootView.findViewById(id);
      if (noSongArea == null) {
        break missingId;
      }

      id = R.id.play_time;
      TextView playTime = rootView.findViewById(id);
      if (playTime == null) {
        break missingId;
      }

      id = R.id.select_when_no_song;
      TextView selectWhenNoSong = rootView.findViewById(id);
      if (selectWhenNoSong == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = rootView.findViewById(id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.song_name_tips;
      TextView songNameTips = rootView.findViewById(id);
      if (songNameTips == null) {
        break missingId;
      }

      id = R.id.song_switch;
      SongSwitchView songSwitch = rootView.findViewById(id);
      if (songSwitch == null) {
        break missingId;
      }

      id = R.id.song_tips;
      TextView songTips = rootView.findViewById(id);
      if (songTips == null) {
        break missingId;
      }

      // Every local is non-null here, which is what the @NonNull fields rely on. The root cast
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      return new KtvMusicPlayerMenuBinding((ConstraintLayout) rootView, comingSong, lyricArea,
          lyricView, menuBg, musicIcon, noSongArea, playTime, selectWhenNoSong, songName,
          songNameTips, songSwitch, songTips);
    }
    // id holds the last value assigned before the break. For example, with coming_song and
    // lyric_area present but lyric_view absent, id is R.id.lyric_view and the message ends with
    // id/lyric_view; the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
