/*
 * Lazily builds one Room database, obleria-cache-database, for the file cache and always hands it
 * out as a non-null instance.
 */
package com.obleria.sdk.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Any change to ObleRiaCache columns requires raising this version.
 */
@Database(
    entities = [ObleRiaCache::class],
    version = 1,
    exportSchema = false
)
internal abstract class ObleRiaCacheDatabase : RoomDatabase() {
    abstract fun cacheDao(): ObleRiaCacheDao

    companion object {
        private var instance: ObleRiaCacheDatabase? = null

        @Synchronized
        fun getInstance(context: Context): ObleRiaCacheDatabase {
            if (instance == null) {
                synchronized(ObleRiaCacheDatabase::class) {
                    // The application context keeps the singleton from holding an Activity alive,
                    // and a version change without a migration clears all cache rows.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        ObleRiaCacheDatabase::class.java,
                        "obleria-cache-database"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }
            // This cannot be null here because the branch above has just assigned it.
            return instance!!
        }
    }
}
