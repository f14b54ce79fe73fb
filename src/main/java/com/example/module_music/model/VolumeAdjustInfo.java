/*
 * Holds a named volume item with a current progress and a maximum fixed at construction; only the
 * name and progress can change later.
 */
package com.example.module_music.model;

public class VolumeAdjustInfo {
    private String mItemName;
    private int mProgress;
    private int mMaxProgress;

    public VolumeAdjustInfo(String itemName,int progress,int maxProgress){
        mItemName = itemName;
        mProgress = progress;
        mMaxProgress = maxProgress;
    }

    public String getItemName() {
        return mItemName;
    }

    public int getMaxProgress() {
        return mMaxProgress;
    }

    public int getProgress() {
        return mProgress;
    }

    public void setItemName(String itemName){
        mItemName = itemName;
    }

    /**
     * The value is stored as given, without being compared to the maximum.
     */
    public void setProgress(int progress) {
        mProgress = progress;
    }
}
