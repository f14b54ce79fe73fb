/*
 * Data-binding mapper whose own tables are empty: layout lookups give 0, binders are null, and the
 * only BR name is for id 0. Bindings of the androidx base adapters library are found through the
 * mapper that collectDependencies returns.
 */
package com.example.peanutmusic.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the base module. The module has no data-binding layouts, so it returns null for every
 * layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public static final SparseIntArray tagRequiredFlags;

  static {
    // Capacity 0 and no entries, so get returns 0 for every layout id and neither tag check below
    // throws.
    tagRequiredFlags = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read.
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
    // No tags are mapped, so every tag gives 0, just as null does.
    final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives "_all" for id 0 and null for every other id.
    String tmpVal = BrIdNames.brIdNames.get(localId);
    return tmpVal;
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      // Id 0 is the data-binding "_all" id.
      brIdNames.put(0, "_all");
    }
  }

  public static class LayoutIdMap {
    public final static HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }
}
