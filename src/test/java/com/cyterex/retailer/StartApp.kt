package com.cyterex.retailer

import com.cyterex.retailer.activities.MainActivity
import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command, not a test: the stand-in backend, then the launcher activity in
 * Robolectric; prints the first screen's visible texts. -Dstart.login=id:password logs in first.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val backend = startBackend()
        System.getProperty("start.login")?.let { login ->
            val retailer = backend.store.retailers.first { it.login_id == login.substringBefore(':') }
            check(retailer.password == login.substringAfter(':')) { "wrong password" }
            backend.logIn(retailer)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Without a token the launcher hands over to the login screen.
        val screen = if (!main.isFinishing) main else shadowOf(main).nextStartedActivity.let {
            Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get()
        }
        val end = System.currentTimeMillis() + 3000
        waitUntil { System.currentTimeMillis() > end }
        println("First screen: ${screen.javaClass.simpleName}")
        screen.visibleTexts().forEach { println("  $it") }
        backend.stop()
    }
}
