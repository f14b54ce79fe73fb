/*
 * Immutable request body that names the banner position for selectAppBannerList.
 */
package com.belrotix.home.repository.remote.entities;

public final class BannerBean {
    private final String bannerPosition;

    public final String getBannerPosition() {
        return this.bannerPosition;
    }

    public BannerBean(String bannerPosition) {
        this.bannerPosition = bannerPosition;
    }
}
