/*
 * RecyclerView adapter that inflates the listen-task panel item layout through data binding and
 * wraps the binding and its root view in a ListenTaskPanelHolder. getItemCount returns 0, so
 * RecyclerView requests no holders. onBindViewHolder only checks that the holder is non-null and
 * sets no data.
 */
package com.belrotix.task.ui.task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotix.music.R;
import com.belrotix.task.databinding.ModuleTaskListenTaskPanelItemLayoutBinding;
import com.belrotix.task.ui.task.holder.ListenTaskPanelHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ListenTaskPanelAdapter extends RecyclerView.Adapter<ListenTaskPanelHolder> {

    @Override
    public int getItemViewType(int position) {
        // Every position uses the single view type 0, so all holders are interchangeable.
        return 0;
    }

    @Override
    public void onBindViewHolder(ListenTaskPanelHolder listenTaskPanelHolder, int position) {
        Intrinsics.checkNotNullParameter(listenTaskPanelHolder, "holder");
    }

    @Override
    public ListenTaskPanelHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the view itself; the parent is passed
        // only so the layout's params are resolved.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.module_task_listen_task_panel_item_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layout.module_task_listen_task_panel_item_layout, parent, false)");
        ModuleTaskListenTaskPanelItemLayoutBinding moduleTaskListenTaskPanelItemLayoutBinding = (ModuleTaskListenTaskPanelItemLayoutBinding) inflate;
        View root = moduleTaskListenTaskPanelItemLayoutBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ListenTaskPanelHolder listenTaskPanelHolder = new ListenTaskPanelHolder(root, moduleTaskListenTaskPanelItemLayoutBinding);
        // With no lifecycle owner, LiveData used in the layout's binding expressions is not
        // observed, so its changes do not reach the views.
        moduleTaskListenTaskPanelItemLayoutBinding.setLifecycleOwner(null);
        return listenTaskPanelHolder;
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
