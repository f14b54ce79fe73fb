/*
 * Holds two shared string sets: activityList, which setActivityList can replace, and packageSet, a
 * LiveData that starts out holding an empty set. Both live in static fields, so all callers share
 * them.
 */
package com.example.base.common;

import androidx.lifecycle.MutableLiveData;

import java.util.HashSet;

public final class PackageManager {

    private static HashSet<String> activityList = new HashSet<>();

    public static final PackageManager INSTANCE = new PackageManager();

    /**
     * Adding to the held set in place does not notify observers; only setValue or postValue with a
     * set does.
     */
    private static final MutableLiveData<HashSet<String>> packageSet = new MutableLiveData<>(new HashSet<>());

    private PackageManager() {

    }

    public final HashSet<String> getActivityList() {
        return activityList;
    }

    public final void setActivityList(HashSet<String> activityList) {
        PackageManager.activityList = activityList;
    }

    public final MutableLiveData<HashSet<String>> getPackageSet() {
        return packageSet;
    }
}
