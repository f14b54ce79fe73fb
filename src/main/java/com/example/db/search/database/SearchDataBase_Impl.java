/*
 * Opens, checks and empties the Room database holding the `SearchHistory` table, and hands out its
 * DAO. Room calls createOpenHelper once; the delegate created there builds the table on first
 * open, validates the existing schema, and in onOpen records the database and starts invalidation
 * tracking before notifying callbacks. The table name `SearchHistory` appears in the create, drop,
 * clear, tracker and validation code, which must stay in step.
 */
package com.example.db.search.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.searchhistory.dao.SearchDao;
import app.searchhistory.dao.SearchDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of SearchDataBase (the form room-compiler 2.3.0 generates; no annotation
 * processor runs in this build).
 */
public final class SearchDataBase_Impl extends SearchDataBase {
   /**
    * Volatile so a thread taking the unlocked path in getSearchDao sees a fully constructed DAO
    * written under the lock.
    */
   public volatile SearchDao _searchDao;

   /**
    * SearchDao maps to an empty list, so Room expects no type converter instances for it.
    */
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      _typeConvertersMap.put(SearchDao.class, Collections.<Class<?>>emptyList());
      return _typeConvertersMap;
   }

   /**
    * Double-checked locking: the second null check inside the lock stops two threads that both saw
    * null from each building a SearchDaoImpl.
    */
   public SearchDao getSearchDao() {
      if (this._searchDao != null) {
         return this._searchDao;
      } else {
         synchronized(this) {
            if (this._searchDao == null) {
               this._searchDao = new SearchDaoImpl(this);
            }

            return this._searchDao;
         }
      }
   }

   /**
    * Deletes all history rows without dropping the table; assertNotMainThread stops a call from
    * the UI thread before any work.
    */
   public void clearAllTables() {
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `SearchHistory`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // Runs in finally even after a failed delete; VACUUM needs no open transaction, so it is
         // skipped while an outer one is still active.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }

      }
   }

   /**
    * With no shadow tables or views, only `SearchHistory` is tracked, and its observers are
    * notified after writes.
    */
   public InvalidationTracker createInvalidationTracker() {
      HashMap<String,String> _shadowTablesMap = new HashMap<String,String>(0);
      HashMap<String,Set<String>> _viewTables = new HashMap<String,Set<String>>(0);
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchHistory");
   }

   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The first string after the delegate matches the value the create step writes into
      // room_master_table; RoomOpenHelper compares them on open.
      RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         public void createAllTables(SupportSQLiteDatabase _db) {
            // AUTOINCREMENT gives each new row a larger `uid` than any used before, and `name` may
            // be NULL.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // A fixed row id means INSERT OR REPLACE always rewrites the same single row.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9b2b6bb6caa2872374db4e4e346b2779')");
         }

         // Destructive migration path: drop the table, then tell each registered callback, reading
         // the list size once.
         public void dropAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS `SearchHistory`");
            if (SearchDataBase_Impl.this.mCallbacks != null) {
               int _size = SearchDataBase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)SearchDataBase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
               }
            }

         }

         public void onCreate(SupportSQLiteDatabase _db) {
            if (SearchDataBase_Impl.this.mCallbacks != null) {
               int _size = SearchDataBase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)SearchDataBase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
               }
            }

         }

         // mDatabase and the tracker are set up before the callbacks fire, so they can query
         // immediately.
         public void onOpen(SupportSQLiteDatabase _db) {
            SearchDataBase_Impl.this.mDatabase = _db;
            SearchDataBase_Impl.this.internalInitInvalidationTracker(_db);
            if (SearchDataBase_Impl.this.mCallbacks != null) {
               int _size = SearchDataBase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)SearchDataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
               }
            }

         }

         public void onPreMigrate(SupportSQLiteDatabase _db) {
            DBUtil.dropFtsSyncTriggers(_db);
         }

         public void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         // Expected layout: `uid` INTEGER, not null, key position 1; `name` TEXT, nullable, key
         // position 0; no foreign keys or indices.
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            HashMap<String,TableInfo.Column> _columnsSearchHistory = new HashMap<String,TableInfo.Column>(2);
            _columnsSearchHistory.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
            _columnsSearchHistory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
            HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
            TableInfo _infoSearchHistory = new TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
            TableInfo _existingSearchHistory = TableInfo.read(_db, "SearchHistory");
            // If the file differs, false is returned with both layouts in the message, and
            // RoomOpenHelper raises it as an error on open.
            if (!_infoSearchHistory.equals(_existingSearchHistory)) {
               return new RoomOpenHelper.ValidationResult(false, "SearchHistory(app.searchhistory.entity.SearchHistory).\n Expected:\n" + _infoSearchHistory + "\n Found:\n" + _existingSearchHistory);
            } else {
               return new RoomOpenHelper.ValidationResult(true, null);
            }
         }
      }, "9b2b6bb6caa2872374db4e4e346b2779", "3ef92d85e245c6c22270502e9812a88b");
      Context context = configuration.context;
      // Passing RoomOpenHelper as the callback makes the helper from the configured factory send
      // create, upgrade and open events to the delegate.
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(_openHelper).build();
      SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
   }
}
