package com.example.base.statistics.provider;

/**
 * UMeng statistics provider (its SDK is not part of this build): logs each call.
 */
public final class UMengStastics extends LogStatistics {

    public UMengStastics() {
        super("UMeng");
    }
}
