/*
 * Holds a named item with a resource id and a selected flag; after construction only the flag can
 * change, through setIsSelected.
 */
package com.example.module_music.model;

public class EffectsItemInfo {
    private boolean mIsSelected;
    private String mItemName;
    private int mResId;

    /**
     * The icon argument is stored as the resource id that getResId returns.
     */
    public EffectsItemInfo(String itemName,boolean isSelected,int icon){
        mIsSelected = isSelected;
        mItemName = itemName;
        mResId = icon;
    }

    public boolean getIsSelected() {
        return mIsSelected;
    }

    public String getItemName() {
        return mItemName;
    }

    public int getResId() {
        return mResId;
    }

    public void setIsSelected(boolean isSelected){
        mIsSelected = isSelected;
    }

}
