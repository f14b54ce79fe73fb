/*
 * A fragment-scoped view model whose constructor builds a WxApiService through RetrofitFactory
 * against the configured API host; it also creates four MutableLiveData instances that it does not
 * keep.
 */
package com.belrotix.web.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.net.ApiConfig;
import app.net.RetrofitFactory;
import app.ralralio.WxApiService;

public final class WebviewPromotionViewmodel extends ViewModel {
    public final WxApiService apiService;

    public WebviewPromotionViewmodel() {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>(Boolean.FALSE);
        new MutableLiveData<>();
        apiService = RetrofitFactory.create(new ApiConfig().host()).create(WxApiService.class);
    }
}
