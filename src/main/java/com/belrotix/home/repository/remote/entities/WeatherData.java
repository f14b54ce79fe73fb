/*
 * Top-level reply of getWeatherForecast, holding one Weatherinfo that is null until set.
 */
package com.belrotix.home.repository.remote.entities;

import java.io.Serializable;

public final class WeatherData implements Serializable {
    private Weatherinfo weatherinfo;

    public final Weatherinfo getWeatherinfo() {
        return this.weatherinfo;
    }

    public final void setWeatherinfo(Weatherinfo weatherinfo) {
        this.weatherinfo = weatherinfo;
    }
}
