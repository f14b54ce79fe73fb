/*
 * Holds home-screen state as LiveData: the selected tab index, which starts at 0, and a type code,
 * which starts at "01".
 */
package com.belrotix.home.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belrotix.home.repository.HomeRepository;

public final class HomeViewModel extends ViewModel {

    public MutableLiveData<Integer> tabIndex;

    public MutableLiveData<String> typeCode;

    public HomeViewModel() {
        new HomeRepository();
        this.tabIndex = new MutableLiveData<>(0);
        this.typeCode = new MutableLiveData<>("01");
    }
}
