/*
 * Abstract binder for one item kind: it names the layout resource to inflate and fills a
 * BaseViewHolder from an item of type T.
 */
package app.adapter.binder;

import androidx.annotation.LayoutRes;

import kotlin.LazyKt;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public abstract class ItemProvider<T> {
    public abstract @LayoutRes int getLayoutId();

    public abstract void convert(BaseViewHolder helper, T item);

    /**
     * Unsynchronized lazy lists, created empty on first read of value.
     */
    public final Lazy<ArrayList<Integer>> headerIds = LazyKt.lazy(LazyThreadSafetyMode.NONE, ItemProviderHeaderInit.instance);
    public final Lazy<ArrayList<Integer>> footerIds = LazyKt.lazy(LazyThreadSafetyMode.NONE, ItemProviderFooterInit.instance);
}
