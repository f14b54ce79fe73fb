/*
 * Version-check payload. Getters expose size, version, description, force flag and download
 * address, while the version and time range fields have no accessor here. Being Serializable lets
 * it be put into a Bundle or Intent extra.
 */
package app.upgrade.repository.model;

import java.io.Serializable;

/**
 * 更新信息
 */
public final class AppVersionInfo implements Serializable {

    private Long appSize;

    private String appVersion;

    /**
     * 更新描述
     */
    private String updateDescription;

    /**
     * Boxed like the other numbers, so an absent value reads as null, and unboxing it unchecked
     * throws.
     */
    private Integer forceUpdate;

    /**
     * 更新地址
     */
    private String updateUrl;

    private Integer versionId;

    private Integer startVersion;

    private String startTime;

    private Integer endVersion;

    private String endTime;

    public final Long getAppSize() {
        return appSize;
    }

    public final String getAppVersion() {
        return appVersion;
    }

    public final Integer getForceUpdate() {
        return forceUpdate;
    }

    public final String getUpdateDescription() {
        return updateDescription;
    }

    public final String getUpdateUrl() {
        return updateUrl;
    }
}
