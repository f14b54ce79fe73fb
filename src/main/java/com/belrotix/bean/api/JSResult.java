/*
 * Mutable holder for a code, an action string and a data string, each set by the constructor and
 * replaceable through setters.
 */
package com.belrotix.bean.api;

import org.json.JSONObject;

public final class JSResult {
    /**
     * The field, the constructor argument and both accessors use the spelling actoin, so callers
     * go through getActoin and setActoin.
     */
    private String actoin;
    private String code;
    private String data;

    public JSResult(String code, String actoin, String data) {
        this.code = code;
        this.actoin = actoin;
        this.data = data;
    }

    public final String getActoin() {
        return this.actoin;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getData() {
        return this.data;
    }

    public final void setActoin(String actoin) {
        this.actoin = actoin;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setData(String data) {
        this.data = data;
    }

    public final JSONObject toJSONObject() {
        JSONObject result = new JSONObject();
        return result;
    }
}
