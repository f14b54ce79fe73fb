/*
 * Data-binding mapper for four setting-module layouts. getDataBinder turns a layout resource id
 * into a private index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * expected tag string and builds the matching BindingImpl. getLayoutId goes the other way, from
 * tag string to resource id, and convertBrIdToString names the binding variable ids. Layouts
 * outside these four are left to the mappers returned by collectDependencies.
 */
package com.belrotix.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrotix.music.R;
import com.belrotix.setting.databinding.FragmentComplaintBindingImpl;
import com.belrotix.setting.databinding.ModuleSettingActivityAboutBindingImpl;
import com.belrotix.setting.databinding.ModuleSettingActivityPrivacyBindingImpl;
import com.belrotix.setting.databinding.ModuleSettingActivitySettingBindingImpl;

import app.core.util.text.StringBuilderHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTCOMPLAINT = 1;

  private static final int LAYOUT_MODULESETTINGACTIVITYABOUT = 2;

  private static final int LAYOUT_MODULESETTINGACTIVITYPRIVACY = 3;

  private static final int LAYOUT_MODULESETTINGACTIVITYSETTING = 4;

  /**
   * Maps R.layout ids to the private indexes 1 to 4. An id not in the table reads back as 0, which
   * getDataBinder treats as not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complaint, LAYOUT_FRAGMENTCOMPLAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_setting_activity_about, LAYOUT_MODULESETTINGACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_setting_activity_privacy, LAYOUT_MODULESETTINGACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.module_setting_activity_setting, LAYOUT_MODULESETTINGACTIVITYSETTING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.module_setting_activity_about maps to 2, so the about case runs. Any other
    // layout maps to 0, and the method falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected before the switch because every case compares the tag with a
        // string literal.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCOMPLAINT: {
          // Only the exact tag ending in _0 is accepted. A known layout whose root has any other
          // tag throws IllegalArgumentException instead of returning null.
          if ("layout/fragment_complaint_0".equals(tag)) {
            return new FragmentComplaintBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.concat("The tag for fragment_complaint is invalid. Received: ", tag));
        }
        case  LAYOUT_MODULESETTINGACTIVITYABOUT: {
          if ("layout/module_setting_activity_about_0".equals(tag)) {
            return new ModuleSettingActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.concat("The tag for module_setting_activity_about is invalid. Received: ", tag));
        }
        case  LAYOUT_MODULESETTINGACTIVITYPRIVACY: {
          if ("layout/module_setting_activity_privacy_0".equals(tag)) {
            return new ModuleSettingActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.concat("The tag for module_setting_activity_privacy is invalid. Received: ", tag));
        }
        case  LAYOUT_MODULESETTINGACTIVITYSETTING: {
          if ("layout/module_setting_activity_setting_0".equals(tag)) {
            return new ModuleSettingActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringBuilderHelper.concat("The tag for module_setting_activity_setting is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup. For the four known layouts this overload
    // only checks that the first view has a tag, and it then also returns null, so it never builds
    // a binding.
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
    // A tag such as layout/fragment_complaint_0 resolves to its R.layout id. A null tag or an
    // unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 map to their variable names. SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list of the four dependency mappers is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.commponent.ui.DataBinderMapperImpl());
    result.add(new com.example.peanutmusic.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Variable-id-to-name table read by convertBrIdToString. It is filled once, in the static
   * initializer.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "pvm");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Tag-to-layout-id table read by getLayoutId. Its keys are the same tag strings that
   * getDataBinder compares against.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/fragment_complaint_0", com.belrotix.music.R.layout.fragment_complaint);
      sKeys.put("layout/module_setting_activity_about_0", com.belrotix.music.R.layout.module_setting_activity_about);
      sKeys.put("layout/module_setting_activity_privacy_0", com.belrotix.music.R.layout.module_setting_activity_privacy);
      sKeys.put("layout/module_setting_activity_setting_0", com.belrotix.music.R.layout.module_setting_activity_setting);
    }
  }
}
