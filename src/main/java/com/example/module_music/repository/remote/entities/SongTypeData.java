/*
 * Bean for one song type entry, as listed by SongAPI.getType, holding an id, an image, a name and
 * a remark, all as strings.
 */
package com.example.module_music.repository.remote.entities;

import java.io.Serializable;

public final class SongTypeData implements Serializable {
    /**
     * typeId is a String, the same type that SongAPI.getByType takes for its type query parameter.
     */
    private String typeId;
    private String typeImg;
    private String typeName;
    private String typeRemark;

    /**
     * The no-argument constructor leaves all four fields null until they are set.
     */
    public SongTypeData() {
    }

    public final String getTypeId() {
        return this.typeId;
    }

    public final String getTypeImg() {
        return this.typeImg;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    public final String getTypeRemark() {
        return this.typeRemark;
    }

    public final void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public final void setTypeImg(String typeImg) {
        this.typeImg = typeImg;
    }

    public final void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public final void setTypeRemark(String typeRemark) {
        this.typeRemark = typeRemark;
    }
}
