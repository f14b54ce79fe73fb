/*
 * Stores and reads Song2 rows in the ttct_song table of a Room database. The constructor captures
 * the SQL for one upsert adapter and the reusable delete statements, all tied to the database
 * passed in. Each write method binds its arguments, opens a transaction on that database and marks
 * it successful only after the statement runs without throwing. Each read method builds a pooled
 * RoomSQLiteQuery, maps every result row column by column into a new Song2, and always closes the
 * cursor and releases the query in a finally block. The column order in the insert SQL must match
 * the bind positions used by the adapter.
 */
package app.song.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.song.entity.Song2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SongDaoImpl implements SongDao {
    /**
     * Every statement and query in this class runs against this database, and every transaction
     * here is begun and ended on it.
     */
    public final RoomDatabase database;
    /**
     * Turns Song2 objects into rows through an INSERT OR REPLACE statement. A row that collides
     * with an existing one on a uniqueness constraint replaces that row instead of making the
     * insert fail.
     */
    public final EntityInsertionAdapter<Song2> insertionAdapter;
    /**
     * Compiled delete for all rows of one typeId. Each acquire() must be paired with release(stmt)
     * so the statement can be handed out again.
     */
    public final SharedSQLiteStatement deleteByTypeStatement;
    /**
     * Compiled delete that needs both musicId and typeId to match. It is shared and released the
     * same way as deleteByTypeStatement.
     */
    public final SharedSQLiteStatement deleteByMusicStatement;

    /**
     * Only the SQL text of each statement is captured here. The statements are compiled against
     * __db when they are first acquired, so building the DAO does not touch the database.
     */
    public SongDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<Song2>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so a Song2 whose id is 0 is stored
                // with a NULL id rather than 0. For example, id 0 is written as NULL while id 42
                // is written as 42. The 19 placeholders line up one-for-one with the 19 listed
                // columns.
                return "INSERT OR REPLACE INTO `ttct_song` (`id`,`page`,`typeId`,`musicId`,`musicName`,`musicType`,`status`,`lyricsText`,`albumName`,`albumId`,`musicTagId`,`isLike`,`audioDuration`,`audioUrl`,`singerName`,`img`,`fileSize`,`thirdHash`,`displayRange`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Song2 value) {
                // Bind positions follow the column list in createQuery: 1 is id, 2 is page, and so
                // on up to 19 for displayRange. Adding or reordering a column means renumbering
                // every later bind.
                stmt.bindLong(1, (long)value.id);
                stmt.bindLong(2, (long)value.page);
                // For each nullable string field, the null check picks bindNull so the column
                // receives SQL NULL instead of a string value.
                if (value.typeId == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.typeId);
                }

                if (value.musicId == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.musicId);
                }

                if (value.musicName == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.musicName);
                }

                if (value.musicType == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.musicType);
                }

                if (value.status == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.status);
                }

                if (value.lyricsText == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.lyricsText);
                }

                if (value.albumName == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.albumName);
                }

                if (value.albumId == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.albumId);
                }

                // musicTagId and isLike are int fields and are widened to long for bindLong. They
                // have no null branch because they always hold a value.
                stmt.bindLong(11, (long)value.musicTagId);
                stmt.bindLong(12, (long)value.isLike);
                // audioDuration is already a long and is bound as is.
                stmt.bindLong(13, value.audioDuration);
                if (value.audioUrl == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.audioUrl);
                }

                if (value.singerName == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.singerName);
                }

                if (value.img == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.img);
                }

                // fileSize is bound straight as a long, like audioDuration.
                stmt.bindLong(17, value.fileSize);
                if (value.thirdHash == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.thirdHash);
                }

                // displayRange fills the last placeholder. The highest bind index must equal the
                // placeholder count in createQuery.
                stmt.bindLong(19, (long)value.displayRange);
            }
        };
        // These two statements are created but never kept or used.
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "Update ttct_song SET isLike = ? WHERE musicId = ?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM ttct_song";
            }
        };
        this.deleteByTypeStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // If NULL is bound here, no row ever matches, because typeId = NULL never
                // evaluates to true in SQL. Rows whose typeId is NULL cannot be deleted through
                // this statement.
                return "DELETE FROM ttct_song WHERE typeId = ?";
            }
        };
        this.deleteByMusicStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Both conditions must hold, so only rows of the given type are removed. A song
                // with the same musicId under another typeId is kept.
                return "DELETE FROM ttct_song WHERE musicId = ? and typeId = ?";
            }
        };
    }

    @Override
    public List<Song2> findByIdsAndType(List<String> musicIds, String typeId) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM ttct_song WHERE musicId IN (");
        int _inputSize = musicIds.size();
        // Appends _inputSize comma-separated question marks, so the placeholder count always
        // equals the list size.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") and typeId = ");
        _stringBuilder.append("?");
        String _sql = _stringBuilder.toString();
        // The extra argument is typeId. Its index equals the total count, because the ids take
        // positions 1 through _inputSize.
        int _argCount = 1 + _inputSize;
        // Takes a query object from Room's shared pool sized for _argCount arguments. It must go
        // back through release() in the finally block below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite argument indexes start at 1, not 0.
        int _argIndex = 1;
        Iterator<String> iterator = musicIds.iterator();

        while(iterator.hasNext()) {
            String _item = (String)iterator.next();
            // A null id is bound as NULL. That entry then never matches any row, because NULL is
            // never equal to a value inside IN.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }

            // The index advances for null items too, so each id keeps its own slot.
            ++_argIndex;
        }

        // typeId is bound last, at index _argCount, after all the ids.
        _statement.bindString(_argCount, typeId);
        // Room check that makes this blocking call fail fast if it is made from inside a
        // suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // The false flag asks Room not to copy the cursor into memory first, and the null signal
        // means the query cannot be cancelled.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, (CancellationSignal)null);

        List<Song2> songs;
        try {
            // Column positions are looked up once by name before the loop, so the row mapping does
            // not depend on the table's column order. A missing column throws here, before any row
            // is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
            int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
            int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "musicId");
            int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "musicName");
            int _cursorIndexOfMusicType = CursorUtil.getColumnIndexOrThrow(_cursor, "musicType");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfLyricsText = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricsText");
            int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
            int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
            int _cursorIndexOfMusicTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "musicTagId");
            int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
            int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
            int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
            int _cursorIndexOfSingerName = CursorUtil.getColumnIndexOrThrow(_cursor, "singerName");
            int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
            int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
            int _cursorIndexOfThirdHash = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdHash");
            int _cursorIndexOfDisplayRange = CursorUtil.getColumnIndexOrThrow(_cursor, "displayRange");
            // The list is pre-sized to the row count the cursor reports.
            List<Song2> _result = new ArrayList<>(_cursor.getCount());

            // Each row becomes a new Song2. String columns go through an isNull check so that SQL
            // NULL stays null in Java.
            while(_cursor.moveToNext()) {
                Song2 _item_1 = new Song2();
                _item_1.id = _cursor.getInt(_cursorIndexOfId);
                _item_1.page = _cursor.getInt(_cursorIndexOfPage);
                if (_cursor.isNull(_cursorIndexOfTypeId)) {
                    _item_1.typeId = null;
                } else {
                    _item_1.typeId = _cursor.getString(_cursorIndexOfTypeId);
                }

                if (_cursor.isNull(_cursorIndexOfMusicId)) {
                    _item_1.musicId = null;
                } else {
                    _item_1.musicId = _cursor.getString(_cursorIndexOfMusicId);
                }

                if (_cursor.isNull(_cursorIndexOfMusicName)) {
                    _item_1.musicName = null;
                } else {
                    _item_1.musicName = _cursor.getString(_cursorIndexOfMusicName);
                }

                if (_cursor.isNull(_cursorIndexOfMusicType)) {
                    _item_1.musicType = null;
                } else {
                    _item_1.musicType = _cursor.getString(_cursorIndexOfMusicType);
                }

                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _item_1.status = null;
                } else {
                    _item_1.status = _cursor.getString(_cursorIndexOfStatus);
                }

                if (_cursor.isNull(_cursorIndexOfLyricsText)) {
                    _item_1.lyricsText = null;
                } else {
                    _item_1.lyricsText = _cursor.getString(_cursorIndexOfLyricsText);
                }

                if (_cursor.isNull(_cursorIndexOfAlbumName)) {
                    _item_1.albumName = null;
                } else {
                    _item_1.albumName = _cursor.getString(_cursorIndexOfAlbumName);
                }

                if (_cursor.isNull(_cursorIndexOfAlbumId)) {
                    _item_1.albumId = null;
                } else {
                    _item_1.albumId = _cursor.getString(_cursorIndexOfAlbumId);
                }

                // musicTagId, isLike and the other numeric columns are read directly, without an
                // isNull check.
                _item_1.musicTagId = _cursor.getInt(_cursorIndexOfMusicTagId);
                _item_1.isLike = _cursor.getInt(_cursorIndexOfIsLike);
                _item_1.audioDuration = _cursor.getLong(_cursorIndexOfAudioDuration);
                if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                    _item_1.audioUrl = null;
                } else {
                    _item_1.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                }

                if (_cursor.isNull(_cursorIndexOfSingerName)) {
                    _item_1.singerName = null;
                } else {
                    _item_1.singerName = _cursor.getString(_cursorIndexOfSingerName);
                }

                if (_cursor.isNull(_cursorIndexOfImg)) {
                    _item_1.img = null;
                } else {
                    _item_1.img = _cursor.getString(_cursorIndexOfImg);
                }

                _item_1.fileSize = _cursor.getLong(_cursorIndexOfFileSize);
                if (_cursor.isNull(_cursorIndexOfThirdHash)) {
                    _item_1.thirdHash = null;
                } else {
                    _item_1.thirdHash = _cursor.getString(_cursorIndexOfThirdHash);
                }

                _item_1.displayRange = _cursor.getInt(_cursorIndexOfDisplayRange);
                // Rows are added in the order SQLite returns them. This query has no ORDER BY, so
                // callers should not rely on that order.
                _result.add(_item_1);
            }

            // The result is assigned inside try, so the finally block runs before the method
            // returns.
            songs = _result;
        } finally {
            // The cursor is closed and the pooled query is released on both success and exception.
            // _statement must not be used after release.
            _cursor.close();
            _statement.release();
        }

        return songs;
    }

    @Override
    public void deleteByMusicIdAndType(String musicId, String typeId) {
        this.database.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. It is released only in the finally block, after the
        // transaction has ended.
        SupportSQLiteStatement _stmt = this.deleteByMusicStatement.acquire();
        // A null argument is bound as NULL, which makes musicId = ? false for every row, so
        // nothing is deleted.
        if (musicId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, musicId);
        }

        if (typeId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, typeId);
        }

        // The arguments are bound before the transaction opens. setTransactionSuccessful is
        // reached only if the delete does not throw; otherwise endTransaction rolls the work back.
        this.database.beginTransaction();

        try {
            // The count of affected rows is returned here but is discarded.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteByMusicStatement.release(_stmt);
        }

    }

    @Override
    public void insert(Song2... songs) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // The adapter binds and executes its upsert once for each element, in array order.
            this.insertionAdapter.insert(songs);
            // Marked successful only after every song has been written. endTransaction then
            // commits, or rolls back if something threw.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void deleteByType(String typeId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByTypeStatement.acquire();
        // As with the other deletes, a null typeId binds NULL and matches no rows.
        if (typeId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, typeId);
        }

        this.database.beginTransaction();

        try {
            // Every matching row is removed in one statement, so the transaction covers the whole
            // batch.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement is released after the transaction ends, making it available to the
            // next call.
            this.deleteByTypeStatement.release(_stmt);
        }

    }

    @Override
    public List<Song2> findByType(String typeId) {
        // "limit 0,300" is SQLite's offset,count form: skip 0 rows and return at most 300.
        String _sql = "SELECT * FROM ttct_song WHERE typeId = ? ORDER BY id DESC limit 0,300";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null typeId is bound as NULL, which yields an empty list because typeId = NULL never
        // matches.
        if (typeId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, typeId);
        }

        this.database.assertNotSuspendingTransaction();
        // As in findByIdsAndType, the cursor is neither copied nor cancellable.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, (CancellationSignal)null);

        List<Song2> songs;
        try {
            // Columns are resolved by name once per call, and the method throws if the table lacks
            // any of them.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
            int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
            int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "musicId");
            int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "musicName");
            int _cursorIndexOfMusicType = CursorUtil.getColumnIndexOrThrow(_cursor, "musicType");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfLyricsText = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricsText");
            int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
            int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
            int _cursorIndexOfMusicTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "musicTagId");
            int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
            int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
            int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
            int _cursorIndexOfSingerName = CursorUtil.getColumnIndexOrThrow(_cursor, "singerName");
            int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
            int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
            int _cursorIndexOfThirdHash = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdHash");
            int _cursorIndexOfDisplayRange = CursorUtil.getColumnIndexOrThrow(_cursor, "displayRange");
            // The list is pre-sized to the row count, which is at most 300 because of the limit.
            List<Song2> _result = new ArrayList<>(_cursor.getCount());

            // Rows arrive already sorted by id descending, and the list keeps that order.
            while(_cursor.moveToNext()) {
                Song2 _item = new Song2();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.page = _cursor.getInt(_cursorIndexOfPage);
                if (_cursor.isNull(_cursorIndexOfTypeId)) {
                    _item.typeId = null;
                } else {
                    _item.typeId = _cursor.getString(_cursorIndexOfTypeId);
                }

                if (_cursor.isNull(_cursorIndexOfMusicId)) {
                    _item.musicId = null;
                } else {
                    _item.musicId = _cursor.getString(_cursorIndexOfMusicId);
                }

                if (_cursor.isNull(_cursorIndexOfMusicName)) {
                    _item.musicName = null;
                } else {
                    _item.musicName = _cursor.getString(_cursorIndexOfMusicName);
                }

                if (_cursor.isNull(_cursorIndexOfMusicType)) {
                    _item.musicType = null;
                } else {
                    _item.musicType = _cursor.getString(_cursorIndexOfMusicType);
                }

                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _item.status = null;
                } else {
                    _item.status = _cursor.getString(_cursorIndexOfStatus);
                }

                if (_cursor.isNull(_cursorIndexOfLyricsText)) {
                    _item.lyricsText = null;
                } else {
                    _item.lyricsText = _cursor.getString(_cursorIndexOfLyricsText);
                }

                if (_cursor.isNull(_cursorIndexOfAlbumName)) {
                    _item.albumName = null;
                } else {
                    _item.albumName = _cursor.getString(_cursorIndexOfAlbumName);
                }

                if (_cursor.isNull(_cursorIndexOfAlbumId)) {
                    _item.albumId = null;
                } else {
                    _item.albumId = _cursor.getString(_cursorIndexOfAlbumId);
                }

                _item.musicTagId = _cursor.getInt(_cursorIndexOfMusicTagId);
                _item.isLike = _cursor.getInt(_cursorIndexOfIsLike);
                _item.audioDuration = _cursor.getLong(_cursorIndexOfAudioDuration);
                if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                    _item.audioUrl = null;
                } else {
                    _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                }

                if (_cursor.isNull(_cursorIndexOfSingerName)) {
                    _item.singerName = null;
                } else {
                    _item.singerName = _cursor.getString(_cursorIndexOfSingerName);
                }

                if (_cursor.isNull(_cursorIndexOfImg)) {
                    _item.img = null;
                } else {
                    _item.img = _cursor.getString(_cursorIndexOfImg);
                }

                _item.fileSize = _cursor.getLong(_cursorIndexOfFileSize);
                if (_cursor.isNull(_cursorIndexOfThirdHash)) {
                    _item.thirdHash = null;
                } else {
                    _item.thirdHash = _cursor.getString(_cursorIndexOfThirdHash);
                }

                _item.displayRange = _cursor.getInt(_cursorIndexOfDisplayRange);
                _result.add(_item);
            }

            // The list is assigned inside try so that cleanup in finally happens before the
            // return.
            songs = _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }

        return songs;
    }

    @Override
    public List<Song2> findAll() {
        String _sql = "SELECT * FROM ttct_song";
        // Acquired with zero arguments because this SQL has no placeholders. It still must be
        // released to return it to the pool.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // Runs on the calling thread, after the same suspending-transaction check used by the
        // other reads.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, (CancellationSignal)null);

        List<Song2> songs;
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
            int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
            int _cursorIndexOfMusicId = CursorUtil.getColumnIndexOrThrow(_cursor, "musicId");
            int _cursorIndexOfMusicName = CursorUtil.getColumnIndexOrThrow(_cursor, "musicName");
            int _cursorIndexOfMusicType = CursorUtil.getColumnIndexOrThrow(_cursor, "musicType");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfLyricsText = CursorUtil.getColumnIndexOrThrow(_cursor, "lyricsText");
            int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
            int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
            int _cursorIndexOfMusicTagId = CursorUtil.getColumnIndexOrThrow(_cursor, "musicTagId");
            int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
            int _cursorIndexOfAudioDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "audioDuration");
            int _cursorIndexOfAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audioUrl");
            int _cursorIndexOfSingerName = CursorUtil.getColumnIndexOrThrow(_cursor, "singerName");
            int _cursorIndexOfImg = CursorUtil.getColumnIndexOrThrow(_cursor, "img");
            int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
            int _cursorIndexOfThirdHash = CursorUtil.getColumnIndexOrThrow(_cursor, "thirdHash");
            int _cursorIndexOfDisplayRange = CursorUtil.getColumnIndexOrThrow(_cursor, "displayRange");
            // The list is pre-sized from the cursor's count. An empty table gives an empty list,
            // never null.
            List<Song2> _result = new ArrayList<>(_cursor.getCount());

            // Uses the same mapping as the other reads: nullable strings stay null, and numeric
            // columns are read with getInt or getLong.
            while(_cursor.moveToNext()) {
                Song2 _item = new Song2();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.page = _cursor.getInt(_cursorIndexOfPage);
                if (_cursor.isNull(_cursorIndexOfTypeId)) {
                    _item.typeId = null;
                } else {
                    _item.typeId = _cursor.getString(_cursorIndexOfTypeId);
                }

                if (_cursor.isNull(_cursorIndexOfMusicId)) {
                    _item.musicId = null;
                } else {
                    _item.musicId = _cursor.getString(_cursorIndexOfMusicId);
                }

                if (_cursor.isNull(_cursorIndexOfMusicName)) {
                    _item.musicName = null;
                } else {
                    _item.musicName = _cursor.getString(_cursorIndexOfMusicName);
                }

                if (_cursor.isNull(_cursorIndexOfMusicType)) {
                    _item.musicType = null;
                } else {
                    _item.musicType = _cursor.getString(_cursorIndexOfMusicType);
                }

                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _item.status = null;
                } else {
                    _item.status = _cursor.getString(_cursorIndexOfStatus);
                }

                if (_cursor.isNull(_cursorIndexOfLyricsText)) {
                    _item.lyricsText = null;
                } else {
                    _item.lyricsText = _cursor.getString(_cursorIndexOfLyricsText);
                }

                if (_cursor.isNull(_cursorIndexOfAlbumName)) {
                    _item.albumName = null;
                } else {
                    _item.albumName = _cursor.getString(_cursorIndexOfAlbumName);
                }

                if (_cursor.isNull(_cursorIndexOfAlbumId)) {
                    _item.albumId = null;
                } else {
                    _item.albumId = _cursor.getString(_cursorIndexOfAlbumId);
                }

                _item.musicTagId = _cursor.getInt(_cursorIndexOfMusicTagId);
                _item.isLike = _cursor.getInt(_cursorIndexOfIsLike);
                _item.audioDuration = _cursor.getLong(_cursorIndexOfAudioDuration);
                if (_cursor.isNull(_cursorIndexOfAudioUrl)) {
                    _item.audioUrl = null;
                } else {
                    _item.audioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                }

                if (_cursor.isNull(_cursorIndexOfSingerName)) {
                    _item.singerName = null;
                } else {
                    _item.singerName = _cursor.getString(_cursorIndexOfSingerName);
                }

                if (_cursor.isNull(_cursorIndexOfImg)) {
                    _item.img = null;
                } else {
                    _item.img = _cursor.getString(_cursorIndexOfImg);
                }

                _item.fileSize = _cursor.getLong(_cursorIndexOfFileSize);
                if (_cursor.isNull(_cursorIndexOfThirdHash)) {
                    _item.thirdHash = null;
                } else {
                    _item.thirdHash = _cursor.getString(_cursorIndexOfThirdHash);
                }

                _item.displayRange = _cursor.getInt(_cursorIndexOfDisplayRange);
                _result.add(_item);
            }

            songs = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        // The returned list is a fresh ArrayList that the caller owns, detached from the
        // now-closed cursor.
        return songs;
    }
}
