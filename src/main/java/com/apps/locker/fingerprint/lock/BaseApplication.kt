/*
 * Prepares the app's shared services once per process, before any screen runs. onCreate sets the
 * ad privacy flags and the network checker first. It then starts the Koin container and fills the
 * AppComponent singleton with settings, a helper and options. After that it records the static
 * instance, initializes Paper storage, starts the ad SDK, backs up file extensions and turns on
 * crash reporting. The order is significant: the static instance is assigned only after Koin and
 * AppComponent setup, so code run during those steps cannot rely on getContext.
 */
package com.apps.locker.fingerprint.lock

import org.koin.core.KoinApplication
import android.app.Application
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vungle.ads.VunglePrivacySettings
import core.AppComponent
import settings.AppSettings
import app.locker.AppModule
import app.files.FileUtils
import io.paperdb.Paper
import support.AppHelper
import util.DefaultOptions
import app.util.NetworkChecker
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class BaseApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed here, ahead of onCreate, so classes in secondary dex files can be
        // loaded once application code starts running.
        androidx.multidex.MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // The privacy flags are set before MobileAds.initialize further down.
        VunglePrivacySettings.setGDPRStatus(true, "1.2.6")
        VunglePrivacySettings.setCCPAStatus(true)

        NetworkChecker.INSTANCE.init(this)
        startKoin {
            configureKoin(this@BaseApplication, this)
        }
        initSdk()

        // Assigned only at this point, so getInstance returns null and getContext throws until
        // this line has run.
        instance = this

        Paper.init(this)

        // Initialization finishes asynchronously, and the callback runs later with the status, so
        // the steps below do not wait for it.
        MobileAds.initialize(this) {
            onAdsInitialized(it)
        }

        FileUtils.backupFileExtensions()

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }


    // Sets up logging, the Android context and the app's module list for the DI container
    private fun configureKoin(application: BaseApplication, declaration: KoinApplication) {
        with(declaration) {
            androidLogger(Level.NONE)
            androidContext(application)
            // The container gets one module, built with the application passed in as its context.
            modules(listOf(AppModule().createAppModule(application)))
        }
    }


    private fun initSdk() {
        // One AppHelper is created and shared: AppSettings is built on it, and the same object is
        // registered in AppComponent.
        val helper = createHelper(this)
        val appSettings = createAppSettings(helper)
        with(AppComponent) {
            getInstance().setSettings(appSettings)
            getInstance().setHelper(helper)
            getInstance().setOptions(DefaultOptions.create())
        }
    }

    private fun onAdsInitialized(status: InitializationStatus) {
        // The initialization status is not used
    }



    private fun createAppSettings(helper: AppHelper) = AppSettings(helper)
    private fun createHelper(context: Context) = AppHelper(context)




    companion object {
        private var instance: BaseApplication? = null

        // Returns null if called before onCreate has assigned the instance.
        fun getInstance(): BaseApplication? {
            return instance
        }

        // The application context, for code that runs after onCreate and has no context of its own.
        fun getContext(): Context {
            // The non-null assertion throws NullPointerException if called before onCreate sets
            // the instance.
            return instance!!.applicationContext
        }
    }

    private val TAG = BaseApplication::class.java.simpleName

}
