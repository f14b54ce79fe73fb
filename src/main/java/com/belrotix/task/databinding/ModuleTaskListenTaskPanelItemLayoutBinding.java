/*
 * Declares the binding for a listen-task panel item: the constructor receives the icon and three
 * text views already located in the inflated layout. Subclasses supply setViewModel and the
 * binding logic that fills these views from mViewModel.
 */
package com.belrotix.task.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.belrotix.task.ui.task.view_model.ListenTaskPanelItemViewModel;

public abstract class ModuleTaskListenTaskPanelItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @Bindable
    public ListenTaskPanelItemViewModel mViewModel;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView titleText;

    /**
     * localFieldCount sizes the observer slots the subclass registers; the Impl passes 4, one per
     * LiveData it watches.
     */
    public ModuleTaskListenTaskPanelItemLayoutBinding(Object obj, View view, int localFieldCount, ImageView imageView, RelativeLayout relativeLayout, TextView titleText, TextView actionText, TextView secondaryText) {
        super(obj, view, localFieldCount);
        this.icon = imageView;
        this.titleText = titleText;
        this.actionText = actionText;
        this.secondaryText = secondaryText;
    }

    public abstract void setViewModel(@Nullable ListenTaskPanelItemViewModel listenTaskPanelItemViewModel);
}
