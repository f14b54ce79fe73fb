/*
 * Abstract adapter base: subclasses create a holder for a view type and bind one data item into
 * it, with header and footer id lists per instance.
 */
package app.adapter.base;

import android.view.ViewGroup;

import kotlin.LazyKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public abstract class BaseHolderAdapter<T,VH extends BaseViewHolder> {
    public abstract VH createViewHolder(ViewGroup parent, int viewType);
    public abstract void convert(VH holder, T data);


    /**
     * NONE skips locking, so first reads must stay on one thread; each list is allocated only when
     * value is first read.
     */
    public final Lazy<ArrayList<Integer>> headerIds = LazyKt.lazy(LazyThreadSafetyMode.NONE, AdapterHeaderInit.instance);
    public final Lazy<ArrayList<Integer>> footerIds = LazyKt.lazy(LazyThreadSafetyMode.NONE, AdapterFooterInit.instance);
}
