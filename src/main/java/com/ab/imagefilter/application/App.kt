/*
 * Sets up the process on start: crash reporting, then Prefs, then the ad flag. The stored showAd
 * flag decides ad setup at once. A Firestore read can later turn it on and save it.
 */
package com.ab.imagefilter.application

import android.app.Application
import android.content.ContextWrapper
import com.ab.imagefilter.ads.AdManager
import com.pixplicity.easyprefs.library.Prefs
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.ndk.CrashlyticsNdk
import com.google.firebase.firestore.FirebaseFirestore
import io.fabric.sdk.android.Fabric

class App : Application() {
    companion object {
        /**
         * Starts at 300, and the private setter lets only App change it; App never assigns it, so
         * it stays 300.
         */
        @JvmStatic
        var thumbnailSize: Int = 300
            private set
    }
    override fun onCreate() {
        super.onCreate()
        Fabric.with(this, Crashlytics(), CrashlyticsNdk())
        // Prefs must be built before the getBoolean call below, because that call reads from this
        // store.
        Prefs.Builder().setContext(this).setMode(ContextWrapper.MODE_PRIVATE).setPrefsName(packageName).setUseDefaultSharedPreference(true).build()
        // Declared var so the success callback can replace it with the remote value; it is false
        // when nothing is stored.
        var showAd = Prefs.getBoolean("showAd", false)
        if (showAd && !AdManager.isInitialized()) {
            AdManager.Companion.initialize(this)
        }
        val remoteConfig = FirebaseFirestore.getInstance()
            .collection("Config").document("AppConfig")
        // The read runs asynchronously, so startup goes on with the stored flag. A remote true can
        // start ads later in this run, and the saved value applies from the next launch.
        remoteConfig.get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot.exists()) {
                    // A missing or non-boolean showAd keeps the stored value.
                    showAd = documentSnapshot.get("showAd") as? Boolean ?: showAd
                    // The remote value is stored in Prefs under the same "showAd" key.
                    Prefs.putBoolean("showAd", showAd)
                    // The isInitialized check keeps AdManager from being set up twice if the
                    // stored flag already started it.
                    if (showAd && !AdManager.isInitialized()) {
                        AdManager.Companion.initialize(this@App)
                    }
                }
            }
            .addOnFailureListener(FailureLogListener)
        // Every thread without its own handler now sends uncaught exceptions here, where they are
        // only printed.
        Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionPrinter)
    }
}
