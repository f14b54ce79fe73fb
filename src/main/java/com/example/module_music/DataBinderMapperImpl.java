/*
 * Turns this module's layout resources into their generated binding classes and converts between
 * the ids and names that data binding uses. A resource id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. getDataBinder switches on that constant,
 * checks that the inflated root view carries the expected "layout/<name>_0" tag, and builds the
 * matching binding. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup. convertBrIdToString reads names from InnerBrLookup, and collectDependencies
 * supplies the mappers of four other packages. Both lookup tables are filled in static
 * initializers when their classes load, so they are complete before any method reads them.
 */
package com.example.module_music;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.module_music.databinding.ModuleMusicActivityMyDownloadsBindingImpl;
import com.example.module_music.databinding.ModuleMusicActivityPlaybackBindingImpl;
import com.example.module_music.databinding.ModuleMusicActivitySearchResultSongBindingImpl;
import com.example.module_music.databinding.ModuleMusicActivitySearchWordsBindingImpl;
import com.example.module_music.databinding.ModuleMusicActivitySongLikedBindingImpl;
import com.example.module_music.databinding.ModuleMusicActivitySongsTypeBindingImpl;
import com.example.module_music.databinding.ModuleMusicFragmentCoverBindingImpl;
import com.example.module_music.databinding.ModuleMusicFragmentPlayingBarBindingImpl;
import com.example.module_music.databinding.ModuleMusicFragmentSongBarBindingImpl;
import com.example.module_music.databinding.ModuleMusicFragmentSongsBindingImpl;
import com.example.module_music.databinding.ModuleMusicPlayListDialogBindingImpl;
import com.example.module_music.databinding.ModuleMusicPlayListDialogItemBindingImpl;
import com.example.module_music.databinding.ModuleMusicSHItemLayoutBindingImpl;
import com.example.module_music.databinding.ModuleMusicSearchWordsItemHistoryBindingImpl;
import com.example.module_music.databinding.ModuleMusicSearchWordsItemRecommendBindingImpl;
import com.example.module_music.databinding.ModuleMusicSearchWordsItemTopBindingImpl;
import com.example.module_music.databinding.ModuleMusicSearchWordsItemTopSubItemBindingImpl;
import com.example.module_music.databinding.ModuleMusicSongActionFragmentBindingImpl;
import com.example.module_music.databinding.ModuleMusicSongInfoItemBindingImpl;
import com.example.module_music.databinding.ModuleMusicSongItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids run from 1 to 20 and serve only as switch keys in getDataBinder. None of them
   * is 0, because SparseIntArray.get returns 0 for a missing key and the code treats 0 as "not a
   * layout of this module".
   */
  private static final int LAYOUT_MODULEMUSICACTIVITYMYDOWNLOADS = 1;

  private static final int LAYOUT_MODULEMUSICACTIVITYPLAYBACK = 2;

  private static final int LAYOUT_MODULEMUSICACTIVITYSEARCHRESULTSONG = 3;

  private static final int LAYOUT_MODULEMUSICACTIVITYSEARCHWORDS = 4;

  private static final int LAYOUT_MODULEMUSICACTIVITYSONGLIKED = 5;

  private static final int LAYOUT_MODULEMUSICACTIVITYSONGSTYPE = 6;

  private static final int LAYOUT_MODULEMUSICFRAGMENTCOVER = 7;

  private static final int LAYOUT_MODULEMUSICFRAGMENTPLAYINGBAR = 8;

  private static final int LAYOUT_MODULEMUSICFRAGMENTSONGBAR = 9;

  private static final int LAYOUT_MODULEMUSICFRAGMENTSONGS = 10;

  private static final int LAYOUT_MODULEMUSICPLAYLISTDIALOG = 11;

  private static final int LAYOUT_MODULEMUSICPLAYLISTDIALOGITEM = 12;

  private static final int LAYOUT_MODULEMUSICSEARCHWORDSITEMHISTORY = 14;

  private static final int LAYOUT_MODULEMUSICSEARCHWORDSITEMRECOMMEND = 15;

  private static final int LAYOUT_MODULEMUSICSEARCHWORDSITEMTOP = 16;

  private static final int LAYOUT_MODULEMUSICSEARCHWORDSITEMTOPSUBITEM = 17;

  /**
   * This constant is 13 even though it is declared after 14 to 17. Only uniqueness matters, since
   * getDataBinder selects by value, and a duplicate here would make the switch fail to compile.
   */
  private static final int LAYOUT_MODULEMUSICSHITEMLAYOUT = 13;

  private static final int LAYOUT_MODULEMUSICSONGACTIONFRAGMENT = 18;

  private static final int LAYOUT_MODULEMUSICSONGINFOITEM = 19;

  private static final int LAYOUT_MODULEMUSICSONGITEMLAYOUT = 20;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The initial capacity
   * of 20 matches the twenty entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // The static block runs once, at class initialization, so every entry is present before the
    // first getDataBinder call.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_activity_my_downloads, LAYOUT_MODULEMUSICACTIVITYMYDOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_activity_playback, LAYOUT_MODULEMUSICACTIVITYPLAYBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_activity_search_result_song, LAYOUT_MODULEMUSICACTIVITYSEARCHRESULTSONG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_activity_search_words, LAYOUT_MODULEMUSICACTIVITYSEARCHWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_activity_song_liked, LAYOUT_MODULEMUSICACTIVITYSONGLIKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_activity_songs_type, LAYOUT_MODULEMUSICACTIVITYSONGSTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_fragment_cover, LAYOUT_MODULEMUSICFRAGMENTCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_fragment_playing_bar, LAYOUT_MODULEMUSICFRAGMENTPLAYINGBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_fragment_song_bar, LAYOUT_MODULEMUSICFRAGMENTSONGBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_fragment_songs, LAYOUT_MODULEMUSICFRAGMENTSONGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_play_list_dialog, LAYOUT_MODULEMUSICPLAYLISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_play_list_dialog_item, LAYOUT_MODULEMUSICPLAYLISTDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_s_h_item_layout, LAYOUT_MODULEMUSICSHITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_search_words_item_history, LAYOUT_MODULEMUSICSEARCHWORDSITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_search_words_item_recommend, LAYOUT_MODULEMUSICSEARCHWORDSITEMRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_search_words_item_top, LAYOUT_MODULEMUSICSEARCHWORDSITEMTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_search_words_item_top_sub_item, LAYOUT_MODULEMUSICSEARCHWORDSITEMTOPSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_song_action_fragment, LAYOUT_MODULEMUSICSONGACTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_song_info_item, LAYOUT_MODULEMUSICSONGINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_music_song_item_layout, LAYOUT_MODULEMUSICSONGITEMLAYOUT);
  }

  /**
   * Builds a new list with one new mapper instance from each of four other packages on every call.
   * The capacity of 4 equals the number of entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.commponent.ui.DataBinderMapperImpl());
    result.add(new com.example.peanutmusic.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reads the name for a binding variable id from InnerBrLookup. Ids outside 0..10 are not in that
   * table, and SparseArray.get returns null for them.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns null when the layout id is not one of this module's twenty layouts. For a known layout
   * the root view's tag must equal the expected string. For example,
   * R.layout.module_music_fragment_cover maps to 7, the tag must be
   * "layout/module_music_fragment_cover_0", and the result is a new
   * ModuleMusicFragmentCoverBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0, which skips the whole branch and falls through
    // to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a view with no tag fails with a RuntimeException
      // before any layout-specific check runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MODULEMUSICACTIVITYMYDOWNLOADS: {
          // equals is called on the literal, so a tag that is not a String, or is a different
          // string, fails the match and reaches the throw below rather than a ClassCastException.
          if ("layout/module_music_activity_my_downloads_0".equals(tag)) {
            return new ModuleMusicActivityMyDownloadsBindingImpl(component, view);
          }
          // A known layout whose view carries the wrong tag is an error, not a null result; the
          // message includes the tag that was received.
          throw new IllegalArgumentException("The tag for module_music_activity_my_downloads is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMUSICACTIVITYPLAYBACK: {
          if ("layout/module_music_activity_playback_0".equals(tag)) {
            return new ModuleMusicActivityPlaybackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_activity_playback is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMUSICACTIVITYSEARCHRESULTSONG: {
          if ("layout/module_music_activity_search_result_song_0".equals(tag)) {
            return new ModuleMusicActivitySearchResultSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_activity_search_result_song is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMUSICACTIVITYSEARCHWORDS: {
          if ("layout/module_music_activity_search_words_0".equals(tag)) {
            return new ModuleMusicActivitySearchWordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_activity_search_words is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMUSICACTIVITYSONGLIKED: {
          if ("layout/module_music_activity_song_liked_0".equals(tag)) {
            return new ModuleMusicActivitySongLikedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_activity_song_liked is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMUSICACTIVITYSONGSTYPE: {
          if ("layout/module_music_activity_songs_type_0".equals(tag)) {
            return new ModuleMusicActivitySongsTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_activity_songs_type is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMUSICFRAGMENTCOVER: {
          if ("layout/module_music_fragment_cover_0".equals(tag)) {
            return new ModuleMusicFragmentCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_fragment_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMUSICFRAGMENTPLAYINGBAR: {
          if ("layout/module_music_fragment_playing_bar_0".equals(tag)) {
            return new ModuleMusicFragmentPlayingBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_fragment_playing_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMUSICFRAGMENTSONGBAR: {
          if ("layout/module_music_fragment_song_bar_0".equals(tag)) {
            return new ModuleMusicFragmentSongBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_fragment_song_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMUSICFRAGMENTSONGS: {
          if ("layout/module_music_fragment_songs_0".equals(tag)) {
            return new ModuleMusicFragmentSongsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_fragment_songs is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMUSICPLAYLISTDIALOG: {
          if ("layout/module_music_play_list_dialog_0".equals(tag)) {
            return new ModuleMusicPlayListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_play_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMUSICPLAYLISTDIALOGITEM: {
          if ("layout/module_music_play_list_dialog_item_0".equals(tag)) {
            return new ModuleMusicPlayListDialogItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_play_list_dialog_item is invalid. Received: " + tag);
        }
        // This case handles local id 13, the constant declared out of numeric order, so the switch
        // still covers all twenty ids.
        case  LAYOUT_MODULEMUSICSHITEMLAYOUT: {
          if ("layout/module_music_s_h_item_layout_0".equals(tag)) {
            return new ModuleMusicSHItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_s_h_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMUSICSEARCHWORDSITEMHISTORY: {
          if ("layout/module_music_search_words_item_history_0".equals(tag)) {
            return new ModuleMusicSearchWordsItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_search_words_item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMUSICSEARCHWORDSITEMRECOMMEND: {
          if ("layout/module_music_search_words_item_recommend_0".equals(tag)) {
            return new ModuleMusicSearchWordsItemRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_search_words_item_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMUSICSEARCHWORDSITEMTOP: {
          if ("layout/module_music_search_words_item_top_0".equals(tag)) {
            return new ModuleMusicSearchWordsItemTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_search_words_item_top is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMUSICSEARCHWORDSITEMTOPSUBITEM: {
          if ("layout/module_music_search_words_item_top_sub_item_0".equals(tag)) {
            return new ModuleMusicSearchWordsItemTopSubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_search_words_item_top_sub_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMUSICSONGACTIONFRAGMENT: {
          if ("layout/module_music_song_action_fragment_0".equals(tag)) {
            return new ModuleMusicSongActionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_song_action_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMUSICSONGINFOITEM: {
          if ("layout/module_music_song_info_item_0".equals(tag)) {
            return new ModuleMusicSongInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_song_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MODULEMUSICSONGITEMLAYOUT: {
          if ("layout/module_music_song_item_layout_0".equals(tag)) {
            return new ModuleMusicSongItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for module_music_song_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside this module's table. Every known id either returns a
    // binding or throws.
    return null;
  }

  /**
   * Handles layouts that inflate to several root views. A null or empty array returns null at
   * once. For a known layout only the first view's tag is checked, and a missing tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check this method returns null for every layout
      // of this module.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a layout tag back to its resource id. A null tag or an unknown tag both give 0. For
   * example, "layout/module_music_song_info_item_0" gives R.layout.module_music_song_info_item.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning tmpVal directly when the tag is absent would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps tag strings to resource ids, the inverse of the tag checks in getDataBinder. Each key
   * here must match the literal compared there character for character, or getLayoutId and
   * getDataBinder will disagree about a layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds one entry for each of the twenty layouts, keyed by the "layout/<name>_0" form. The
     * initial capacity is 20.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/module_music_activity_my_downloads_0", com.example.module_music.R.layout.module_music_activity_my_downloads);
      sKeys.put("layout/module_music_activity_playback_0", com.example.module_music.R.layout.module_music_activity_playback);
      sKeys.put("layout/module_music_activity_search_result_song_0", com.example.module_music.R.layout.module_music_activity_search_result_song);
      sKeys.put("layout/module_music_activity_search_words_0", com.example.module_music.R.layout.module_music_activity_search_words);
      sKeys.put("layout/module_music_activity_song_liked_0", com.example.module_music.R.layout.module_music_activity_song_liked);
      sKeys.put("layout/module_music_activity_songs_type_0", com.example.module_music.R.layout.module_music_activity_songs_type);
      sKeys.put("layout/module_music_fragment_cover_0", com.example.module_music.R.layout.module_music_fragment_cover);
      sKeys.put("layout/module_music_fragment_playing_bar_0", com.example.module_music.R.layout.module_music_fragment_playing_bar);
      sKeys.put("layout/module_music_fragment_song_bar_0", com.example.module_music.R.layout.module_music_fragment_song_bar);
      sKeys.put("layout/module_music_fragment_songs_0", com.example.module_music.R.layout.module_music_fragment_songs);
      sKeys.put("layout/module_music_play_list_dialog_0", com.example.module_music.R.layout.module_music_play_list_dialog);
      sKeys.put("layout/module_music_play_list_dialog_item_0", com.example.module_music.R.layout.module_music_play_list_dialog_item);
      sKeys.put("layout/module_music_s_h_item_layout_0", com.example.module_music.R.layout.module_music_s_h_item_layout);
      sKeys.put("layout/module_music_search_words_item_history_0", com.example.module_music.R.layout.module_music_search_words_item_history);
      sKeys.put("layout/module_music_search_words_item_recommend_0", com.example.module_music.R.layout.module_music_search_words_item_recommend);
      sKeys.put("layout/module_music_search_words_item_top_0", com.example.module_music.R.layout.module_music_search_words_item_top);
      sKeys.put("layout/module_music_search_words_item_top_sub_item_0", com.example.module_music.R.layout.module_music_search_words_item_top_sub_item);
      sKeys.put("layout/module_music_song_action_fragment_0", com.example.module_music.R.layout.module_music_song_action_fragment);
      sKeys.put("layout/module_music_song_info_item_0", com.example.module_music.R.layout.module_music_song_info_item);
      sKeys.put("layout/module_music_song_item_layout_0", com.example.module_music.R.layout.module_music_song_item_layout);
    }

    /**
     * The private constructor leaves the class usable only through its static map.
     */
    private InnerLayoutIdLookup() {
    }
  }

  /**
   * Maps binding variable ids to their names for convertBrIdToString. It holds eleven entries, ids
   * 0 through 10, with 0 mapped to "_all".
   */
  public static class InnerBrLookup {
    /**
     * The initial capacity of 11 equals the number of entries put in the static block below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "index");
      sKeys.put(3, "playbackUIEventHandler");
      sKeys.put(4, "playbackViewModel");
      sKeys.put(5, "player");
      sKeys.put(6, "saw");
      sKeys.put(7, "songViewModel");
      sKeys.put(8, "svm");
      sKeys.put(9, "viewModel");
      sKeys.put(10, "vm");
    }

    /**
     * The private constructor leaves the class usable only through its static array.
     */
    private InnerBrLookup() {
    }
  }
}
