/*
 * A generic page of results: a total count plus one list of items.
 */
package com.belrotix.home.repository.remote.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class APIListData<T> implements Serializable {
    /**
     * Independent of list.size(); nothing here keeps the two in step.
     */
    private int total;

    private List<? extends T> list;

    public final int getTotal() {
        return this.total;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    /**
     * The unchecked cast returns the stored list itself, not a copy.
     */
    public final List<T> getList() {
        return (List<T>) this.list;
    }

    public final void setList(List<? extends T> list) {
        this.list = list;
    }

    /**
     * Starts with an empty list, so getList is non-null until null is set.
     */
    public APIListData() {
        this.list = new ArrayList<>();
    }

    public APIListData(int total, List<? extends T> list) {
        this.total = total;
        this.list = list;
    }
}
