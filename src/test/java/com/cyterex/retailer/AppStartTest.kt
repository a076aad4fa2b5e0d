/*
 * Checks a cold start with no access token: the application must be MyApp, and MainActivity must
 * start LoginActivity and finish itself, so only the login screen stays on the stack.
 */
package com.cyterex.retailer

import com.cyterex.retailer.activities.MainActivity
import com.cyterex.retailer.activities.auth.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherWithoutTokenOpensLoginAndEndsItsTask() {
        assertTrue(RuntimeEnvironment.getApplication() is MyApp)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // isFinishing shows that MainActivity called finish() after starting the login screen.
        assertTrue(main.isFinishing)
    }
}
