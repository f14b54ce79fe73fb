/*
 * Row holder for the listen-task grid. Each holder creates its own ListenTaskPanelItemViewModel
 * and hands it to the row's data-binding layout, so the layout reads that row's LiveData values.
 * The constructor also looks up three child views by id, and it fails at construction time if the
 * layout lacks any of them.
 */
package com.belrotix.task.ui.task.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrotix.music.R;
import com.belrotix.task.databinding.ModuleTaskListenTaskPanelItemLayoutBinding;
import com.belrotix.task.ui.task.view_model.ListenTaskPanelItemViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ListenTaskPanelHolder extends RecyclerView.ViewHolder {
    public ModuleTaskListenTaskPanelItemLayoutBinding binding;
    public ListenTaskPanelItemViewModel viewModel;

    public ListenTaskPanelHolder(View view, ModuleTaskListenTaskPanelItemLayoutBinding binding) {
        super(view);
        // Both checks throw as soon as the holder is built if either argument is null. This is
        // before any field is assigned.
        Intrinsics.checkNotNullParameter(view, "itemView");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // A plain `new`, not ViewModelProvider, so each row holds an independent instance. That
        // instance is not retained by any lifecycle owner.
        ListenTaskPanelItemViewModel listenTaskPanelItemViewModel = new ListenTaskPanelItemViewModel();
        this.viewModel = listenTaskPanelItemViewModel;
        this.binding.setViewModel(listenTaskPanelItemViewModel);
        View findViewById = view.findViewById(R.id.tv_coin);
        // checkNotNullExpressionValue throws if the id is missing from the inflated layout, and
        // the following cast throws if the view has another type.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_coin)");
        TextView textView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_status);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_status)");
        TextView textView2 = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.iv_bg);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.iv_bg)");
        ImageView imageView = (ImageView) findViewById3;
    }
}
