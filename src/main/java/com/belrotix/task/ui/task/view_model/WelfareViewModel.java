package com.belrotix.task.ui.task.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class WelfareViewModel extends ViewModel {
    /**
     * Starts as an empty string rather than null, so bound text shows nothing before the first
     * update.
     */
    public final MutableLiveData<String> text = new MutableLiveData<>("");
    // The layout binds this text under the name remainingTime.
    public final MutableLiveData<String> remainingTime = text;
}
