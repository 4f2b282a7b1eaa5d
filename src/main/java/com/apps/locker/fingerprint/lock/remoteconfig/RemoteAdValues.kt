/*
 * Holds the remote ad settings that the app reads as JSON, with one Boolean switch for
 * notifications and one RemoteAdValuesMetaData entry for each placement, named with a _Native or
 * BP_Int suffix. Each @SerializedName gives the exact JSON key, so a Kotlin property can be
 * renamed or recased without breaking parsing, but changing the string inside the annotation
 * changes which key is read. Every entry has a default, so a config that lacks a key keeps the
 * built-in value rather than failing.
 */
package com.apps.locker.fingerprint.lock.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin on the JVM also generates a
 * no-argument constructor, and Gson uses it, so keys missing from the JSON keep the defaults here.
 * For example, JSON holding only "Home_Native" still yields FCM_Notification_Enable = true and
 * RemoteAdValuesMetaData(true) for every other placement. A new placement needs a default too, or
 * that no-argument constructor is no longer generated.
 */
data class RemoteAdValues(
    @SerializedName("FCM_Notification_Enable")
    val FCM_Notification_Enable: Boolean = true,

    @SerializedName("AppOpen")
    val AppOpen: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("Language_Selection_Native")
    val language_Selection_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("Home_Native")
    val Home_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("LockScr_Native")
    val lockScr_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("Exit_Native")
    val Exit_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("Setup_Native")
    val setup_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("AllApps_Native")
    val allApps_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("UserApps_Native")
    val userApps_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("LockApps_Native")
    val lockApps_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("SystemApps_Native")
    val systemApps_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("Photos_Native")
    val photos_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("Videos_Native")
    val videos_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("Audios_Native")
    val audios_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("GalleryVault_Native")
    val GalleryVault_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("Settings_Native")
    val Settings_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("AllAppsBP_Int")
    val allAppsBP_Int: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("LockAppsBP_Int")
    val lockAppsBP_Int: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("UserAppsBP_Int")
    val userAppsBP_Int: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("SystemAppsBP_Int")
    val systemAppsBP_Int: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("PhotosBP_Int")
    val photosBP_Int: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("VideosBP_Int")
    val videosBP_Int: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("AudiosBP_Int")
    val audiosBP_Int: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("GalleryBP_Int")
    val galleryBP_Int: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @SerializedName("SettingsBP_Int")
    val settingsBP_Int: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true)
)
