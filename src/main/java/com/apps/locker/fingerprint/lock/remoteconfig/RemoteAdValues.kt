package com.apps.locker.fingerprint.lock.remoteconfig

import A6.c_2

data class RemoteAdValues(
    @c_2("FCM_Notification_Enable")
    val fCM_Notification_Enable: Boolean = true,

    @c_2("AppOpen")
    val AppOpen: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("Language_Selection_Native")
    val language_Selection_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("Home_Native")
    val Home_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("LockScr_Native")
    val lockScr_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("Exit_Native")
    val Exit_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("Setup_Native")
    val setup_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("AllApps_Native")
    val allApps_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("UserApps_Native")
    val userApps_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("LockApps_Native")
    val lockApps_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("SystemApps_Native")
    val systemApps_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("Photos_Native")
    val photos_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("Videos_Native")
    val videos_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("Audios_Native")
    val audios_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("GalleryVault_Native")
    val GalleryVault_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("Settings_Native")
    val Settings_Native: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("AllAppsBP_Int")
    val allAppsBP_Int: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("LockAppsBP_Int")
    val lockAppsBP_Int: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("UserAppsBP_Int")
    val userAppsBP_Int: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("SystemAppsBP_Int")
    val systemAppsBP_Int: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("PhotosBP_Int")
    val photosBP_Int: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("VideosBP_Int")
    val videosBP_Int: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("AudiosBP_Int")
    val audiosBP_Int: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("GalleryBP_Int")
    val galleryBP_Int: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true),

    @c_2("SettingsBP_Int")
    val settingsBP_Int: RemoteAdValuesMetaData = RemoteAdValuesMetaData(true)
)
