/*
 * Application entry point that forces light mode for all AppCompat screens and initialises
 * UserDetails with the application context at process start.
 */
package com.cyterex.retailer

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.cyterex.retailer.db.UserDetails
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MyApp : Hilt_MyApp() {

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        UserDetails.init(this@MyApp)
    }
}
