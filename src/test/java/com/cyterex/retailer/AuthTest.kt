/*
 * Drives LoginActivity and MainActivity against a backend started fresh for each test, checking
 * what lands in UserDetails.accessToken, in the backend's session map and in the next started
 * activity. The logIn helper types both fields and taps the button without waiting, so each test
 * polls for its own outcome. Tests that need a session call backend.logIn() before building
 * MainActivity.
 */
package com.cyterex.retailer

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cyterex.retailer.activities.MainActivity
import com.cyterex.retailer.activities.auth.LoginActivity
import com.cyterex.retailer.db.UserDetails
import com.cyterex.retailer.stubs.backend.Backend
import com.cyterex.retailer.views.PrimaryTextField
import com.google.android.material.appbar.MaterialToolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Start, log in, log out, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun logIn(loginId: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<PrimaryTextField>(R.id.etLoginId)!!.setText(loginId)
        login.findViewById<PrimaryTextField>(R.id.etPassword)!!.setText(password)
        login.findViewById<android.view.View>(R.id.btnLogin)!!.performClick()
        return login
    }

    @Test
    fun rightPasswordStoresTheTokenAndOpensTheDashboard() {
        val login = logIn("demo", "demo1234")
        // The token is stored asynchronously once the server answers, so the test polls before
        // comparing it with the single session the backend created.
        waitUntil(login) { UserDetails.accessToken != null }
        assertEquals(backend.store.sessions.keys.single(), UserDetails.accessToken)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        logIn("demo", "wrong")
        // The server's error message arrives as a toast after the call returns, hence the wait.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Invalid login id or password", ShadowToast.getTextOfLatestToast())
        assertNull(UserDetails.accessToken)
    }

    @Test
    fun emptyFieldIsRefusedBeforeAnyCall() {
        logIn("demo", "")
        // Read without waiting: the empty password is refused before any request, which the empty
        // session map confirms.
        assertEquals("Password is required", ShadowToast.getTextOfLatestToast())
        assertTrue(backend.store.sessions.isEmpty())
    }

    @Test
    fun launcherWithATokenShowsTheDashboardFromTheBackend() {
        // Puts a valid token in place before MainActivity starts, so it loads the dashboard
        // instead of opening login.
        backend.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The owner name and phone come from the backend's profile data, so the test waits for
        // them to be shown.
        waitUntil(main) { "Demo Owner" in main.visibleTexts() }
        assertTrue("9876543210" in main.visibleTexts())
        // Without Play services the update check fails, and the splash lets the first frame through.
        waitUntil(main) { !MainActivity::class.java.getDeclaredField("isCheckingForUpdates").apply { isAccessible = true }.getBoolean(main) }
    }

    @Test
    fun logoutAsksThenEndsTheSessionAndOpensLogin() {
        backend.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil(main) { "Demo Owner" in main.visibleTexts() }
        // Fires the toolbar's logout item, then confirms with the alert's positive button.
        main.findViewById<MaterialToolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.logout_btn, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { UserDetails.accessToken == null }
        // The backend session must be gone as well as the local token.
        assertTrue(backend.store.sessions.isEmpty())
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun unknownTokenIsAnsweredWith401AndLogsOut() {
        // A token the backend never issued, so its first authorised call gets 401.
        UserDetails.setAccessToken("expired")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The interceptor logs out on OkHttp's thread, which may start LoginActivity before onCreate
        // asks for the notification permission (an intent too), so each started intent is looked at.
        waitUntil { UserDetails.accessToken == null && shadowOf(main).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
    }
}
