/*
 * Room database holding only the InstalledAppEntity table, at schema version 1 with no exported
 * schema. getDatabase gives out one lazily built instance per process.
 */
package com.apps.locker.fingerprint.lock.database.newdatabse

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [InstalledAppEntity::class], version = 1, exportSchema = false)

abstract class MyAppDataBase : RoomDatabase() {

    abstract fun getInstalledAppDao(): InstalledAppDao


    companion object {

        private var instance: MyAppDataBase? = null

        @Synchronized
        fun getDatabase(context: Context): MyAppDataBase {
            if (instance == null) {
                instance = Room.databaseBuilder(
                    context.applicationContext,
                    MyAppDataBase::class.java,
                    "AppLockerDatabase"
                ).build()
            }
            return instance!!
        }


    }
}
