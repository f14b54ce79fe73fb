/*
 * Room entity for one tb_cache row, keyed by the _id string, with value-based equality and hashing
 * over all three fields.
 */
package app.cache.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cache entry: id, value, updatedAt
 */
@Entity(
        tableName = "tb_cache"
)
public final class CacheEntry {

    @ColumnInfo(name = "_id")
    @PrimaryKey
    public final String id;
    @ColumnInfo(name = "value")
    public final String value;
    @ColumnInfo(name = "updatedAt")
    public final String updatedAt;

    /**
     * Bits of defaultsMask map to arguments as 1 id, 2 value, 4 updatedAt; for example, mask 5
     * keeps the given value but blanks id and updatedAt.
     */
    public CacheEntry(String id, String value, String updatedAt, int defaultsMask) {
        // Параметры, отмеченные в маске, заменяются пустой строкой

        if ((defaultsMask & 1) != 0) {
            id = "";
        }

        if ((defaultsMask & 2) != 0) {
            value = "";
        }

        if ((defaultsMask & 4) != 0) {
            updatedAt = "";
        }

        this.id = id;
        this.value = value;
        this.updatedAt = updatedAt;
    }

    public CacheEntry() {
        // Mask 7 sets all three bits, so the null arguments are never stored and every field
        // starts as an empty string.
        this(null, null, null, 7);
    }

    @Override
    public String toString() {

        return "Cache(id=" + this.id + ", value=" + this.value + ", updatedAt=" + this.updatedAt + ")";
    }

    @Override
    public int hashCode() {
        // Combines the fields with a 31 multiplier as (id*31 + value)*31 + updatedAt, where a null
        // value or updatedAt counts as 0.
        int result = this.id.hashCode() * 31;
        result = (result + (this.value != null ? this.value.hashCode() : 0)) * 31;
        return result + (this.updatedAt != null ? this.updatedAt.hashCode() : 0);
    }

    // Используется для сравнения двух объектов
    @Override
    public boolean equals(Object other) {

        if (this != other) {
            if (other instanceof CacheEntry) {
                CacheEntry entry = (CacheEntry) other;
                // Intrinsics.areEqual compares null-safely, so two entries holding nulls in the
                // same fields are equal; the same reference short-circuits to true.
                if (Intrinsics.areEqual(this.id, entry.id) && Intrinsics.areEqual(this.value, entry.value) && Intrinsics.areEqual(this.updatedAt, entry.updatedAt)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
