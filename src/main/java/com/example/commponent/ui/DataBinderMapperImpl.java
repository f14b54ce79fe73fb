/*
 * Maps the two data-binding layouts of this module to their generated binding classes, checking
 * each inflated view's tag before building a binding. Layout resource ids are first turned into
 * small local numbers, and the tag must then match the exact expected string for that number.
 * Lookups for other layouts return null or 0 so the framework can consult the mappers listed as
 * dependencies.
 */
package com.example.commponent.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.commponent.ui.databinding.CommponentFragmentErrorBindingImpl;
import com.example.commponent.ui.databinding.UiEarningsProgressLayoutBindingImpl;
import com.belrotix.music.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to a local number, 1 or 2, and any other id reads as 0 through
     * the default of SparseIntArray.get.
     */
    public static final SparseIntArray layoutIds;

    public static class LayoutTagLookup {
        /**
         * Reverse lookup from the tag string written on a layout's root view to that layout's
         * resource id.
         */
        public static final HashMap<String, Integer> layoutTags;

        static {
            HashMap<String, Integer> tagToLayoutMap = new HashMap<>(2);
            layoutTags = tagToLayoutMap;
            tagToLayoutMap.put("layout/commponent_fragment_error_0", Integer.valueOf(R.layout.commponent_fragment_error));
            tagToLayoutMap.put("layout/ui_earnings_progress_layout_0", Integer.valueOf(R.layout.ui_earnings_progress_layout));
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(2);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.commponent_fragment_error, 1);
        sparseIntArray.put(R.layout.ui_earnings_progress_layout, 2);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // A result of 0 means the layout is not one of this module's, so the method falls through
        // to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root carries no tag cannot be matched, so it fails hard rather
            // than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId == 1) {
                if ("layout/commponent_fragment_error_0".equals(tag)) {
                    return new CommponentFragmentErrorBindingImpl(mapperComponent, view);
                }
                // A tag that names a different layout variant is rejected with the received value
                // in the message.
                throw new IllegalArgumentException("The tag for commponent_fragment_error is invalid. Received: " + tag);
            } else if (localizedLayoutId == 2) {
                if ("layout/ui_earnings_progress_layout_0".equals(tag)) {
                    return new UiEarningsProgressLayoutBindingImpl(mapperComponent, view);
                }
                throw new IllegalArgumentException("The tag for ui_earnings_progress_layout is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        // For several root views only the first view's tag is checked; no multi-view binding is
        // built here, so the result is null even for known layouts.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer layoutId;
        // Unknown and null tags both yield 0, the value callers treat as no layout.
        if (tag == null || (layoutId = LayoutTagLookup.layoutTags.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Only BR id 0, "_all", is registered; other ids give null.
        return BrIdLookup.brIdNames.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Mappers of the libraries this module builds on, which the framework also searches for
        // layouts not found here.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.example.peanutmusic.base.DataBinderMapperImpl());
        return result;
    }

    public static class BrIdLookup {
        public static final SparseArray<String> brIdNames;

        static {
            SparseArray<String> brNames = new SparseArray<>(1);
            brIdNames = brNames;
            brNames.put(0, "_all");
        }
    }
}
