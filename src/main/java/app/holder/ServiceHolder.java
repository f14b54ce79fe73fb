package app.holder;

import app.searchhistory.dao.SearchDao;

/**
 * The DAO of the search history database ("room"), set by MusicApplication or, failing that, by
 * the first search screen that needs it.
 */
public final class ServiceHolder {
    public static SearchDao service;

    private ServiceHolder() {
    }
}
