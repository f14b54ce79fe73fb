/*
 * Maps this module's layout resource ids to their binding classes for data binding. getDataBinder
 * first turns a resource id into a local index 1 to 6 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the expected "layout/<name>_0" string before it builds the
 * binding. InnerLayoutIdLookup goes the other way, from tag to resource id, and InnerBrLookup
 * names the binding variable ids. collectDependencies lists four further mappers for layouts this
 * one does not hold.
 */
package com.belrotix.task;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrotix.music.R;
import com.belrotix.task.databinding.ModuleTaskActivityGainArrivalBindingImpl;
import com.belrotix.task.databinding.ModuleTaskActivityGainBindingImpl;
import com.belrotix.task.databinding.ModuleTaskActivityGainFreeBindingImpl;
import com.belrotix.task.databinding.ModuleTaskActivityTaskListenPanelBindingImpl;
import com.belrotix.task.databinding.ModuleTaskFreeCoinLayoutBindingImpl;
import com.belrotix.task.databinding.ModuleTaskListenTaskPanelItemLayoutBindingImpl;

import app.core.util.text.StringBuilderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to a local index. SparseIntArray.get returns 0 for a missing key, so the
   * indices start at 1 and callers treat only values above 0 as known.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_task_activity_gain, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_task_activity_gain_arrival, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_task_activity_gain_free, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_task_activity_task_listen_panel, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_task_free_coin_layout, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_task_listen_task_panel_item_layout, 6);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id not put above, for example a layout from another module, gives 0 here, and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag identifies which layout variant the view came from, so a view with no tag fails
      // with an exception instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case 1: {
          // Only the _0 variant tag is accepted. A root tagged for any other layout reaches the
          // throw below, and the received tag goes into the message.
          if ("layout/module_task_activity_gain_0".equals(tag)) {
            return new ModuleTaskActivityGainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.concatObject("The tag for module_task_activity_gain is invalid. Received: ", tag));
        }
        case 2: {
          if ("layout/module_task_activity_gain_arrival_0".equals(tag)) {
            return new ModuleTaskActivityGainArrivalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.concatObject("The tag for module_task_activity_gain_arrival is invalid. Received: ", tag));
        }
        case 3: {
          if ("layout/module_task_activity_gain_free_0".equals(tag)) {
            return new ModuleTaskActivityGainFreeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.concatObject("The tag for module_task_activity_gain_free is invalid. Received: ", tag));
        }
        case 4: {
          if ("layout/module_task_activity_task_listen_panel_0".equals(tag)) {
            return new ModuleTaskActivityTaskListenPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.concatObject("The tag for module_task_activity_task_listen_panel is invalid. Received: ", tag));
        }
        case 5: {
          if ("layout/module_task_free_coin_layout_0".equals(tag)) {
            return new ModuleTaskFreeCoinLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.concatObject("The tag for module_task_free_coin_layout is invalid. Received: ", tag));
        }
        case 6: {
          if ("layout/module_task_listen_task_panel_item_layout_0".equals(tag)) {
            return new ModuleTaskListenTaskPanelItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.concatObject("The tag for module_task_listen_task_panel_item_layout is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Even with a valid tag, every path here ends in null
      // or the missing-tag exception.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 marks an unknown tag, the same value the SparseIntArray lookup uses for a missing key.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag such as "layout/other_0". Unboxing that null
    // would throw, so it is turned into 0 first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below, and they keep the order in which
    // they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.commponent.ui.DataBinderMapperImpl());
    result.add(new com.example.peanutmusic.base.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Maps binding variable ids to names: 0 is _all, 1 is index and 2 is viewModel.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "index");
      sKeys.put(2, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds the same six tag strings that getDataBinder checks, each mapped back to its layout
     * resource id. A tag accepted there therefore resolves here through getLayoutId.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/module_task_activity_gain_0", com.belrotix.music.R.layout.module_task_activity_gain);
      sKeys.put("layout/module_task_activity_gain_arrival_0", com.belrotix.music.R.layout.module_task_activity_gain_arrival);
      sKeys.put("layout/module_task_activity_gain_free_0", com.belrotix.music.R.layout.module_task_activity_gain_free);
      sKeys.put("layout/module_task_activity_task_listen_panel_0", com.belrotix.music.R.layout.module_task_activity_task_listen_panel);
      sKeys.put("layout/module_task_free_coin_layout_0", com.belrotix.music.R.layout.module_task_free_coin_layout);
      sKeys.put("layout/module_task_listen_task_panel_item_layout_0", com.belrotix.music.R.layout.module_task_listen_task_panel_item_layout);
    }
  }
}
