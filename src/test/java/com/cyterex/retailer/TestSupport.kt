package com.cyterex.retailer

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyterex.retailer.db.UserDetails
import com.cyterex.retailer.stubs.backend.Backend
import com.cyterex.retailer.stubs.backend.Store
import org.robolectric.Shadows.shadowOf

/** A fresh stand-in backend on 127.0.0.1, with the app pointed at it. */
fun startBackend(): Backend = Backend().also { System.setProperty("retailer.api.url", it.start()) }

/** Logs the data file's retailer in on the backend and stores the token, as a login would. */
fun Backend.loginDemo(): Store.Session =
    store.login(store.retailers.first(), "robolectric", "Robolectric", "").also { UserDetails.setAccessToken(it.token) }

/** Runs the main looper until [done] holds, while the app's calls go to the backend on other threads. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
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
