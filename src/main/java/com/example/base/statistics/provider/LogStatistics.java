/*
 * Turns every IStatistics call into a single Log.d line under the tag a subclass passes to the
 * constructor. No method reads its Context argument. JSON params are written through string
 * concatenation, so a null params object prints as "null".
 */
package com.example.base.statistics.provider;

import android.content.Context;
import android.util.Log;

import com.example.base.statistics.IStatistics;

import org.json.JSONObject;

/**
 * Common part of the providers: the statistics SDKs behind them are not part of this build, so
 * each call is written to the log under the provider's tag.
 */
public abstract class LogStatistics implements IStatistics {

    /**
     * Tag for every line of this provider, fixed at construction, e.g. "DF" for DFStatistics.
     */
    private final String tag;

    protected LogStatistics(String tag) {
        this.tag = tag;
    }

    @Override
    public void preInit(Context context, String channel) {
        Log.d(tag, "preInit channel=" + channel);
    }

    @Override
    public void initStatistics(Context context, String channel) {
        Log.d(tag, "init channel=" + channel);
    }

    @Override
    public void reportIMEI(Context context, String imei) {
        Log.d(tag, "imei=" + imei);
    }

    @Override
    public void onPageStart(Context context, String eventCode, String eventName) {
        Log.d(tag, "pageStart " + eventCode + " " + eventName);
    }

    @Override
    public void onPageEnd(Context context, String eventCode, String eventName) {
        Log.d(tag, "pageEnd " + eventCode + " " + eventName);
    }

    @Override
    public void trackClick(Context context, String eventCode, String eventName, JSONObject params) {
        // Params follow the code and the name, so code "home", name "Home" and params {"a":1} log
        // as: click home Home {"a":1}.
        Log.d(tag, "click " + eventCode + " " + eventName + " " + params);
    }

    @Override
    public void sendCustomEvent(Context context, String eventCode, String eventName, JSONObject params) {
        Log.d(tag, "event " + eventCode + " " + eventName + " " + params);
    }

    @Override
    public void trackPageViewEvent(Context context, String eventCode, String eventName, JSONObject params) {
        Log.d(tag, "pageView " + eventCode + " " + eventName + " " + params);
    }

    @Override
    public void setUserId(Context context, String userId) {
        Log.d(tag, "userId=" + userId);
    }
}
