package com.apps.locker.fingerprint.lock.database.newdatabse

import android.content.Context
import androidx.room.Database
import x0.p_2
import x0.q_2

@Database(entities = [InstalledAppEntity::class], version = 1, exportSchema = false)

abstract class MyAppDataBase : q_2() {

    abstract fun getInstalledAppDao(): InstalledAppDao


    companion object {

        private var instance: MyAppDataBase? = null

        @Synchronized
        fun getDatabase(context: Context): MyAppDataBase {
            if (instance == null) {
                instance = p_2.a(
                    context.applicationContext,
                    MyAppDataBase::class.java,
                    "AppLockerDatabase"
                ).d()
            }
            return instance!!
        }


    }
}
