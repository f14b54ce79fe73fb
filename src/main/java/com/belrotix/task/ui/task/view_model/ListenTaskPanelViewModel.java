/*
 * ViewModel with no fields. Constructing it leaves no observable state on the instance.
 */
package com.belrotix.task.ui.task.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ListenTaskPanelViewModel extends ViewModel {
    public ListenTaskPanelViewModel() {
        new MutableLiveData<>(null);
    }
}
