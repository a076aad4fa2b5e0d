/*
 * Covers a loan's instalment schedule and the screens around it. These include recording and
 * deleting payments, marking an instalment unpaid, the transaction history, an auto-collected
 * instalment's details and the auto-collection list. setUp creates an active loan whose first EMI
 * fell due a month ago. Tests add Loans.Payment entries to its schedule before opening any screen,
 * then read the same objects afterwards to see what the app changed. openSchedule opens the loan's
 * instalments tab, and payScreenFor follows a row tap into the payment screen; started activities
 * are built from their recorded intents, and results are passed back with receiveResult.
 */
package com.cyterex.retailer

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import com.cyterex.retailer.activities.loan.AutoCollectionActivity
import com.cyterex.retailer.activities.loan.CreateInstallmentActivity
import com.cyterex.retailer.activities.loan.InstallmentDetailsActivity
import com.cyterex.retailer.activities.loan.InstallmentTransactionsActivity
import com.cyterex.retailer.enums.loan.InstallmentSettlementStatus
import com.cyterex.retailer.stubs.backend.autoCollect
import org.robolectric.shadows.ShadowDialog
import com.cyterex.retailer.activities.loan.LoanInfoActivity
import com.cyterex.retailer.stubs.backend.Backend
import com.cyterex.retailer.stubs.backend.Loans
import com.cyterex.retailer.stubs.backend.model
import com.cyterex.retailer.views.PrimaryDropdown
import com.cyterex.retailer.views.PrimaryTextField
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
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Instalments, payments and auto-collection against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class InstallmentTest {
    private lateinit var backend: Backend
    private lateinit var loan: Loans.Loan
    /**
     * The Robolectric application, used as the context for the screens' start intents.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = startBackend()
        backend.logIn()
        // The first EMI date is a month in the past, so the first instalment is already due when
        // the schedule is shown.
        loan = backend.activeLoan(LocalDate.now().minusMonths(1).format(day))
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /** The loan-info screen on its instalments tab, once the schedule has arrived. */
    private fun openSchedule(): Pair<LoanInfoActivity, RecyclerView> {
        // Built from getIntent, the screen opens on this loan; its tabs exist only after the loan
        // has loaded.
        val info = Robolectric.buildActivity(LoanInfoActivity::class.java, LoanInfoActivity.getIntent(app, loan.id)).setup().get()
        waitUntil(info) { info.findViewById<TabLayout>(R.id.tabLayout).tabCount == 3 }
        // Tab index 1 is the instalments tab.
        info.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        lateinit var list: RecyclerView
        // list is assigned inside the condition, so it holds a value once the wait ends; the
        // condition needs the first row to have a view holder, not just an adapter.
        waitUntil(info) {
            val f = info.supportFragmentManager.fragments.firstOrNull { it is com.cyterex.retailer.fragments.loan.LoanInstallmentsFragment }
            f?.view?.findViewById<RecyclerView>(R.id.rvMain)?.also { list = it }?.findViewHolderForAdapterPosition(0) != null
        }
        return info to list
    }

    /**
     * Only rows that have been laid out have a view holder; for any other position the !! throws.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun scheduleShowsEachInstalmentWithItsStatusAndAmounts() {
        // A payment of the full 1850 EMI marks the first instalment as paid.
        loan.schedule[0].payments += Loans.Payment(999, 1850, LocalDate.now(), "Cash", null)
        // A payment of 600 leaves the second instalment pending, with 1850 - 600 = 1250 still
        // owed.
        loan.schedule[1].payments += Loans.Payment(998, 600, LocalDate.now(), "UPI", null)
        val (_, list) = openSchedule()
        assertEquals(6, list.adapter!!.itemCount)
        val first = list.row(0).visibleTexts()
        val second = list.row(1).visibleTexts()
        assertTrue(first.toString(), "Paid" in first && "Paid: 1850" in first)
        assertTrue(second.toString(), "Pending" in second && "Pending: 1250" in second && "Paid: 600" in second)
    }

    /** Taps a pending row: the payment screen it starts, opened as Android would. */
    private fun payScreenFor(info: LoanInfoActivity, list: RecyclerView, row: Int): Pair<Intent, CreateInstallmentActivity> {
        list.row(row).performClick()
        // Robolectric only records the intent the row starts, so the payment screen is built from
        // that intent; the intent is returned as well, so the caller can deliver the result back
        // to the schedule.
        val intent = shadowOf(info).nextStartedActivityForResult.intent
        val pay = Robolectric.buildActivity(CreateInstallmentActivity::class.java, intent).setup().get()
        // mainLayout is shown once the instalment has loaded, so the amount field is filled in by
        // the time it is read.
        waitUntil(pay) { pay.findViewById<View>(R.id.mainLayout).isShown }
        return intent to pay
    }

    @Test
    fun recordingAPaymentUpdatesTheInstalmentAndTheSchedule() {
        val (info, list) = openSchedule()
        val (intent, pay) = payScreenFor(info, list, 0)
        // The amount starts out as the whole EMI of 1850.
        assertEquals("1850", pay.findViewById<PrimaryTextField>(R.id.etAmountPaid).getText())
        pay.findViewById<PrimaryDropdown>(R.id.dropdownPaymentMode).setText("UPI")
        // Paying 1000 of the 1850 leaves 850 pending, which is checked after the result comes
        // back.
        pay.findViewById<PrimaryTextField>(R.id.etAmountPaid).setText("1000")
        pay.findViewById<PrimaryTextField>(R.id.etRemarks).setText("first part")
        pay.findViewById<View>(R.id.btnCreate).performClick()
        waitUntil(pay) { pay.isFinishing }
        // The payment shows both in the instalment's payments and in the paid amount of the loan
        // model the backend returns.
        assertEquals(1000, loan.schedule[0].paid)
        assertEquals("1000", backend.model(loan).paid_amount)
        // The schedule reloads only when it receives the payment screen's result, so the test
        // passes that result on as Android would.
        shadowOf(info).receiveResult(intent, 100, shadowOf(pay).resultIntent)
        waitUntil(info) { "Paid: 1000" in list.row(0).visibleTexts() }
        assertTrue("Pending: 850" in list.row(0).visibleTexts())
    }

    @Test
    fun zeroOrEmptyAmountAndMissingModeAreRefused() {
        val (info, list) = openSchedule()
        val (_, pay) = payScreenFor(info, list, 0)
        // With amount 0 and no payment mode chosen, the toast shown is the payment mode message.
        pay.findViewById<PrimaryTextField>(R.id.etAmountPaid).setText("0")
        pay.findViewById<View>(R.id.btnCreate).performClick()
        assertEquals(pay.getString(R.string.payment_mode_is_required), ShadowToast.getTextOfLatestToast())
        pay.findViewById<PrimaryDropdown>(R.id.dropdownPaymentMode).setText("Cash")
        for (amount in listOf("0", "")) {
            pay.findViewById<PrimaryTextField>(R.id.etAmountPaid).setText(amount)
            pay.findViewById<View>(R.id.btnCreate).performClick()
            // Runs once for 0 and once for an empty field; the toast is reset after each round, so
            // the next round has to raise its own.
            waitUntil(pay) { ShadowToast.getTextOfLatestToast() == "Amount paid must be more than 0" }
            ShadowToast.reset()
        }
        // Neither refused attempt stored a payment.
        assertEquals(0, loan.schedule[0].paid)
    }

    @Test
    fun markingAPaidInstalmentUnpaidShowsItPendingAgain() {
        loan.schedule[0].payments += Loans.Payment(999, 1850, LocalDate.now(), "Cash", null)
        val (info, list) = openSchedule()
        // Tapping a fully paid row shows a confirmation dialog; confirming it removes the
        // instalment's payments.
        list.row(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil(info) { "Pending: 1850" in list.row(0).visibleTexts() }
        assertTrue(loan.schedule[0].payments.isEmpty())
    }

    @Test
    fun anInstalmentsTransactionsAreListedAndOneIsDeleted() {
        // Two partial payments, 1000 and 850, together cover the 1850 EMI.
        loan.schedule[0].payments += Loans.Payment(901, 1000, LocalDate.now(), "Cash", "part one")
        loan.schedule[0].payments += Loans.Payment(902, 850, LocalDate.now(), "UPI", "part two")
        val (info, list) = openSchedule()
        // The history button inside the row opens the transactions screen for a result.
        list.row(0).findViewById<View>(R.id.btnViewHistory).performClick()
        val intent = shadowOf(info).nextStartedActivityForResult.intent
        val history = Robolectric.buildActivity(InstallmentTransactionsActivity::class.java, intent).setup().get()
        val rows = history.findViewById<RecyclerView>(R.id.rvMain)
        waitUntil(history) { rows.findViewHolderForAdapterPosition(1) != null }
        assertTrue(history.visibleTexts().toString(), history.visibleTexts().containsAll(listOf("1000", "850")))
        // Row 1 is payment 902, so deleting it leaves only 901.
        rows.row(1).findViewById<View>(R.id.btnDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the delete, the screen finishes with RESULT_OK, which tells the screen that opened
        // it that something changed.
        waitUntil(history) { history.isFinishing }
        assertEquals(listOf(901), loan.schedule[0].payments.map { it.id })
        assertEquals(Activity.RESULT_OK, shadowOf(history).resultCode)
    }

    @Test
    fun anAutoCollectedInstalmentShowsItsSettlementPayoutAndLinks() {
        // An e-mandate loan whose first EMI was due yesterday; autoCollect then gives that
        // instalment a processed settlement.
        val emandateLoan = backend.activeLoan(LocalDate.now().minusDays(1).format(day), emandate = true)
        // The retailer's bank details are what the details screen shows as the payout account.
        backend.store.retailers.first().apply { bank_account_no = "1234567890"; ifsc_code = "SBIN0000001"; bank_account_holder_name = "Demo Owner" }
        backend.autoCollect(emandateLoan.schedule[0], InstallmentSettlementStatus.processed)
        // openSchedule opens the loan held in this field, so the field is switched to the
        // e-mandate loan.
        loan = emandateLoan
        val (info, list) = openSchedule()
        list.row(0).performClick()
        // An auto-collected row opens InstallmentDetailsActivity with a plain start, not for a
        // result, so its intent is taken from nextStartedActivity.
        val details = Robolectric.buildActivity(InstallmentDetailsActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        waitUntil(details) { details.findViewById<View>(R.id.mainLayout).isShown }
        val texts = details.visibleTexts()
        // 1850 is the EMI and Processed the settlement status; the list then names the payout
        // account details and the loan's customer.
        assertTrue(texts.toString(), texts.containsAll(listOf("1850", "Processed", "Demo Owner", "1234567890", "SBIN0000001", "Ravi Kumar")))
        details.findViewById<View>(R.id.btnViewLoan).performClick()
        // View loan starts the loan screen with the loan's id in the loanId extra.
        assertEquals(emandateLoan.id, shadowOf(details).nextStartedActivity.getIntExtra("loanId", 0))
    }

    @Test
    fun autoCollectionListsEMandateInstalmentsBySettlementStatus() {
        val emandateLoan = backend.activeLoan(LocalDate.now().minusMonths(1).format(day), emandate = true)
        // One processed and one failed instalment; the loan from setUp has no e-mandate, so only
        // these two are listed.
        backend.autoCollect(emandateLoan.schedule[0], InstallmentSettlementStatus.processed)
        backend.autoCollect(emandateLoan.schedule[1], InstallmentSettlementStatus.failed)
        val screen = Robolectric.buildActivity(AutoCollectionActivity::class.java).setup().get()
        val rows = screen.findViewById<RecyclerView>(R.id.rvMain)
        waitUntil(screen) { rows.adapter!!.itemCount == 2 }
        val chips = screen.findViewById<com.google.android.material.chip.ChipGroup>(R.id.chipGroup)
        // The Failed chip narrows the list to the single failed instalment, whose row shows that
        // instalment's id.
        chips.allViews.filterIsInstance<com.google.android.material.chip.Chip>().first { it.text == "Failed" }.performClick()
        waitUntil(screen) { rows.adapter!!.itemCount == 1 && rows.findViewHolderForAdapterPosition(0) != null }
        assertTrue(rows.row(0).visibleTexts().toString(), rows.row(0).visibleTexts().any { it.contains(emandateLoan.schedule[1].id.toString()) })
    }
}
