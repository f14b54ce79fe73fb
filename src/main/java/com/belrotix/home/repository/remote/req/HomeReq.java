/*
 * genKey always returns the same constant string key.
 */
package com.belrotix.home.repository.remote.req;

public final class HomeReq {

    public final String genKey() {
        return "home_config";
    }
}
