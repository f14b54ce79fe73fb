/*
 * Read-only view of an app name, a package name and a status; nothing in the class assigns these
 * fields.
 */
package com.belrotix.bean.api;

public final class PackageVO {
    private String appName;
    private String packageName;
    private Integer status;

    public final String getAppName() {
        return this.appName;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final Integer getStatus() {
        return this.status;
    }
}
