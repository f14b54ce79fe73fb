/*
 * Points Retrofit at the weather server by overriding ApiConfig's host.
 */
package com.belrotix.home.repository.remote;

import app.net.ApiConfig;

public final class WeatherAPI extends ApiConfig {

    @Override
    public String host() {
        return "http://www.weather.com.cn";
    }
}
