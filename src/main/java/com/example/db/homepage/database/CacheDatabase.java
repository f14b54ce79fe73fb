package com.example.db.homepage.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.cache.dao.CacheDao;
import app.cache.entity.CacheEntry;

/**
 * Home page cache ("cache.db", opened by CacheProvider). Keep this version equal to the Delegate
 * version in CacheDatabase_Impl.
 */
@Database(entities = {CacheEntry.class}, version = 1)
public abstract class CacheDatabase extends RoomDatabase {
    public abstract CacheDao getCacheDao();
}
