/*
 * Creates the ad Retrofit service once, when the class loads and builds the static instance, using
 * AdApiClient's host.
 */
package app.ad.api;

import app.net.RetrofitFactory;

/**
 * 广告API接口获取类
 */
public final class AdServiceHolder {
    public static final AdServiceHolder emptyInstance = null;
    public static final AdServiceHolder instance = new AdServiceHolder();

    public final AdService adService;

    public AdServiceHolder() {
        adService = RetrofitFactory.create(new AdApiClient().host()).create(AdService.class);
    }
}
