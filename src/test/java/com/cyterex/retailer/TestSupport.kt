package com.cyterex.retailer

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyterex.retailer.db.UserDetails
import com.cyterex.retailer.stubs.backend.Backend
import com.cyterex.retailer.stubs.backend.Store
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A fresh stand-in backend on 127.0.0.1, with the app pointed at it, on a device that has an
 * Android id and Wi-Fi (Robolectric's default device has neither).
 */
fun startBackend(): Backend {
    val app = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    val wifi = ShadowNetworkCapabilities.newInstance()
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    return Backend().also { System.setProperty("retailer.api.url", it.start()) }
}

/** Logs a retailer (the data file's first) in on the backend and stores the token, as a login would. */
fun Backend.logIn(retailer: Store.Retailer = store.retailers.first()): Store.Session =
    store.login(retailer, "robolectric-device", "Robolectric", "").also { UserDetails.setAccessToken(it.token) }

/**
 * Runs the main looper until [done] holds, while the app's calls go to the backend on other
 * threads; on a time-out it tells what [screen] shows.
 */
fun waitUntil(screen: Activity? = null, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out; screen: ${screen?.visibleTexts()}" }
        Thread.sleep(10)
    }
}

/** The texts a person sees on the activity's screen. */
fun Activity.visibleTexts(): List<String> = window.decorView.texts()

private fun View.texts(): List<String> = when {
    !isShown -> emptyList()
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
    else -> emptyList()
}
