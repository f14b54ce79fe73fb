package com.example.db.search.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.searchhistory.dao.SearchDao;
import app.searchhistory.entity.SearchHistory;

/**
 * Keep this version equal to the Delegate version in SearchDataBase_Impl.
 */
@Database(entities = {SearchHistory.class}, version = 1)
public abstract class SearchDataBase extends RoomDatabase {
    public abstract SearchDao getSearchDao();
}
