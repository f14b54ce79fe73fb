/*
 * Keeps a public BaseQuickAdapter reference of any item and holder type, beside final queries on
 * view types and holder positions.
 */
package app.adapter.position;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class BaseQuickHelper {
    public BaseQuickAdapter<?, ?> adapter;

    public final boolean isFixedViewType(int type) {
        throw null;
    }

    public final int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        throw null;
    }
}
