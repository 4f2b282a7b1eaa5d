package com.apps.locker.fingerprint.lock.database.newdatabse

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface InstalledAppDao {

    // A rescan writes every app again, so a row with the same package replaces the old one.
    // Not suspend: the caller already runs on an IO coroutine, and Room's suspend support needs room-ktx.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(app: InstalledAppEntity)

    @Query("SELECT * FROM app_db_hai")
    fun getAll(): LiveData<List<InstalledAppEntity>>
}
