/*
 * Gson-mapped remote flag that decides whether one ad placement is shown.
 */
package com.apps.locker.fingerprint.lock.remoteconfig

import com.google.gson.annotations.SerializedName

data class RemoteAdValuesMetaData(@SerializedName("toShow") val toShow: Boolean = true)
