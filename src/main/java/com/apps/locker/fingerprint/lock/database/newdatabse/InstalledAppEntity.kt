/*
 * A Room row describing one app, keyed by its package name. Flags such as sensitiveApp, systemApp
 * and userAddApp are stored as Int, while the hide, search and lock flags are Boolean columns.
 */
package com.apps.locker.fingerprint.lock.database.newdatabse

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_db_hai")
data class InstalledAppEntity(
    @PrimaryKey
    @ColumnInfo(name = "app_id")
    var packageName: String,
    @ColumnInfo(name = "app_name")
    var name: String,
    @ColumnInfo(name = "app_type")
    var appType: Int,
    var description: String,
    @ColumnInfo(name = "drawable_icon_id")
    var iconRes: Int,
    @ColumnInfo(name = "sensitive_app")
    var sensitiveApp: Int,
    @ColumnInfo(name = "system_app")
    var systemApp: Int,
    @ColumnInfo(name = "user_add_app")
    var userAddApp: Int,
    @ColumnInfo(name = "group_app_info")
    var groupAppInfo: String,
    @ColumnInfo(name = "is_hide_in_all_list")
    var isHideInAllList: Boolean,
    @ColumnInfo(name = "is_hide_in_lock_list")
    var isHideInLockList: Boolean,
    @ColumnInfo(name = "is_ignore_by_search")
    var isIgnoreBySearch: Boolean,
    @ColumnInfo(name = "is_need_lock")
    var isNeedLock: Boolean,
    @ColumnInfo(name = "app_priority")
    var priority: Int,
    @ColumnInfo(name = "app_date_time")
    var dateTime: Long
)
