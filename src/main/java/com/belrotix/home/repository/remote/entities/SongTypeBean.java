/*
 * Immutable triple matching the type, page and size query parameters of SongAPI.getByType. No
 * value is validated, so page and size may be zero or negative.
 */
package com.belrotix.home.repository.remote.entities;

public final class SongTypeBean {
    private final String type;
    private final int page;
    private final int size;

    public final String getType() {
        return this.type;
    }

    public final int getPage() {
        return this.page;
    }

    public final int getSize() {
        return this.size;
    }

    public SongTypeBean(String type, int page, int size) {
        this.type = type;
        this.page = page;
        this.size = size;
    }
}
