package com.example.base.statistics.provider;

/**
 * DF statistics provider (its SDK is not part of this build): logs each call.
 */
public final class DFStatistics extends LogStatistics {

    public DFStatistics() {
        super("DF");
    }
}
