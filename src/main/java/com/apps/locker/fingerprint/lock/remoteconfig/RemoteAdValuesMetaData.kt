package com.apps.locker.fingerprint.lock.remoteconfig

import A6.c_2

/**
 * Built without an argument, toShow is true, so the ad is shown.
 */
data class RemoteAdValuesMetaData(@c_2("toShow") val toShow: Boolean = true)
