/*
 * Opens, checks and empties the Room database whose one table is `tb_cache`, and hands out its
 * DAO. Room calls createOpenHelper once; the RoomOpenHelper delegate built there creates the table
 * on first open, checks the stored schema against the expected one, then records the open database
 * and starts invalidation tracking in onOpen. DAO calls reach SQLite through that recorded
 * database. The table name `tb_cache` is repeated in createAllTables, dropAllTables,
 * clearAllTables, createInvalidationTracker and onValidateSchema, so a rename must touch each of
 * them.
 */
package com.example.db.homepage.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cache.dao.CacheDao;
import app.cache.dao.CacheDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of CacheDatabase (the form room-compiler 2.3.0 generates; no annotation
 * processor runs in this build).
 */
public final class CacheDatabase_Impl extends CacheDatabase {
   /**
    * Volatile so the unsynchronized read in getCacheDao sees a fully built DAO that another thread
    * wrote inside the synchronized block.
    */
   public volatile CacheDao _cacheDao;

   /**
    * An empty converter list tells Room that CacheDao needs no type converter instances, so none
    * must be supplied when the database is built.
    */
   protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      _typeConvertersMap.put(CacheDao.class, Collections.<Class<?>>emptyList());
      return _typeConvertersMap;
   }

   /**
    * Double-checked locking: the fast path skips the lock once the DAO exists, and the second null
    * check inside the lock keeps two racing threads from each creating a CacheDaoImpl.
    */
   public CacheDao getCacheDao() {
      if (this._cacheDao != null) {
         return this._cacheDao;
      } else {
         synchronized(this) {
            if (this._cacheDao == null) {
               this._cacheDao = new CacheDaoImpl(this);
            }

            return this._cacheDao;
         }
      }
   }

   /**
    * Removes every row but keeps the table; assertNotMainThread rejects calls from the UI thread
    * before any SQL runs.
    */
   public void clearAllTables() {
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `tb_cache`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // This runs in finally, so it happens even when the delete fails; VACUUM is skipped while
         // an outer transaction is still open, because SQLite refuses VACUUM inside one.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }

      }
   }

   /**
    * No shadow tables and no views, so the tracker watches only `tb_cache` and notifies its
    * observers after writes to it.
    */
   public InvalidationTracker createInvalidationTracker() {
      HashMap<String,String> _shadowTablesMap = new HashMap<String,String>(0);
      HashMap<String,Set<String>> _viewTables = new HashMap<String,Set<String>>(0);
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_cache");
   }

   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The first string after the delegate is the same value inserted into room_master_table
      // below; on open RoomOpenHelper compares the stored value with it.
      RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         public void createAllTables(SupportSQLiteDatabase _db) {
            // Every column is NOT NULL and `_id` alone is the key, so two entries with the same id
            // cannot coexist.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_cache` (`_id` TEXT NOT NULL, `value` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, PRIMARY KEY(`_id`))");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The row id is a constant, so INSERT OR REPLACE overwrites the single row instead of
            // adding more.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7456b67843b43cfb00fc7cb9091a783a')");
         }

         // Used for destructive migration: the table is dropped first, then each registered
         // callback is told, with the list size read once before the loop.
         public void dropAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS `tb_cache`");
            if (CacheDatabase_Impl.this.mCallbacks != null) {
               int _size = CacheDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)CacheDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
               }
            }

         }

         public void onCreate(SupportSQLiteDatabase _db) {
            if (CacheDatabase_Impl.this.mCallbacks != null) {
               int _size = CacheDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)CacheDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
               }
            }

         }

         // mDatabase is set and the tracker started before the callbacks run, so a callback that
         // queries sees a ready database.
         public void onOpen(SupportSQLiteDatabase _db) {
            CacheDatabase_Impl.this.mDatabase = _db;
            CacheDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if (CacheDatabase_Impl.this.mCallbacks != null) {
               int _size = CacheDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)CacheDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
               }
            }

         }

         public void onPreMigrate(SupportSQLiteDatabase _db) {
            DBUtil.dropFtsSyncTriggers(_db);
         }

         public void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         // Builds the expected table and compares it with what TableInfo.read finds in the file;
         // primary-key position 1 marks `_id` as the key's only column and 0 marks the others.
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            HashMap<String,TableInfo.Column> _columnsCacheEntry = new HashMap<String,TableInfo.Column>(3);
            _columnsCacheEntry.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, 1));
            _columnsCacheEntry.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
            _columnsCacheEntry.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysCacheEntry = new HashSet<TableInfo.ForeignKey>(0);
            HashSet<TableInfo.Index> _indicesCacheEntry = new HashSet<TableInfo.Index>(0);
            TableInfo _infoCacheEntry = new TableInfo("tb_cache", _columnsCacheEntry, _foreignKeysCacheEntry, _indicesCacheEntry);
            TableInfo _existingCacheEntry = TableInfo.read(_db, "tb_cache");
            // A mismatch returns false with both layouts in the message; RoomOpenHelper turns that
            // into an exception on open.
            if (!_infoCacheEntry.equals(_existingCacheEntry)) {
               return new RoomOpenHelper.ValidationResult(false, "tb_cache(app.cache.entity.CacheEntry).\n Expected:\n" + _infoCacheEntry + "\n Found:\n" + _existingCacheEntry);
            } else {
               return new RoomOpenHelper.ValidationResult(true, null);
            }
         }
      }, "7456b67843b43cfb00fc7cb9091a783a", "2738ce97ae76f93e102637dce24f3b1d");
      Context context = configuration.context;
      // The configured file name and RoomOpenHelper as callback make the factory's helper route
      // create, upgrade and open events through the delegate above.
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(_openHelper).build();
      SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
   }
}
