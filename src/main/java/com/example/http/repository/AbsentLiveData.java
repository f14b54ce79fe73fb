/*
 * LiveData that posts a null value on creation, for when there is no real data source.
 */
package com.example.http.repository;

import androidx.lifecycle.LiveData;

public final class AbsentLiveData<T> extends LiveData<T> {
    private AbsentLiveData() {
        postValue(null);
    }

    public static <T> LiveData<T> create() {
        return new AbsentLiveData<>();
    }
}
