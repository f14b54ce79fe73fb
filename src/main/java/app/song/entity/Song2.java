package app.song.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Row of the ttct_song table (SongDataBase): a Song copied through Gson, filed under typeId (a
 * list's route, e.g. "/music/my/recent/") and the page it was on.
 */
@Entity(tableName = "ttct_song")
public class Song2 {
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int page;
    public String typeId;
    public String musicId;
    public String musicName;
    public String musicType;
    public String status;
    public String lyricsText;
    public String albumName;
    public String albumId;
    public int musicTagId;
    public int isLike;
    public long audioDuration;
    public String audioUrl;
    public String singerName;
    public String img;
    public long fileSize;
    public String thirdHash;
    public int displayRange;

    /** Play count of a recent entry; not stored. */
    @Ignore
    public int selectCount;
}
