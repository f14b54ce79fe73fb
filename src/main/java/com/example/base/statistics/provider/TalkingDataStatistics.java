package com.example.base.statistics.provider;

/**
 * TalkingData statistics provider (its SDK is not part of this build): logs each call.
 */
public final class TalkingDataStatistics extends LogStatistics {

    public TalkingDataStatistics() {
        super("TalkingData");
    }
}
