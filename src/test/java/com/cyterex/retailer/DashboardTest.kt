/*
 * Drives the home screen, MainActivity, against a backend whose JSON data each test edits before
 * the screen is built. It then checks the toolbar, the cards, the SessionData flags and the
 * intents the screen starts. Every test starts the backend and logs in before it runs, and stops
 * the backend afterwards. Settings changes are made before dashboard() builds the screen, because
 * the screen picks them up while it loads. Clicks that lead to another screen are checked through
 * Robolectric's record of started activities, without opening those activities.
 */
package com.cyterex.retailer

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.cyterex.retailer.activities.MainActivity
import com.cyterex.retailer.activities.loan.AllLoansActivity
import com.cyterex.retailer.db.SessionData
import com.cyterex.retailer.enums.loan.InstallationTypeFilter
import com.cyterex.retailer.stubs.backend.Backend
import com.cyterex.retailer.utils.Constants
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** The dashboard, the consent form, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private lateinit var backend: Backend
    /**
     * A getter, so each use reads the current "settings" object of backend.data; properties added
     * to it before the screen is built are the ones the dashboard receives.
     */
    private val settings get() = backend.data.getAsJsonObject("settings")

    @Before
    fun setUp() {
        backend = startBackend()
        backend.logIn()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Each statistic card is an included layout with its own tvValue, so the card is found by id
     * first and its value is read inside it; after ten Android keys are granted, the Android card
     * reads "10".
     */
    private fun MainActivity.card(id: Int) = findViewById<View>(id).findViewById<TextView>(R.id.tvValue).text.toString()
    /**
     * isShown is true only when the view and every ancestor are visible, so a card inside a
     * collapsed or hidden section counts as not shown.
     */
    private fun MainActivity.shown(id: Int) = findViewById<View>(id).isShown

    @Test
    fun dashboardShowsTheBackendsDataAndEachTabOpensItsLoans() {
        settings.addProperty("white_label_name", "Acme Finance")
        backend.data.add("banners", JsonParser.parseString(
            """[{"id": 1, "image": "http://127.0.0.1:9/1.png", "url": null}, {"id": 2, "image": "http://127.0.0.1:9/2.png", "url": null}]"""))
        // Keys are granted per installation type, so each of the three key cards gets its own
        // count to check.
        listOf("Android Mobile" to 10, "TV" to 5, "iPhone" to 2).forEach { (type, keys) -> backend.grantKeys(keys, type) }
        val main = dashboard()
        assertEquals("Acme Finance", main.findViewById<MaterialToolbar>(R.id.toolbar).title)
        assertEquals(listOf("10", "5", "2"), listOf(R.id.cvAndroidMobileKeys, R.id.cvTvLockerKeys, R.id.cvIPhoneKeys).map { main.card(it) })
        // No setting in this test turns these features off, so all three flags are expected true;
        // the next test sets them false.
        assertTrue(SessionData.isTvLockerSystemEnabled && SessionData.isIPhoneSystemEnabled && SessionData.isEMandateServiceAvailable)

        // The banner pager turns to the next page by itself.
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.itemCount)
        // Moving the main looper forward five seconds runs the pager's delayed page change, which
        // moves it from page 0 to page 1 of the two banners.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, pager.currentItem)

        // The finance details start collapsed, and the expand button reveals them.
        assertFalse(main.shown(R.id.llFinanceDetails))
        main.click(R.id.btnExpandCollapseFinanceDetails)
        assertTrue(main.shown(R.id.llFinanceDetails))

        // The Android statistics show by default; the TV button swaps the enrolled-devices card
        // for the TV card and reveals the TV loans button.
        assertTrue(main.shown(R.id.cvEnrolledDevices) && !main.shown(R.id.cvEnrolledDevicesTv))
        main.click(R.id.btnTvLockerStatistics)
        assertTrue(main.shown(R.id.cvEnrolledDevicesTv) && !main.shown(R.id.cvEnrolledDevices) && main.shown(R.id.btnTvLoans))
        main.click(R.id.cvLockedDevicesTv)
        // The locked-TV card opens AllLoansActivity, and the filter extra limits that list to TV
        // locker loans.
        val loans = shadowOf(main).nextStartedActivity
        assertEquals(AllLoansActivity::class.java.name, loans.component?.className)
        assertEquals(InstallationTypeFilter.TV_LOCKER, loans.getSerializableExtra("installationTypeFilter"))
    }

    @Test
    fun flagsOffHideTheirButtonsAndTabsAndReachSessionData() {
        // All five flags are set false before the screen loads; each one hides its own buttons or
        // cards, while the Android key card stays visible.
        listOf("is_notification_sending_enabled", "is_referral_enabled", "is_tv_locker_system_enabled",
            "is_iphone_system_enabled", "emandate_service_enabled").forEach { settings.addProperty(it, false) }
        val main = dashboard()
        listOf(R.id.btnSendNotification, R.id.btnRefer, R.id.btnAutoCollection, R.id.btnEMandateEnabledLoans,
            R.id.buttonGroupStatistics, R.id.cvTvLockerKeys, R.id.cvIPhoneKeys).forEach { assertFalse(main.shown(it)) }
        assertTrue(main.shown(R.id.cvAndroidMobileKeys))
        assertFalse(SessionData.isTvLockerSystemEnabled || SessionData.isIPhoneSystemEnabled || SessionData.isEMandateServiceAvailable)
    }

    @Test
    fun promotionShowsUntilClosedAndPullToRefreshReloads() {
        // With a promotional image set, the dashboard shows it in a full-screen dialog fragment
        // tagged DialogFullScreenPromotion.
        settings.addProperty("promotional_image", "http://127.0.0.1:9/promo.png")
        val main = dashboard()
        // The dialog's view exists only after its fragment transaction has run, so the test waits
        // for it before pressing close.
        waitUntil(main) { main.supportFragmentManager.findFragmentByTag("DialogFullScreenPromotion")?.view != null }
        (main.supportFragmentManager.findFragmentByTag("DialogFullScreenPromotion") as DialogFragment)
            .requireView().findViewById<View>(R.id.btnClose).performClick()
        // The keys are granted after the first load, so the card can only read 25 if the refresh
        // asks the backend again.
        backend.grantKeys(25)

        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling that
        // listener directly triggers a refresh without simulating a drag gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil(main) { main.card(R.id.cvAndroidMobileKeys) == "25" }
        // After the refresh, the promotion the user closed does not come back.
        assertNull(main.supportFragmentManager.findFragmentByTag("DialogFullScreenPromotion"))
    }

    @Test
    fun consentFormButtonOpensTheFormLink() {
        val main = dashboard()
        // The button passes the consent form link to another app through an ACTION_VIEW intent.
        main.click(R.id.btnDownloadConsentForm)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Constants.CONSENT_FORM_DOWNLOAD_LINK, opened.dataString)
    }
}
