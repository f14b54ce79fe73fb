/*
 * Declares the Room insert for cache rows; its conflict strategy matches the INSERT OR REPLACE
 * query in CacheDaoImpl, so a row with the same _id is overwritten.
 */
package app.cache.dao;

import androidx.room.Dao;
import androidx.room.Insert;

import app.cache.entity.CacheEntry;

/**
 <p>
 *     @see CacheEntry
 *</p>
 *
 */

@Dao
public interface CacheDao {

    @Insert(
            onConflict = 1
    )
    void insert(CacheEntry entry);
}
