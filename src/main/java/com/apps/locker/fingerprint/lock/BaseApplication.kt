package com.apps.locker.fingerprint.lock

import L8.b_2
import android.app.Application
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vungle.ads.VunglePrivacySettings
import config.AppComponent
import config.AppSettings
import app.locker.AppModule
import app.files.FileUtils
import io.paperdb.Paper
import j2.c_2
import support.AppHelper
import util.DefaultOptions
import app.util.NetworkChecker

class BaseApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        androidx.multidex.MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // The privacy flags are set before any ad SDK below is initialized, so they are in place
        // from the start.
        VunglePrivacySettings.setGDPRStatus(true, "1.2.6")
        VunglePrivacySettings.setCCPAStatus(true)

        NetworkChecker.init(this)
        N8.a_2.a {
            configureKoin(this@BaseApplication, this)
        }
        initSdk()

        // getInstance() returns null until this line runs, including during the DI setup and
        // initSdk calls above.
        instance = this

        c_2.d(this, c_2.a_2.MODE_DEFAULT)
        Paper.init(this)

        // Initialization finishes asynchronously, and onCreate does not wait for this callback.
        MobileAds.initialize(this) {
            onAdsInitialized(it)
        }

        FileUtils.backupFileExtensions()

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }


    // Sets up logging, the Android context and the app's module list for the DI container
    private fun configureKoin(application: BaseApplication, declaration: b_2) {
        with(declaration) {
            D8.a_2.b(this, R8.b_2.NONE)
            D8.a_2.a(this, application)
            f(listOf(AppModule().createAppModule(application)))
        }
    }


    private fun initSdk() {
        val helper = createHelper(this)
        val appSettings = createSessionConfig(helper)
        // AppSettings and AppComponent receive the same AppHelper instance, so they share one
        // helper.
        with(AppComponent) {
            getInstance().setSettings(appSettings)
            getInstance().setHelper(helper)
            getInstance().setOptions(DefaultOptions.create())
        }
    }

    private fun onAdsInitialized(it: InitializationStatus) {
        // The initialization status is not used
    }



    private fun createSessionConfig(helper: AppHelper) = AppSettings(helper)
    private fun createHelper(context: Context) = AppHelper(context)




    companion object {
        private var instance: BaseApplication? = null

        fun getInstance(): BaseApplication? {
            return instance
        }
    }

    private val TAG = BaseApplication::class.java.simpleName

}
