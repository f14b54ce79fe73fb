/*
 * Runs the SearchDao queries against a RoomDatabase. The constructor prepares the insert adapter
 * and two shared delete statements once. Each write binds its statement and runs it between
 * beginTransaction and endTransaction; a shared statement is released in finally. getAll builds a
 * one-shot RoomSQLiteQuery and maps each cursor row into a new SearchHistory. Every method first
 * asserts that no suspending transaction is open.
 */
package app.searchhistory.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.searchhistory.entity.SearchHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of SearchDao (the form room-compiler 2.3.0 generates). Every call runs on
 * the calling thread; writes commit in their own transaction.
 */
public final class SearchDaoImpl implements SearchDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SearchHistory> insertionAdapter;
    /**
     * Shared statements are compiled once and reused; acquire hands out the cached one, so every
     * acquire is paired with a release.
     */
    public final SharedSQLiteStatement deleteByNameStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public SearchDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<SearchHistory>(__db) {
            @Override
            public String createQuery() {
                // A zero uid is bound as NULL, so SQLite assigns the next id.
                return "INSERT OR ABORT INTO `SearchHistory` (`uid`,`name`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistory value) {
                // A non-zero uid is inserted as given, and OR ABORT makes a clash with an existing
                // uid fail the insert.
                stmt.bindLong(1, (long) value.uid);
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
            }
        };
        this.deleteByNameStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM SearchHistory WHERE name = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM SearchHistory";
            }
        };
    }

    @Override
    public void insert(SearchHistory history) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(history);
            // Only a transaction marked successful commits; if the insert throws, endTransaction
            // rolls it back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteByName(String name) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteByNameStatement.acquire();
        // A null name binds NULL, and since name = NULL is never true in SQL, no row is deleted.
        if (name == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, name);
        }
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction, so the statement goes back to the shared slot whether
            // or not the delete succeeded.
            this.deleteByNameStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Returns an ArrayList, which callers cast to.
     */
    @Override
    public List<SearchHistory> getAll() {
        final String _sql = "SELECT * FROM SearchHistory ORDER BY uid DESC";
        // Zero bound arguments; the query object is pooled and must be released in the finally
        // below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // With false the cursor is returned without an extra copy, and the null signal means the
        // query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, (CancellationSignal) null);
        try {
            // Indexes are looked up once by column name, so the loop does not depend on the SELECT
            // * column order; a missing column throws.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // Sized to the row count, so an empty table gives an empty list, not null.
            final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SearchHistory _item = new SearchHistory();
                // Rows arrive highest uid first, e.g. uids 3, 2, 1, so the list starts with the
                // latest search.
                _item.uid = _cursor.getInt(_cursorIndexOfUid);
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
