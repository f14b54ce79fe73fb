/*
 * Room's database class for the single `ttct_song` table, built on the abstract song database. The
 * open helper creates, validates and drops that table and sends open, create and
 * destructive-migration events to registered callbacks. Opening also stores the live database and
 * starts the invalidation tracker, which watches only `ttct_song`. The DAO is created lazily on
 * first request and shared after that, and `clearAllTables` empties the table off the main thread.
 */
package com.example.db.song.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.song.dao.SongDao;
import app.song.dao.SongDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SongDataBase_Impl extends SongDataBase{
   /**
    * Volatile so that a thread taking the unlocked fast path in `songDao` sees a fully constructed
    * DAO published by another thread.
    */
   public volatile SongDao _songDao;

   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      HashMap _typeConvertersMap = new HashMap();
      _typeConvertersMap.put(SongDao.class, Collections.emptyList());
      return _typeConvertersMap;
   }

   public SongDao songDao() {
      if (this._songDao != null) {
         return this._songDao;
      } else {
         // Double-checked lazy creation of the DAO
         synchronized(this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the unlocked null check and entering the lock; without it two DAO instances could
            // exist.
            if (this._songDao == null) {
               this._songDao = new SongDaoImpl(this);
            }

            return this._songDao;
         }
      }
   }

   public void clearAllTables() {
      // Deleting rows is blocking disk work, so it is rejected on the main thread before any
      // database access.
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `ttct_song`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // The checkpoint runs after the transaction ends, so the deletions are written from the
         // write-ahead log into the main database file.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer
         // transaction is still open on this connection.
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }

      }
   }

   public InvalidationTracker createInvalidationTracker() {
      HashMap<String,String> _shadowTablesMap = new HashMap(0);
      HashMap<String,Set<String>> _viewTables = new HashMap(0);
      // No shadow tables or views exist, so both maps are empty and change notifications come from
      // the one song table.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ttct_song");
   }

   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Delegate version 3 matches the `@Database` version. The identity hash passed below must
      // equal the one that `createAllTables` writes into `room_master_table`, or Room treats the
      // stored schema as changed.
      RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
         public void createAllTables(SupportSQLiteDatabase _db) {
            // INTEGER columns are NOT NULL and TEXT columns allow null; `onValidateSchema` expects
            // exactly these types and nullability, so any edit here must be mirrored there.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `ttct_song` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `page` INTEGER NOT NULL, `typeId` TEXT, `musicId` TEXT, `musicName` TEXT, `musicType` TEXT, `status` TEXT, `lyricsText` TEXT, `albumName` TEXT, `albumId` TEXT, `musicTagId` INTEGER NOT NULL, `isLike` INTEGER NOT NULL, `audioDuration` INTEGER NOT NULL, `audioUrl` TEXT, `singerName` TEXT, `img` TEXT, `fileSize` INTEGER NOT NULL, `thirdHash` TEXT, `displayRange` INTEGER NOT NULL)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps a single row, id 42, holding the schema identity hash, even
            // if table creation runs again.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c1f9019c8f96ab7b0e4ae8a39a806eb0')");
         }

         // Used for destructive migration: the table is dropped and each callback is told, so
         // callbacks can react before the table is recreated.
         public void dropAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS `ttct_song`");
            if (SongDataBase_Impl.this.mCallbacks != null) {
               int _size = SongDataBase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)SongDataBase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
               }
            }

         }

         public void onCreate(SupportSQLiteDatabase _db) {
            if (SongDataBase_Impl.this.mCallbacks != null) {
               int _size = SongDataBase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)SongDataBase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
               }
            }

         }

         public void onOpen(SupportSQLiteDatabase _db) {
            // The open database is stored before the tracker is initialized and before callbacks
            // run, so both can use it.
            SongDataBase_Impl.this.mDatabase = _db;
            SongDataBase_Impl.this.internalInitInvalidationTracker(_db);
            if (SongDataBase_Impl.this.mCallbacks != null) {
               int _size = SongDataBase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)SongDataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
               }
            }

         }

         public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Drops any FTS sync triggers before a migration changes tables.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         public void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // Column arguments are name, type, not-null, primary-key position and default value.
            // Only `id` has position 1; 0 marks a column outside the key.
            HashMap<String,TableInfo.Column> _columnsSong2 = new HashMap(19);
            _columnsSong2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsSong2.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
            _columnsSong2.put("typeId", new TableInfo.Column("typeId", "TEXT", false, 0, null, 1));
            _columnsSong2.put("musicId", new TableInfo.Column("musicId", "TEXT", false, 0, null, 1));
            _columnsSong2.put("musicName", new TableInfo.Column("musicName", "TEXT", false, 0, null, 1));
            _columnsSong2.put("musicType", new TableInfo.Column("musicType", "TEXT", false, 0, null, 1));
            _columnsSong2.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
            _columnsSong2.put("lyricsText", new TableInfo.Column("lyricsText", "TEXT", false, 0, null, 1));
            _columnsSong2.put("albumName", new TableInfo.Column("albumName", "TEXT", false, 0, null, 1));
            _columnsSong2.put("albumId", new TableInfo.Column("albumId", "TEXT", false, 0, null, 1));
            _columnsSong2.put("musicTagId", new TableInfo.Column("musicTagId", "INTEGER", true, 0, null, 1));
            _columnsSong2.put("isLike", new TableInfo.Column("isLike", "INTEGER", true, 0, null, 1));
            _columnsSong2.put("audioDuration", new TableInfo.Column("audioDuration", "INTEGER", true, 0, null, 1));
            _columnsSong2.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", false, 0, null, 1));
            _columnsSong2.put("singerName", new TableInfo.Column("singerName", "TEXT", false, 0, null, 1));
            _columnsSong2.put("img", new TableInfo.Column("img", "TEXT", false, 0, null, 1));
            _columnsSong2.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, 1));
            _columnsSong2.put("thirdHash", new TableInfo.Column("thirdHash", "TEXT", false, 0, null, 1));
            _columnsSong2.put("displayRange", new TableInfo.Column("displayRange", "INTEGER", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysSong2 = new HashSet(0);
            HashSet<TableInfo.Index> _indicesSong2 = new HashSet(0);
            TableInfo _infoSong2 = new TableInfo("ttct_song", _columnsSong2, _foreignKeysSong2, _indicesSong2);
            // The schema actually on disk is read and compared by value. For example, a nullable
            // `page` column makes the comparison fail, and the result returned carries both
            // descriptions.
            TableInfo _existingSong2 = TableInfo.read(_db, "ttct_song");
            if (!_infoSong2.equals(_existingSong2)) {
               return new RoomOpenHelper.ValidationResult(false, "ttct_song(com.example.db.song.entity.LocalSong).\n Expected:\n" + _infoSong2 + "\n Found:\n" + _existingSong2);
            } else {
               return new RoomOpenHelper.ValidationResult(true, null);
            }
         }
      }, "c1f9019c8f96ab7b0e4ae8a39a806eb0", "62691878000e37b4aee906dc1120968d");
      Context context = configuration.context;
      // The Room helper becomes the SQLite open callback, so creating, upgrading and opening the
      // named database file all go through the delegate above.
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(_openHelper).build();
      SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
   }
}
