/*
 * Keeps one lazily built Room database named log-database for action logs. It is created from the
 * application context so no Activity is retained.
 */
package com.obleria.sdk.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Because of fallbackToDestructiveMigration, raising this version without a migration drops and
 * recreates the table, which loses any unsent logs.
 */
@Database(entities = [ActionLog::class], version = 3, exportSchema = false)
internal abstract class ActionLogDatabase : RoomDatabase() {
    abstract fun actionLogDao(): ActionLogDao

    companion object {
        private var instance: ActionLogDatabase? = null

        @Synchronized
        fun getInstance(context: Context): ActionLogDatabase? {
            if (instance == null) {
                synchronized(ActionLogDatabase::class) {
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        ActionLogDatabase::class.java,
                        "log-database"
                    )
                        .fallbackToDestructiveMigration()
                        .build()
                }
            }
            return instance
        }
    }
}
