/*
 * Room interface for the search-history table. Callers read every keyword newest first, add one,
 * or delete by keyword or all at once.
 */
package app.searchhistory.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import app.searchhistory.entity.SearchHistory;

import java.util.List;

/**
 * Search history; SearchDaoImpl is its Room implementation.
 */
@Dao
public interface SearchDao {

    /**
     * Latest search first.
     */
    @Query("SELECT * FROM SearchHistory ORDER BY uid DESC")
    List<SearchHistory> getAll();

    @Insert
    void insert(SearchHistory history);

    /**
     * Removes every row with exactly this keyword, so a keyword inserted several times is removed
     * in one call.
     */
    @Query("DELETE FROM SearchHistory WHERE name = :name")
    void deleteByName(String name);

    @Query("DELETE FROM SearchHistory")
    void deleteAll();
}
