/*
 * Holds network statistics for one user: a quality level plus packet loss, peer-to-peer loss and
 * delay, an NTP deviation, msd and round-trip time. Every field has a plain getter and setter with
 * no checks.
 */
package com.example.module_music.model;

import com.example.module_music.base.NetworkQuality;

public class UserDataMonitorInfo {

    /**
     * Starts as NetworkQuality.UNKNOWN rather than null, so getNetworkQuality is non-null unless
     * setNetworkQuality(null) is called.
     */
    private NetworkQuality mNetworkQuality = NetworkQuality.UNKNOWN;

    /**
     * The numeric fields start at 0, so a fresh object reads as zero loss and zero delay until its
     * setters run.
     */
    private double mPacketLoss;

    private double mPeerToPeerPacketLoss;

    private int mNtpDeviation;

    private long mPeerToPeerDelay;

    private long mMsd;

    private long mRtt;

    public long getMsd() {
        return mMsd;
    }

    public NetworkQuality getNetworkQuality() {
        return mNetworkQuality;
    }

    public int getNtpDeviation() {
        return mNtpDeviation;
    }

    public double getPacketLoss() {
        return mPacketLoss;
    }

    public long getPeerToPeerDelay() {
        return mPeerToPeerDelay;
    }

    public double getPeerToPeerPacketLoss() {
        return mPeerToPeerPacketLoss;
    }

    public long getRtt() {
        return mRtt;
    }

    public void setMsd(long msd) {
        mMsd = msd;
    }

    /**
     * The parameter is named downlink, but it simply replaces the stored quality.
     */
    public void setNetworkQuality(NetworkQuality downlink) {
        mNetworkQuality = downlink;
    }

    public void setNtpDeviation(int ntpDeviation) {
        mNtpDeviation = ntpDeviation;
    }

    public void setPacketLoss(double packetLoss) {
        mPacketLoss = packetLoss;
    }

    public void setPeerToPeerDelay(long peerToPeerDelay) {
        mPeerToPeerDelay = peerToPeerDelay;
    }

    public void setPeerToPeerPacketLoss(double peerToPeerPacketLoss) {
        mPeerToPeerPacketLoss = peerToPeerPacketLoss;
    }

    public void setRtt(long rtt) {
        mRtt = rtt;
    }
}
