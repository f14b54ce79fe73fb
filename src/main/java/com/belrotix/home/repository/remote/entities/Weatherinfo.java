/*
 * Flat set of weather readings for one city, nested inside WeatherData. Every value, temperature
 * included, is kept as text and is null until set.
 */
package com.belrotix.home.repository.remote.entities;

import java.io.Serializable;

public final class Weatherinfo implements Serializable {
    private String city;
    private String njd;
    private String province;
    /**
     * Temperature is a String, so callers must parse it and handle null or non-numeric text.
     */
    private String temp;
    /**
     * Upper-case fields; the getters keep the same casing as getWD, getWS and getWSE.
     */
    private String WD;
    private String WS;
    private String WSE;

    public final String getCity() {
        return this.city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getNjd() {
        return this.njd;
    }

    public final void setNjd(String njd) {
        this.njd = njd;
    }

    public final String getProvince() {
        return this.province;
    }

    public final void setProvince(String province) {
        this.province = province;
    }

    public final String getTemp() {
        return this.temp;
    }

    public final void setTemp(String temp) {
        this.temp = temp;
    }

    public final String getWD() {
        return this.WD;
    }

    public final void setWD(String wd) {
        this.WD = wd;
    }

    public final String getWS() {
        return this.WS;
    }

    public final void setWS(String ws) {
        this.WS = ws;
    }

    public final String getWSE() {
        return this.WSE;
    }

    public final void setWSE(String wse) {
        this.WSE = wse;
    }
}
