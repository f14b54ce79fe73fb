/*
 * RecyclerView variant that turns itself into a four-column grid with even spacing. Handing it a
 * ListenTaskPanelAdapter installs the grid layout and the adapter.
 */
package com.belrotix.task.ui.task.view;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.base.utils.DisplayUtils;
import com.belrotix.task.ui.task.adapter.ListenTaskPanelAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class GridRecyclerView extends RecyclerView {
    protected GridRecyclerView() {
        super(null);
    }

    /**
     * Each call adds one more decoration. Offsets from stacked decorations add up, so repeated
     * calls widen the gaps.
     */
    public final void setAdapter(ListenTaskPanelAdapter listenTaskPanelAdapter) {
        Intrinsics.checkNotNullParameter(listenTaskPanelAdapter, "listenTaskPanelAdapter");
        // The spacing is the 10 dp value passed through DisplayUtils.dp2px. It is applied to the
        // right and bottom of every cell.
        addItemDecoration(new GridSpacesItemDecoration(DisplayUtils.dp2px(getContext(), 10.0f)));
        setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The cast makes this call the inherited RecyclerView.setAdapter instead of recursing into
        // this overload.
        setAdapter((RecyclerView.Adapter<?>) listenTaskPanelAdapter);
    }
}
