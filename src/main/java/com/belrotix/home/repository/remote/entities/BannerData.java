/*
 * Serializable holder of two strings, bannerUrl and forwardUrl, returned as the list items of
 * selectAppBannerList. Both stay null until set.
 */
package com.belrotix.home.repository.remote.entities;

import java.io.Serializable;

public final class BannerData implements Serializable {

    private String bannerUrl;

    private String forwardUrl;

    public final String getBannerUrl() {
        return this.bannerUrl;
    }

    public final void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public final String getForwardUrl() {
        return this.forwardUrl;
    }

    public final void setForwardUrl(String forwardUrl) {
        this.forwardUrl = forwardUrl;
    }

}
