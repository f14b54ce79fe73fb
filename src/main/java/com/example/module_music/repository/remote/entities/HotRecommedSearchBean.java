/*
 * Bean for one entry in the list that SearchAPI.getSearchConfig returns, holding a label, keyword,
 * sort value, status and text fields. Every field is either a boxed number or a String, and each
 * stays null until its setter runs or something fills the bean from the response.
 */
package com.example.module_music.repository.remote.entities;

import java.io.Serializable;

public final class HotRecommedSearchBean implements Serializable {
    /**
     * Boxed Integer fields stay null when they are absent, so unboxing a getter result, as in int
     * s = getStatus(), then throws NullPointerException.
     */
    private Integer appName;
    private String createMan;
    /**
     * Times are kept as raw strings, and nothing here parses or validates their format.
     */
    private String createTime;
    private String keyword;
    private String modifyTime;
    private String remark;
    private Integer searchConfigType;
    private Integer searchId;
    private String searchLabel;
    /**
     * searchSort is only stored, and this class does no ordering of entries.
     */
    private Integer searchSort;
    private Integer status;

    /**
     * The no-argument constructor leaves every field null.
     */
    public HotRecommedSearchBean() {
    }

    /**
     * Every getter and setter is final and only reads or writes its matching field, with no
     * validation or copying.
     */
    public final Integer getAppName() {
        return this.appName;
    }

    public final String getCreateMan() {
        return this.createMan;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final String getModifyTime() {
        return this.modifyTime;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final Integer getSearchConfigType() {
        return this.searchConfigType;
    }

    public final Integer getSearchId() {
        return this.searchId;
    }

    public final String getSearchLabel() {
        return this.searchLabel;
    }

    public final Integer getSearchSort() {
        return this.searchSort;
    }

    public final Integer getStatus() {
        return this.status;
    }

    public final void setAppName(Integer appName) {
        this.appName = appName;
    }

    public final void setCreateMan(String createMan) {
        this.createMan = createMan;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    public final void setSearchConfigType(Integer searchConfigType) {
        this.searchConfigType = searchConfigType;
    }

    public final void setSearchId(Integer searchId) {
        this.searchId = searchId;
    }

    public final void setSearchLabel(String searchLabel) {
        this.searchLabel = searchLabel;
    }

    public final void setSearchSort(Integer searchSort) {
        this.searchSort = searchSort;
    }

    public final void setStatus(Integer status) {
        this.status = status;
    }
}
