/*
 * Wraps the icon list for getItemList. The list starts as an empty ArrayList, so getData is
 * non-null unless setData(null) is called.
 */
package com.belrotix.home.repository.remote.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class HomeConfig implements Serializable {
    private List<HomeIconData> data = new ArrayList<>();

    public final List<HomeIconData> getData() {
        return this.data;
    }

    public final void setData(List<HomeIconData> data) {
        this.data = data;
    }
}
