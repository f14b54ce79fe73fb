package com.belrotix.bean.song;

/**
 * One row of the song action sheet: title, icon and author line.
 */
public final class SongActionAdapterBean {
    private final String title;
    private final int icon;
    private final String author;

    public SongActionAdapterBean(String title, int icon, String author) {
        this.title = title;
        this.icon = icon;
        this.author = author;
    }

    public final String getTitle() {
        return title;
    }

    public final int getIcon() {
        return icon;
    }

    public final String getAuthor() {
        return author;
    }
}
