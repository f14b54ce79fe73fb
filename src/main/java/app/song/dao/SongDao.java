/*
 * Room queries for the ttct_song table, where one musicId can be stored under several typeIds.
 * Lookups and deletes are scoped by typeId, and inserts replace a row on a key conflict.
 */
package app.song.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.song.entity.Song2;

import java.util.List;

/**
 * Songs kept on the device (recent, downloads, cached lists), filed by typeId. SongDaoImpl is its
 * Room implementation.
 */
@Dao
public interface SongDao {
    @Query("SELECT * FROM ttct_song WHERE musicId IN (:musicIds) and typeId = :typeId")
    List<Song2> findByIdsAndType(List<String> musicIds, String typeId);

    @Query("DELETE FROM ttct_song WHERE musicId = :musicId and typeId = :typeId")
    void deleteByMusicIdAndType(String musicId, String typeId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Song2... songs);

    @Query("DELETE FROM ttct_song WHERE typeId = :typeId")
    void deleteByType(String typeId);

    /**
     * Returns at most 300 rows of one type, highest id first; limit 0,300 skips none.
     */
    @Query("SELECT * FROM ttct_song WHERE typeId = :typeId ORDER BY id DESC limit 0,300")
    List<Song2> findByType(String typeId);

    @Query("SELECT * FROM ttct_song")
    List<Song2> findAll();
}
