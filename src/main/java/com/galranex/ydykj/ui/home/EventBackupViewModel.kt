/*
 * Gets the process-wide Room database, building it on first use, and exposes its DAO to the
 * activity.
 */
package com.galranex.ydykj.ui.home

import android.app.Application
import androidx.room.Room
import com.svkj.basemvvm.base.BaseViewModel
import com.galranex.ydykj.database.AppDatabase
import app.data.db.EventBackupDao

class EventBackupViewModel(application: Application) : BaseViewModel(application) {
    val eventBackupDao: EventBackupDao
    private val database: AppDatabase

    init {
        val app = application.applicationContext

        // Double-checked locking: the first caller builds the database and stores it, and later
        // callers reuse it. On a schema version change with no migration, the stored tables are
        // dropped and recreated.
        database = AppDatabase.instance ?: synchronized(AppDatabase) {
            AppDatabase.instance ?: Room.databaseBuilder(
                app.applicationContext,
                AppDatabase::class.java,
                "app_database_shop"
            )
                .fallbackToDestructiveMigration()
                .build()
                .also { AppDatabase.instance = it }
        }
        eventBackupDao = database.dao()
    }
}
