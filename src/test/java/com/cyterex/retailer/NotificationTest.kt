/*
 * Drives the app's notification paths under Robolectric, with a Backend that is started before
 * each test and stopped after it. Push messages go through MyFirebaseMessagingService into the
 * shadow NotificationManager. Their content intents, or tray-style String extras, are then
 * replayed into MainActivity, and the activity it starts next shows which screen opened. Other
 * tests seed the backend's notifications, key requests and loans, open NotificationsActivity from
 * the dashboard toolbar and check its rows, the read flags and the due-alerts tab. The app's work
 * finishes asynchronously, so results are polled with waitUntil.
 */
package com.cyterex.retailer

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.activities.MainActivity
import com.cyterex.retailer.activities.loan.InstallmentDetailsActivity
import com.cyterex.retailer.activities.loan.LoanInfoActivity
import com.cyterex.retailer.activities.user.NotificationsActivity
import com.cyterex.retailer.adapters.user.NotificationsListAdapter
import com.cyterex.retailer.enums.user.NotificationActionType
import com.cyterex.retailer.enums.user.NotificationsType
import com.cyterex.retailer.services.MyFirebaseMessagingService
import com.cyterex.retailer.stubs.backend.Backend
import com.cyterex.retailer.stubs.backend.KeyRequests
import com.cyterex.retailer.stubs.backend.decideKeyRequest
import com.cyterex.retailer.stubs.backend.keyRequests
import com.cyterex.retailer.stubs.backend.notifications
import java.time.LocalDate
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages, notifications and due alerts, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    /**
     * Assigned in setUp before every test, so each test gets a backend with its own fresh store.
     */
    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() {
        // Runs in @After, so the backend is stopped even when an assertion in the test failed.
        backend.stop()
    }

    /** The screen the activity opened, past the permission request MainActivity makes. */
    private fun Activity.openedIntent() = generateSequence { shadowOf(this).nextStartedActivity }.first { it.component != null }

    /**
     * Builds and creates a new service on each call, and the tests call its callbacks directly
     * instead of having Firebase deliver to them.
     */
    private fun service() = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    @Test
    fun pushMessageIsShownAndItsTapOpensTheLoan() {
        backend.logIn()
        // The permission is granted before pushing, because the test then waits for a notification
        // to be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Notification messages with a data payload, as Firebase's cloud hands them to the app.
        fun push(title: String, loanId: String) = service().onMessageReceived(RemoteMessage(bundleOf("from" to "1234567890",
            "google.message_id" to "0:$loanId", "gcm.n.e" to "1", "gcm.n.title" to title, "gcm.n.body" to "Loan $loanId is paid up", "loan_id" to loanId)))
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        push("EMI received", "7")
        // Posting does not happen synchronously, so the test waits for the first notification
        // before sending the second push.
        waitUntil { manager.allNotifications.isNotEmpty() }
        // A later one for another loan leaves the first one's tap on its own loan.
        push("EMI due", "8")
        // A count of two shows the second push posted its own notification instead of replacing
        // the first.
        waitUntil { manager.allNotifications.size == 2 }
        // single fails if no notification, or more than one, has this title.
        val shown = manager.allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "EMI received" }

        // savedIntent is the Intent wrapped in the PendingIntent; giving it to MainActivity as its
        // launch intent imitates a tap on the notification.
        val tap = shadowOf(shown.contentIntent).savedIntent
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        val opened = main.openedIntent()
        assertEquals(LoanInfoActivity::class.java.name, opened.component?.className)
        // The String "7" from the payload must arrive as the Int extra "loanId"; the default of 0
        // would show that the extra is missing.
        assertEquals(7, opened.getIntExtra("loanId", 0))
    }

    @Test
    fun trayNotificationsStringIdsOpenTheirTargetAtLaunchAndWhileRunning() {
        backend.logIn()
        // The first instalment of a loan dated today supplies the id that is sent as
        // loan_collection_id below.
        val instalment = backend.activeLoan(LocalDate.now().format(day)).schedule[0]
        // The system tray puts the data payload in as String extras.
        val launch = Intent(app, MainActivity::class.java).putExtra("loan_id", "7")
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        assertEquals(7, controller.get().openedIntent().getIntExtra("loanId", 0))

        // newIntent hands the extras to the activity that is already resumed, which covers a tap
        // while the app is running rather than at launch.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("loan_collection_id", "${instalment.id}"))
        // openedIntent above already consumed the permission request, so the next started activity
        // is the instalment screen itself.
        val opened = shadowOf(controller.get()).nextStartedActivity
        assertEquals(InstallmentDetailsActivity::class.java.name, opened.component?.className)
        // An instalment paid by hand, whose payout has not started, shows too.
        val details = Robolectric.buildActivity(InstallmentDetailsActivity::class.java, opened).setup().get()
        // The screen counts as loaded once mainLayout is shown, so the texts are only read after
        // that.
        waitUntil(details) { details.findViewById<View>(R.id.mainLayout)!!.isShown }
        assertTrue("Pending" in details.visibleTexts())
    }

    @Test
    fun newTokenIsSentForTheSession() {
        val session = backend.logIn()
        service().onNewToken("token-2")
        // The token reaches the backend asynchronously, so the test polls the session's field.
        waitUntil { session.fcmToken == "token-2" }
    }

    @Test
    fun notificationsAndDueAlertsAreListedMarkedReadAndOpenTheirLoan() {
        val retailer = backend.logIn().retailer
        val held = backend.store.notifications
        // A notification whose action carries loan id "7", which the list's tap should turn into
        // the Int extra 7.
        held.add(retailer, NotificationsType.notification, "Loan approved", "Loan 7 was approved", NotificationActionType.loan, "7")
        backend.store.keyRequests.requests += KeyRequests.Request(1, retailer.id, 5, "TV")
        // Rejecting the request creates a second entry whose text includes the remarks.
        backend.store.decideKeyRequest(1, approve = false, remarks = "Limit reached")
        // Due alerts come from the loans: EMI 1 of this one is two days late, EMI 2 not yet due.
        val late = backend.activeLoan(LocalDate.now().minusDays(2).format(day), name = "Ravi Kumar")
        // Due two days ahead, so this loan must not appear among the due alerts.
        backend.activeLoan(LocalDate.now().plusDays(2).format(day), name = "Sunil Das")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.notifications_btn, 0)
        val screen = Robolectric.buildActivity(NotificationsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        // Opening the list must also mark every stored notification as read, so the test waits for
        // both conditions together.
        waitUntil(screen) { "Loan approved" in screen.visibleTexts() && held.list.all { it.is_readed } }
        assertTrue("Your request #1 for 5 TV keys was rejected: Limit reached" in screen.visibleTexts())
        assertTrue("New" in screen.visibleTexts())
        // Due alerts are not shown on the default notifications tab.
        assertFalse("Ravi Kumar" in screen.visibleTexts())
        val list = screen.findViewById<RecyclerView>(R.id.rvMain)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // newest first: the key request's comes before
        assertEquals(7, shadowOf(screen).nextStartedActivity.getIntExtra("loanId", 0))
        // The loan's row, reused for the key request's (which has no action), opens nothing.
        val loanRow = list.findViewHolderForAdapterPosition(1)!!
        (list.adapter as NotificationsListAdapter).bindViewHolder(loanRow, 0)
        // Binding position 0's data into the same holder shows that the click handler acts on the
        // item bound last, not on the one bound first.
        loanRow.itemView.performClick()
        assertTrue(generateSequence { shadowOf(screen).nextStartedActivity }.none { it.component != null })

        screen.findViewById<View>(R.id.btnDueAlerts).performClick()
        waitUntil(screen) { "Ravi Kumar" in screen.visibleTexts() }
        // Only the overdue instalment is listed, for its amount of 1850.0, and due alerts carry no
        // "New" mark.
        assertTrue("1850.0" in screen.visibleTexts() && "New" !in screen.visibleTexts() && "Sunil Das" !in screen.visibleTexts())
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(late.id, shadowOf(screen).nextStartedActivity.getIntExtra("loanId", 0))
    }

    @Test
    fun emptyListShowsTheNoDataView() {
        backend.logIn()
        val screen = Robolectric.buildActivity(NotificationsActivity::class.java).setup().get()
        // With nothing seeded, the list is empty and the screen shows its no-data text.
        waitUntil(screen) { "No data found" in screen.visibleTexts() }
    }
}
