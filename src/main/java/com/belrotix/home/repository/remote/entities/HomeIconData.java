/*
 * Serializable record of one configurable home icon, the element type of getIconList and
 * HomeConfig. It holds paired pre and aft images and names, plus an id, label, position, sort key
 * and link. Every field is nullable and stays null until set.
 */
package com.belrotix.home.repository.remote.entities;

import java.io.Serializable;

public final class HomeIconData implements Serializable {
    private String aftIconImg;
    private String aftIconName;
    /**
     * Integer wrappers rather than int, so a missing value stays null; unboxing a null iconId or
     * iconPosition throws NullPointerException.
     */
    private Integer iconId;
    private String iconLable;
    private Integer iconPosition;
    /**
     * Held as a String, so comparing two values as strings puts "10" before "9".
     */
    private String iconSort;
    private String linkUrl;
    private String preIconImg;
    private String preIconName;
    /**
     * Named int codes 1 to 5; nothing in this class reads them or checks iconPosition against
     * them.
     */
    public static final int BOTTOM_TAB = 1;
    public static final int TOP_TAB = 2;
    public static final int HOME_LIST = 3;
    public static final int SHEET_AREA = 4;
    public static final int SONG_AREA = 5;
    /**
     * Single holder instance; Companion has no members and a private constructor, so this field is
     * its only instance.
     */
    public static final HomeIconData.Companion Companion = new HomeIconData.Companion();

    public final String getAftIconImg() {
        return this.aftIconImg;
    }

    public final void setAftIconImg(String aftIconImg) {
        this.aftIconImg = aftIconImg;
    }

    public final String getAftIconName() {
        return this.aftIconName;
    }

    public final void setAftIconName(String aftIconName) {
        this.aftIconName = aftIconName;
    }

    public final Integer getIconId() {
        return this.iconId;
    }

    public final void setIconId(Integer iconId) {
        this.iconId = iconId;
    }

    public final String getIconLable() {
        return this.iconLable;
    }

    public final void setIconLable(String iconLable) {
        this.iconLable = iconLable;
    }

    public final Integer getIconPosition() {
        return this.iconPosition;
    }

    public final void setIconPosition(Integer iconPosition) {
        this.iconPosition = iconPosition;
    }

    public final String getIconSort() {
        return this.iconSort;
    }

    public final void setIconSort(String iconSort) {
        this.iconSort = iconSort;
    }

    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public final String getPreIconImg() {
        return this.preIconImg;
    }

    public final void setPreIconImg(String preIconImg) {
        this.preIconImg = preIconImg;
    }

    public final String getPreIconName() {
        return this.preIconName;
    }

    public final void setPreIconName(String preIconName) {
        this.preIconName = preIconName;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
