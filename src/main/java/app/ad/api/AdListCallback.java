/*
 * Handles the ad-list response and replaces the contents of AdCache.adsMap with the returned ads,
 * keyed by each ad's position key. Only a successful, non-null result with non-null data reaches
 * the rebuild. Failures and unsuccessful results leave the cache exactly as it was.
 */
package app.ad.api;

import com.example.base.utils.CollectionUtils;
import com.example.http.api.ResponseResult;

import app.ad.AdCache;
import app.ad.model.Ad;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AdListCallback implements Callback {

    /**
     * A failed request is ignored, so the cache keeps whatever it held before.
     */
    @Override
    public void onFailure(Call call, Throwable t) {

    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseResult result = (ResponseResult) response.body();
        if (result != null && result.isSuccessful()) {
            ResponseResult responseData = (ResponseResult) response.body();
            if (responseData != null) {
                List<Ad> adInfoList = (List<Ad>) responseData.getData();

                if (adInfoList != null) {
                    mapAddExtra(adInfoList);
                }
            }
        }
    }

    // 以广告位置为键重建广告缓存
    private void mapAddExtra(List<Ad> adInfoList) {
        final Map<String, Ad> map = AdCache.adsMap;
        if (CollectionUtils.isEmpty(adInfoList)) {
            if (map != null) {
                map.clear();
            }
        } else {
            if (map != null) {
                map.clear();
            }
            // Duplicate position keys keep the last ad in list order, so two ads at the same
            // position leave only the second in the map.
            for (Ad adInfo : adInfoList) {
                map.put(adInfo.getPositionKey(), adInfo);
            }
        }
    }
}
