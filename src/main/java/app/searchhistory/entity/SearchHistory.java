package app.searchhistory.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One searched keyword. uid grows with each insert, so a higher uid is a later search.
 */
@Entity
public class SearchHistory {

    @PrimaryKey(autoGenerate = true)
    public int uid;

    @ColumnInfo(name = "name")
    public String name;
}
