/*
 * Sets up app-wide services when the process starts: AppCompat vector support on older devices,
 * the Dagger component kept in a companion field, and App Center analytics and crash reporting.
 */
package com.pribevel.corasproject

import android.app.Application
import android.os.Build
import android.support.v7.app.AppCompatDelegate

import com.pribevel.corasproject.di.AppComponent
import com.pribevel.corasproject.di.AppModule
import com.pribevel.corasproject.di.DaggerAppComponent
import com.pribevel.corasproject.di.RemoteModule
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes

class PribevelApp: Application() {

    companion object {
        /**
         * Set once in onCreate; reading it before Application.onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appComponent: AppComponent
    }

    override fun onCreate() {
        super.onCreate()
        enableVectorGraphics()
        initializeDagger()
        initializeAppCenter()
    }

    private fun enableVectorGraphics() {
        // Below API 21, AppCompat must be told to inflate vector drawables from resources, for
        // example those used in compound drawables.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    private fun initializeAppCenter() {
        AppCenter.start(this, "<APP_CENTER_SECRET>",
                Analytics::class.java, Crashes::class.java)
    }

    private fun initializeDagger() {
        appComponent = DaggerAppComponent
                .builder()
                .appModule(AppModule(this))
                .remoteModule(RemoteModule())
                .build()
    }

}
