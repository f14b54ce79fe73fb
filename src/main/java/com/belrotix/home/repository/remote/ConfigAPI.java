/*
 * Retrofit declarations for the home screen's configuration: the bottom icon list, the banner list
 * and a weather reading. Every method except getItemList returns a Call, which the caller runs
 * with execute or enqueue. getItemList returns LiveData, which needs a matching call adapter on
 * the Retrofit instance.
 */
package com.belrotix.home.repository.remote;

import androidx.lifecycle.LiveData;

import com.example.http.api.ResponseResult;
import com.belrotix.home.repository.remote.entities.BannerBean;
import com.belrotix.home.repository.remote.entities.BannerData;
import com.belrotix.home.repository.remote.entities.HomeConfig;
import com.belrotix.home.repository.remote.entities.HomeIconData;
import com.belrotix.home.repository.remote.entities.WeatherData;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ConfigAPI {

    @POST("/ttmusic-gateway/ttmusic-appconfig/appBottomIcon/selectAppBottomIconList")
    Call<ResponseResult<List<HomeIconData>>> getIconList();

    @GET("/ttmusic-gateway/ttmusic-appconfig/appBottomIcon/selectAppBottomIconList")
    LiveData<ResponseResult<HomeConfig>> getItemList();

    /**
     * The path starts with a slash, so it resolves against the host of whichever Retrofit instance
     * creates this interface.
     */
    @GET("/data/sk/101190408.html")
    Call<WeatherData> getWeatherForecast();

    @POST("/ttmusic-gateway/ttmusic-appconfig/appBanner/selectAppBannerList")
    Call<ResponseResult<List<BannerData>>> selectAppBannerList(
            @Body BannerBean bannerPosition
            );
}
