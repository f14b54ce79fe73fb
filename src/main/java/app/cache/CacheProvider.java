/*
 * Lazily creates the Room cache database and shares one instance through the static database
 * holder. The cacheDatabase function object is handed to LazyKt.lazy, so its invoke runs when
 * database.getValue() is first called and builds a database file named cache.db from the
 * application context.
 */
package app.cache;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.example.base.base.App;
import com.example.db.homepage.database.CacheDatabase;

import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Кэш
 *
 * */

public final class CacheProvider {

    public static final CacheProvider instance = null;

    public static final Lazy database;

    static {
        database = LazyKt.lazy(cacheDatabase.INSTANCE);
    }

    /**
     *  Создание базы данных кэша "cache.db"
     */
    public static final class cacheDatabase extends Lambda<CacheDatabase> implements Function0<CacheDatabase> {

        public static final cacheDatabase INSTANCE = new cacheDatabase();

        public cacheDatabase() {
            super(0);
        }

       @Override
       public final CacheDatabase invoke() {

           RoomDatabase.Builder builder = Room.databaseBuilder(App.getContext(), CacheDatabase.class, "cache.db");
           // allowMainThreadQueries lets callers run queries on the UI thread without Room
           // rejecting them.
           RoomDatabase.Builder mainThreadBuilder = builder.allowMainThreadQueries();
           RoomDatabase database = mainThreadBuilder.build();

           return (CacheDatabase) database;
       }

   }

}
