package app.locker.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Hands the DI module the remote-config instance that AppListManager fetches the ad flags from.
 */
object RemoteConfigProvider {
    fun getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
