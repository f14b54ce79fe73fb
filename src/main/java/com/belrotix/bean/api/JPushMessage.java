/*
 * Mutable, serializable message holding text, an image, a jump target and targeting fields. The
 * constructor fills only sys and version, and every other field stays null until its setter is
 * called.
 */
package com.belrotix.bean.api;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding or changing
 * members alters it and stops objects serialized earlier from being read back.
 */
public class JPushMessage implements Serializable {
    private String content;
    private String img;
    private String jumpType;
    private String jumpUrl;
    private String sys;
    private String title;
    private String userLabel;
    private String version;

    /**
     * There is no no-argument constructor, so callers must supply sys and version up front.
     */
    public JPushMessage(String sys, String version) {
        this.sys = sys;
        this.version = version;
    }

    public String getContent() {
        return this.content;
    }

    public String getImg() {
        return this.img;
    }

    public String getJumpType() {
        return this.jumpType;
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public String getSys() {
        return this.sys;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUserLabel() {
        return this.userLabel;
    }

    public String getVersion() {
        return this.version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
