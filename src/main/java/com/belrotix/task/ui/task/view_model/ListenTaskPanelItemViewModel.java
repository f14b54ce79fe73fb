/*
 * Per-row state for a listen-task cell, held as LiveData. Integer fields start at 0 and text
 * fields start as empty strings. ListenTaskPanelHolder creates one instance per row and binds it
 * to the row layout.
 */
package com.belrotix.task.ui.task.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ListenTaskPanelItemViewModel extends ViewModel {
    public MutableLiveData<Integer> coinCount = new MutableLiveData<>(0);
    public MutableLiveData<CharSequence> coinText = new MutableLiveData<>("");
    public MutableLiveData<Integer> taskStatus = new MutableLiveData<>(0);
    public MutableLiveData<CharSequence> statusText = new MutableLiveData<>("");
    public MutableLiveData<CharSequence> titleText = new MutableLiveData<>("");
    public MutableLiveData<CharSequence> subtitleText = new MutableLiveData<>("");
}
