/*
 * Describes a task's reward through ad positions, texts, a jump URL and a numeric type, cooldown
 * and finish condition. Only cooldown, action type, double text, finish condition, show text and
 * type have setters; the other fields are read-only here.
 */
package com.belrotix.bean.api;

public final class TaskAwardVO {
    private String adPos;
    /**
     * The boxed Integer fields may be null, and unboxing a null returned by a getter into int
     * throws NullPointerException.
     */
    private Integer cdTime;
    private String dgc;
    private String doType;
    private String doubleAdPos;
    private String doubleText;
    private Integer finishCondition;
    private String jumpUrl;
    private String showText;
    private Integer type;

    public final String getAdPos() {
        return this.adPos;
    }

    public final Integer getCdTime() {
        return this.cdTime;
    }

    public final String getDgc() {
        return this.dgc;
    }

    public final String getDoType() {
        return this.doType;
    }

    public final String getDoubleAdPos() {
        return this.doubleAdPos;
    }

    public final String getDoubleText() {
        return this.doubleText;
    }

    public final Integer getFinishCondition() {
        return this.finishCondition;
    }

    public final String getJumpUrl() {
        return this.jumpUrl;
    }

    public final String getShowText() {
        return this.showText;
    }

    public final Integer getType() {
        return this.type;
    }

    public final void setCdTime(Integer cdTime) {
        this.cdTime = cdTime;
    }

    public final void setDoType(String doType) {
        this.doType = doType;
    }

    public final void setDoubleText(String doubleText) {
        this.doubleText = doubleText;
    }

    /**
     * Null is accepted and stored as is, so readers of getFinishCondition must check for it before
     * unboxing.
     */
    public final void setFinishCondition(Integer finishCondition) {
        this.finishCondition = finishCondition;
    }

    public final void setShowText(String showText) {
        this.showText = showText;
    }

    public final void setType(Integer type) {
        this.type = type;
    }
}
