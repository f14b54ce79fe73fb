/*
 * Generic page container that holds a page marker, an item count and the items themselves.
 */
package com.example.module_music.repository.remote.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class APIListData<T> implements Serializable {
    public String page;

    /*
     * 列表数量
     */
    public int sizes;

    public List<T> list;

    /**
     * Starts with sizes 0 and an empty mutable list, so this constructor never leaves list null.
     */
    public APIListData() {
        sizes = 0;
        list = new ArrayList<T>();
    }

    /**
     * Stores the given list reference as it is, and does not check sizes against list.size().
     */
    public APIListData(int size, List<T> list) {
        this.sizes = size;
        this.list = list;
    }
}
