package com.example.base.statistics;

import android.content.Context;

import org.json.JSONObject;

/**
 * One statistics provider; TTCTAggregationStatistics fans every call out to all of them.
 */
public interface IStatistics {

    /**
     * Runs before the privacy agreement: only what a provider may do without collecting data.
     */
    void preInit(Context context, String channel);

    void initStatistics(Context context, String channel);

    void reportIMEI(Context context, String imei);

    void onPageStart(Context context, String eventCode, String eventName);

    void onPageEnd(Context context, String eventCode, String eventName);

    void trackClick(Context context, String eventCode, String eventName, JSONObject params);

    void sendCustomEvent(Context context, String eventCode, String eventName, JSONObject params);

    void trackPageViewEvent(Context context, String eventCode, String eventName, JSONObject params);

    void setUserId(Context context, String userId);
}
