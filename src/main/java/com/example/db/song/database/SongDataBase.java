/*
 * Room database definition with one song entity table at schema version 3, exposing that table's
 * DAO.
 */
package com.example.db.song.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.song.dao.SongDao;
import app.song.entity.Song2;

@Database(entities = {Song2.class},version = 3)
public abstract class SongDataBase extends  RoomDatabase{
    public abstract SongDao songDao();
}
