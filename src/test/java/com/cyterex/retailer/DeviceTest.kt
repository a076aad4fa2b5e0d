/*
 * Exercises the device tab of the loan-info screen: commands, offline SMS actions, reported
 * locations, contacts, SIM changes and reminders. Each result is checked against the device record
 * the backend keeps for the loan. setUp creates an active loan, stores one feature, posts a SIM
 * report, opens LoanInfoActivity on the third tab and waits until the device info has loaded, so
 * every test starts on a filled-in tab. report() acts as the customer's device by posting straight
 * to the backend's HTTP API, while the UI steps go through the tab and its dialog fragments. The
 * tab and device getters look things up again on each use, because the screen rebuilds its
 * fragments and the store changes as the app sends requests.
 */
package com.cyterex.retailer

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.activities.loan.LoanInfoActivity
import com.cyterex.retailer.fragments.device.DeviceOptionsFragment
import com.cyterex.retailer.stubs.backend.Backend
import com.cyterex.retailer.stubs.backend.devices
import com.cyterex.retailer.views.PrimaryTextField
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The device tab of a loan and its dialogs, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DeviceTest {
    private lateinit var backend: Backend
    private lateinit var screen: FragmentActivity
    /** The device tab shown now (the loan-info screen builds its tabs again on every loan load). */
    private val tab get() = screen.supportFragmentManager.fragments.last { it is DeviceOptionsFragment && it.isResumed } as DeviceOptionsFragment
    /**
     * Set in setUp from the loan the backend creates; device, report and the URL paths all use it
     * to reach that loan's records.
     */
    private var loanId = 0
    /**
     * Read on every use, so each check sees the store as it is after the app's latest request.
     */
    private val device get() = backend.store.devices.of(loanId)

    @Before
    fun setUp() {
        backend = startBackend()
        backend.logIn()
        loanId = backend.activeLoan("01-01-2027").id
        // Stored before the screen opens, so the camera switch loads in its on state; the last
        // wait in setUp depends on this.
        device.features["disable_camera"] = true
        // This SIM report gives the device the number 9111111111, which the offline SMS actions
        // and the phone-number list use later.
        report("sim", "phone_number" to "9111111111", "sim_operator" to "Jio")
        screen = Robolectric.buildActivity(LoanInfoActivity::class.java, LoanInfoActivity.getIntent(RuntimeEnvironment.getApplication(), loanId))
            .setup().get()
        // The tabs are built only after the loan has loaded; index 2 is the device tab.
        waitUntil(screen) { screen.findViewById<TabLayout>(R.id.tabLayout).tabCount == 3 }
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        waitUntil(screen) { screen.supportFragmentManager.fragments.any { it is DeviceOptionsFragment && it.isResumed } }
        // The device info has loaded once the stored feature state is outlined.
        waitUntil(screen) { tab.view<View>(R.id.btnDisableCamera).findViewById<MaterialCardView>(R.id.cvSwitchOn).strokeWidth > 0 }
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Looks views up in the current tab's own view instead of the activity, since more than one
     * DeviceOptionsFragment can exist after the tabs are rebuilt.
     */
    private fun <T : View> DeviceOptionsFragment.view(id: Int): T = requireView().findViewById(id)

    /**
     * The dialogs are shown through the tab's child fragment manager, so they are found by tag
     * there; the wait covers the time until the dialog fragment has created its view.
     */
    private fun dialog(tag: String): View {
        waitUntil(screen) { (tab.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return (tab.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /**
     * Collects the text of every TextView under the view, depth first in child order, including
     * hidden ones; the history check relies on this order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Presses the positive button of the newest AlertDialog, which is the confirmation each
     * command asks for.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /**
     * The toast is reset so the wait cannot pass on an older toast. The command count is taken
     * before the click, so the wait passes only once a new command has been stored.
     */
    private fun sendCommand(id: Int) {
        val count = device.commands.size
        ShadowToast.reset()
        tab.view<View>(id).performClick()
        confirm()
        waitUntil(screen) { device.commands.size > count && ShadowToast.getTextOfLatestToast() != null }
    }

    /** What the customer's device app posts to the backend. */
    private fun report(path: String, vararg fields: Pair<String, String>) {
        // device_token is appended last, and each value is URL-encoded; the SIM report, for
        // example, becomes phone_number=9111111111&sim_operator=Jio&device_token=<token>.
        val body = (fields.toList() + ("device_token" to device.token))
            .joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
        // The base URL comes from the system property retailer.api.url and is followed by
        // device/<loan id>/<path>; the backend's API key goes in the X-API-KEY header.
        val http = URL(System.getProperty("retailer.api.url") + "device/$loanId/$path").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("X-API-KEY", Backend.API_KEY)
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        http.outputStream.use { it.write(body.toByteArray()) }
        // Asserting 200 makes a rejected report fail the test here instead of at a later UI check.
        assertEquals(200, http.responseCode)
    }

    /**
     * nextStartedActivity takes the newest recorded intent off Robolectric's list, so each call
     * returns the next one.
     */
    private fun startedIntent(): Intent = shadowOf(screen).nextStartedActivity

    @Test
    fun commandsChangeTheDeviceStateAndShowInTheHistory() {
        // The device starts unlocked; it only reads Locked after the lock command has been stored.
        assertEquals("Unlocked", tab.view<TextView>(R.id.tvIsLocked).text.toString())
        sendCommand(R.id.btnLockDevice)
        assertEquals("Command sent successfully", ShadowToast.getTextOfLatestToast())
        waitUntil(screen) { tab.view<TextView>(R.id.tvIsLocked).text.toString() == "Locked" }

        ShadowToast.reset()
        // The camera switch is turned off by clicking its off card, which asks for confirmation
        // like any other command.
        tab.view<View>(R.id.btnDisableCamera).findViewById<View>(R.id.cvSwitchOff).performClick()
        confirm()
        waitUntil(screen) { ShadowToast.getTextOfLatestToast() != null }
        // After the command is sent, the store records the feature as false.
        assertEquals(false, device.features["disable_camera"])

        // Marks command 1, the Lock sent first, as executed, so the history shows Lock as executed
        // and the later camera command as waiting.
        report("commands/1/executed")
        tab.view<View>(R.id.btnViewHistory).performClick()
        // A layout request made while the Options page is first laid out can stop below its SwipeRefreshLayout, and
        // then no later request from the page reaches the window: lay the whole screen out again, as a resize would.
        generateSequence(tab.requireView()) { it.parent as? View }.forEach { it.forceLayout() }
        screen.window.decorView.requestLayout()
        val history = { texts(tab.view<RecyclerView>(R.id.rvHistory)) }
        waitUntil(screen) { "Disable Camera" in history() }
        // The filter keeps only command names and statuses, so the expected list is the newest
        // command first, each name followed by its status.
        assertEquals(listOf("Disable Camera", "Waiting for execution", "Lock", "Executed"),
            history().filter { it in setOf("Disable Camera", "Lock", "Executed", "Waiting for execution") })
    }

    @Test
    fun offlineLockOpensTheSmsAppAndAKeyIsGeneratedForTheDevice() {
        tab.view<View>(R.id.btnOfflineLock).performClick()
        // Locking offline passes an SMS to the messaging app; it is addressed to the number
        // reported in setUp and carries LOCK followed by the device's SMS code.
        dialog("OfflineLockDialog").findViewById<View>(R.id.btnLock).performClick()
        val sms = startedIntent()
        assertEquals(Intent.ACTION_VIEW, sms.action)
        assertEquals("sms:9111111111", sms.data.toString())
        assertEquals("LOCK ${device.smsCode}", sms.getStringExtra("sms_body"))

        tab.view<View>(R.id.btnOfflineUnlockKey).performClick()
        val keyDialog = dialog("OfflineUnlockKeyDialog")
        // Generating a key stores exactly one unlock key for the device, and the dialog shows that
        // same key once the text becomes visible.
        keyDialog.findViewById<View>(R.id.btnGenerateKey).performClick()
        val key = keyDialog.findViewById<TextView>(R.id.tvGeneratedKey)
        waitUntil(screen) { key.visibility == View.VISIBLE }
        assertEquals(device.unlockKeys.single(), key.text.toString())
    }

    @Test
    fun reportedLocationsOpenInMapsAndANewOneIsRequested() {
        // The device reports a location first, so the locations dialog has one row with a maps
        // button.
        report("location", "latitude" to "28.6139", "longitude" to "77.2090")
        tab.view<View>(R.id.btnLocations).performClick()
        val list = dialog("DeviceLocationsDialog").findViewById<RecyclerView>(R.id.rvMain)
        waitUntil(screen) { list.findViewById<View>(R.id.btnViewInMaps) != null }
        list.findViewById<View>(R.id.btnViewInMaps).performClick()
        // The geo URI carries the coordinates twice, once as the point and once as the query.
        assertEquals("geo:28.6139,77.2090?q=28.6139,77.2090", startedIntent().data.toString())

        // A live location request is stored as a get_location command for the device; the offline
        // version instead sends an SMS with LOCATION and the SMS code.
        sendCommand(R.id.btnGetLocation)
        assertEquals("get_location", device.commands.last().command)
        tab.view<View>(R.id.btnGetOfflineLocation).performClick()
        dialog("OfflineLocationDialog").findViewById<View>(R.id.btnSendMessage).performClick()
        assertEquals("LOCATION ${device.smsCode}", startedIntent().getStringExtra("sms_body"))
    }

    @Test
    fun reportedContactsNumbersAndSimChangesAreListed() {
        // Contacts are posted as one JSON string field; the second contact has a null name.
        report("contacts", "contacts" to """[{"name":"Asha","phone_number":"9000000001"},{"name":null,"phone_number":"9000000002"}]""")
        // changed=true marks this report as a SIM change, unlike the report from setUp, which has
        // no such field.
        report("sim", "phone_number" to "9222222222", "sim_operator" to "Airtel", "changed" to "true")

        tab.view<View>(R.id.btnViewContacts).performClick()
        val contacts = dialog("CustomerContactsDialog")
        waitUntil(screen) { "9000000002" in texts(contacts) }
        assertTrue(texts(contacts).containsAll(listOf("Asha", "9000000001", "#")))

        tab.view<View>(R.id.btnPhoneNumbers).performClick()
        val numbers = dialog("CustomerPhoneNumbersDialog")
        waitUntil(screen) { "9222222222" in texts(numbers) }
        // The phone-number list holds both reported numbers, the old one and the new one.
        assertTrue("9111111111" in texts(numbers))

        tab.view<View>(R.id.btnSimChangeHistory).performClick()
        val changes = dialog("CustomerSimChangeHistoryDialog")
        waitUntil(screen) { "9222222222" in texts(changes) }
        // The SIM change history lists only the report marked as a change, so the number from
        // setUp does not appear.
        assertTrue("9111111111" !in texts(changes))
    }

    @Test
    fun reminderNeedsAnAmountAndIsSentWithIt() {
        tab.view<View>(R.id.btnEmiScreenReminder).performClick()
        val amountDialog = dialog("ReminderAmountDialog")
        // With the amount empty, Send only shows a toast and stores no command.
        amountDialog.findViewById<View>(R.id.btnSend).performClick()
        assertEquals("Enter valid amount", ShadowToast.getTextOfLatestToast())
        assertTrue(device.commands.isEmpty())

        amountDialog.findViewById<PrimaryTextField>(R.id.etAmount).setText("1500")
        amountDialog.findViewById<View>(R.id.btnSend).performClick()
        waitUntil(screen) { device.commands.isNotEmpty() }
        // The stored command carries the typed amount as a string next to its command name.
        assertEquals("emi_screen_reminder" to "1500", device.commands.single().let { it.command to it.amount })
    }
}
