/*
 * Pairs a type number with a selected flag; both fields are public, so callers can change them
 * without going through the getters.
 */
package com.example.module_music.model;

public class AdjustTypeBean {
    public boolean mIsSelected;
    public int mType;

    public AdjustTypeBean(boolean isSelected, int type){
        this.mIsSelected = isSelected;
        this.mType = type;
    }

    public int getType() {
        return mType;
    }


    public boolean getSelected(){
        return mIsSelected;
    }
}
