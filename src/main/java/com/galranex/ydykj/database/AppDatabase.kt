/*
 * Room database with a single EventBackupEntity table at version 1, exposing its DAO and a
 * volatile holder for one shared instance.
 */
package com.galranex.ydykj.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.db.EventBackupDao
import app.data.db.EventBackupEntity

@Database(entities = [EventBackupEntity::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun dao(): EventBackupDao

    companion object {
        @Volatile
        var instance: AppDatabase? = null
    }
}
