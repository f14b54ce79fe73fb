/*
 * Writes CacheEntry rows into tb_cache. The insertion adapter supplies the SQL and binds each
 * entry's fields to its placeholders, and insert wraps one adapter call in a transaction on the
 * same database.
 */
package app.cache.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.entity.CacheEntry;

/**
 * Реализация CacheDao: вставка записей в tb_cache с заменой
 *  */
public final class CacheDaoImpl implements CacheDao {

    public final RoomDatabase database;
    public final EntityInsertionAdapter<CacheEntry> insertionAdapter;

    public  CacheDaoImpl(RoomDatabase database) {

        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {

            @Override
            public String createQuery() {

                // An existing row with the same _id is replaced rather than raising a constraint
                // error.
                return "INSERT OR REPLACE INTO `tb_cache` (`_id`,`value`,`updatedAt`) VALUES (?,?,?)";

            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {

                // Placeholders are 1-based and follow the column order in the query: 1 _id, 2
                // value, 3 updatedAt; a null field binds SQL NULL instead of a string.
                CacheEntry entry = (CacheEntry) value;
                String column = entry.id;
                if (column == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, column);
                }

                column = entry.value;

                if (column == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, column);
                }

                column = entry.updatedAt;
                if (column == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, column);
                }

            }

        };
    }

    @Override
    public void insert(CacheEntry entry) {
        database.assertNotSuspendingTransaction();

        // setTransactionSuccessful must come after the insert and before endTransaction, so an
        // insert that throws skips it and endTransaction rolls the write back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(entry);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
