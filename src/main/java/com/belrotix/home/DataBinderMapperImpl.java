/*
 * Chooses a binding class in two steps: the layout resource id is turned into a local number from
 * 1 to 4, then the root view's tag must equal that layout's exact tag string, or an exception is
 * thrown. getLayoutId runs the reverse lookup from tag to resource id, and convertBrIdToString
 * names variable ids. The lookups must list the same layouts and tags, or a layout found by id
 * will be refused by its tag, or the other way round.
 */
package com.belrotix.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrotix.music.R;
import com.belrotix.home.databinding.ActivityLoginNormalBindingImpl;
import com.belrotix.home.databinding.HomeItemMenuLayoutBindingImpl;
import com.belrotix.home.databinding.HomeMusicFragmentBindingImpl;
import com.belrotix.home.databinding.HomeSongFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the home module's data-binding layouts to their binding classes; null for any other
 * layout, which the dependency mappers then try.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not from this module.
   */
  private static final int LAYOUT_ACTIVITYLOGINNORMAL = 1;

  private static final int LAYOUT_HOMEITEMMENULAYOUT = 2;

  private static final int LAYOUT_HOMEMUSICFRAGMENT = 3;

  private static final int LAYOUT_HOMESONGFRAGMENT = 4;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_normal, LAYOUT_ACTIVITYLOGINNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_menu_layout, LAYOUT_HOMEITEMMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_music_fragment, LAYOUT_HOMEMUSICFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_song_fragment, LAYOUT_HOMESONGFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example R.layout.home_song_fragment gives 4, while a layout from another module gives 0
    // and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched, so this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGINNORMAL: {
          // Only the exact tag ending in _0 is accepted; a known layout id with any other tag
          // throws rather than falling back to null.
          if ("layout/activity_login_normal_0".equals(tag)) {
            return new ActivityLoginNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMMENULAYOUT: {
          if ("layout/home_item_menu_layout_0".equals(tag)) {
            return new HomeItemMenuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_item_menu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMUSICFRAGMENT: {
          if ("layout/home_music_fragment_0".equals(tag)) {
            return new HomeMusicFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_music_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESONGFRAGMENT: {
          if ("layout/home_song_fragment_0".equals(tag)) {
            return new HomeSongFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_song_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form builds no binding here: for a known layout it only checks that views[0] is
    // tagged, and every path returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example layout/home_music_fragment_0 gives R.layout.home_music_fragment, and an unknown
    // tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Keys are variable ids with gaps between them; any id not listed gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.commponent.ui.DataBinderMapperImpl());
    result.add(new com.example.peanutmusic.base.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "fragment");
      sKeys.put(4, "homeViewModel");
      sKeys.put(11, "sf");
      sKeys.put(15, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys must be the same strings that getDataBinder compares the tag against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_login_normal_0", R.layout.activity_login_normal);
      sKeys.put("layout/home_item_menu_layout_0", R.layout.home_item_menu_layout);
      sKeys.put("layout/home_music_fragment_0", R.layout.home_music_fragment);
      sKeys.put("layout/home_song_fragment_0", R.layout.home_song_fragment);
    }
  }
}
