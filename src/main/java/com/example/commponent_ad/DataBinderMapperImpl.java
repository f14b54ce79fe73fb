/*
 * Data binding mapper for this module that maps no layouts of its own. The tag-flag table and the
 * layout map are both empty, so both getDataBinder overloads return null after their tag checks,
 * and getLayoutId returns 0. Actual bindings come from the three mappers that collectDependencies
 * returns. Only BR id 0 has a name.
 */
package com.example.commponent_ad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Per-layout flag read by both getDataBinder overloads, where a value above 0 means the root
   * view must carry a tag. The table is empty, so get returns 0 for every id and neither check
   * throws.
   */
  public static final SparseIntArray tagRequiredFlags;
  
  static {
    tagRequiredFlags = new SparseIntArray(0);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three dependency mappers added below, which the data binding runtime
    // can consult for layouts this mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.peanutmusic.base.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // validate view tags
    if (tagRequiredFlags.get(layoutId) > 0) {
        final Object viewTag = view.getTag();
        if (viewTag == null) {
            throw new RuntimeException("view must have a tag");
        }
    }
    // No layout id is mapped here, so every id ends with null.
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is read, so no index error is raised.
    if(views == null || views.length == 0) {
        return null;
    }
    // validate view tags
    if(tagRequiredFlags.get(layoutId) > 0 && views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // An unknown tag gives 0, the same result as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 gives null.
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }
  
  public static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    
    static {
      brIdNames.put(0, "_all");
    }
  }
  
  public static class LayoutIdMap {
    /**
     * The map is empty, so getLayoutId returns 0 for any tag.
     */
    public final static HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
