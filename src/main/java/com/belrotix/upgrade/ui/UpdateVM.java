/*
 * Holds the upgrade screen's title and action labels as LiveData, starting from fixed defaults.
 * UpdateActivity binds, observes and overwrites them.
 */
package com.belrotix.upgrade.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class UpdateVM extends ViewModel {
    public MutableLiveData<String> titleText = new MutableLiveData<>("发现新版本");
    public MutableLiveData<String> actionText = new MutableLiveData<>("立即升级");

    public UpdateVM() {
        new MutableLiveData<>();
    }
}
