/*
 * Tells the data binding runtime which generated binding class to build for each of five layouts
 * in this module. A layout resource id is mapped through layoutIds to a local index from 1 to 5.
 * getDataBinder then checks the root view's tag against that layout's expected tag before it
 * constructs the binding. InnerLayoutIdLookup maps those tags back to resource ids, and
 * InnerBrLookup turns binding variable ids into names. collectDependencies returns the mappers of
 * other modules and libraries for the runtime to consult as well.
 */
package com.belrotix.music;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrotix.music.databinding.ActivityMainBindingImpl;
import com.belrotix.music.databinding.ActivitySplashBindingImpl;
import com.belrotix.music.databinding.FragmentMineBindingImpl;
import com.belrotix.music.databinding.FragmentMineDefaultBindingImpl;
import com.belrotix.music.databinding.FragmentPolicyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout of this module"; that
   * is why the local indexes start at 1.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.activity_main, 1);
    layoutIds.put(R.layout.activity_splash, 2);
    layoutIds.put(R.layout.fragment_mine, 3);
    layoutIds.put(R.layout.fragment_mine_default, 4);
    layoutIds.put(R.layout.fragment_policy, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 matches the twelve mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.commponent.ui.DataBinderMapperImpl());
    result.add(new com.example.commponent_ad.DataBinderMapperImpl());
    result.add(new com.example.module_mine.DataBinderMapperImpl());
    result.add(new com.example.module_music.DataBinderMapperImpl());
    result.add(new com.example.peanutmusic.base.DataBinderMapperImpl());
    result.add(new com.belrotix.commponent.upgrade.DataBinderMapperImpl());
    result.add(new com.belrotix.home.DataBinderMapperImpl());
    result.add(new com.belrotix.setting.DataBinderMapperImpl());
    result.add(new com.belrotix.task.DataBinderMapperImpl());
    result.add(new com.belrotix.web.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_mine gives 3, while a layout id from another module gives 0
    // and falls through to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout known to this mapper without a tag on its root view is an error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the exact tag of this layout is accepted; a view tagged for a different layout
          // throws instead of getting a mismatched binding.
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/fragment_mine_default_0".equals(tag)) {
            return new FragmentMineDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_default is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_policy_0".equals(tag)) {
            return new FragmentPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_policy is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the five registered here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-root overload builds no binding for any of the five layouts: a null or empty
    // array returns null at once, and otherwise only the first root's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // A null tag or an unknown tag gives 0, the same "absent" value layoutIds uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 15.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "fragment");
      sKeys.put(3, "handler");
      sKeys.put(4, "homeViewModel");
      sKeys.put(5, "index");
      sKeys.put(6, "playbackUIEventHandler");
      sKeys.put(7, "playbackViewModel");
      sKeys.put(8, "player");
      sKeys.put(9, "pvm");
      sKeys.put(10, "saw");
      sKeys.put(11, "sf");
      sKeys.put(12, "songViewModel");
      sKeys.put(13, "svm");
      sKeys.put(14, "viewModel");
      sKeys.put(15, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the same tags getDataBinder checks, so lookups round-trip:
     * "layout/fragment_policy_0" gives R.layout.fragment_policy, which layoutIds maps to 5.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_mine_default_0", R.layout.fragment_mine_default);
      sKeys.put("layout/fragment_policy_0", R.layout.fragment_policy);
    }
  }
}
