/*
 * Covers a loan's life on screen: creating and editing it, the loan info, approval, rejection,
 * foreclosure, e-mandate links, bills, signatures, iPhone steps and contact shortcuts. It also
 * covers the loan lists opened from the dashboard. Each test starts a backend with a logged-in
 * retailer, puts the customers and loans it needs into the backend's store and opens the screen.
 * After the app's requests, it checks the store objects directly, such as status, key count and
 * schedule. Activities the app starts are built from the intents Robolectric records, and results
 * are handed back with receiveResult; the tall-screen qualifier lets lists lay out several rows,
 * which the tests that reach for row 1 depend on.
 */
package com.cyterex.retailer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.activities.MainActivity
import com.cyterex.retailer.db.SessionData
import com.cyterex.retailer.activities.loan.AllLoansActivity
import com.cyterex.retailer.activities.loan.CreateInstallmentActivity
import com.cyterex.retailer.stubs.backend.Loans
import com.cyterex.retailer.stubs.backend.images
import com.cyterex.retailer.enums.loan.InstallationType
import com.cyterex.retailer.stubs.backend.devices
import com.cyterex.retailer.activities.loan.LoanCreateActivity
import com.cyterex.retailer.activities.other.AppQrActivity
import com.cyterex.retailer.activities.user.UpdateBankDetailsActivity
import com.cyterex.retailer.enums.loan.EMandateSubscriptionStatus
import com.cyterex.retailer.stubs.backend.model
import org.robolectric.shadows.ShadowDialog
import com.cyterex.retailer.enums.loan.LoanStatus
import com.cyterex.retailer.stubs.backend.Backend
import com.cyterex.retailer.stubs.backend.addLoanCustomer
import com.cyterex.retailer.stubs.backend.loans
import com.cyterex.retailer.views.PrimaryDropdown
import com.cyterex.retailer.views.PrimaryTextField
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.zxing.client.android.Intents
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
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** Loans against the stand-in backend (on a tall screen, so lists show several rows). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class LoanTest {
    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = startBackend()
        backend.logIn()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /** The new-loan form for the customer, once the view [shown] (the form, or the error view's button) shows. */
    private fun openCreate(customerId: Int, shown: Int = R.id.mainLayout): LoanCreateActivity {
        val create = Robolectric.buildActivity(LoanCreateActivity::class.java,
            LoanCreateActivity.getIntent(app, customerId, true, false, false)).setup().get()
        waitUntil(create) { create.findViewById<View>(shown).isShown }
        return create
    }

    @Test
    fun createLoanStoresItWithItsScheduleAndUsesAKey() {
        // The customer is added straight to the store, so the form opens for an id the backend
        // knows.
        val customer = backend.store.addLoanCustomer("Ravi Kumar", "9000000001")
        val retailer = backend.store.retailers.first()
        // Three keys are granted; creating the loan should use up exactly one of them.
        backend.grantKeys(3)
        // The count is read before the form opens, so the key the loan uses shows up as keys - 1.
        val keys = retailer.keys
        val create = openCreate(customer.id)
        create.click(R.id.radioNewPhone)
        val brand = create.findViewById<PrimaryDropdown>(R.id.etMobileBrand)
        // The brand list loads from the backend, and picking before it arrives would find nothing
        // to pick.
        waitUntil(create) { brand.autoCompleteTxtView.adapter?.count == 3 }
        brand.pick("Samsung")
        val model = create.findViewById<PrimaryDropdown>(R.id.etMobileModel)
        // The models load only after a brand has been picked.
        waitUntil(create) { model.autoCompleteTxtView.adapter?.count == 3 }
        model.pick("Galaxy A15")
        create.field(R.id.etImei1).setText("123456789012345")
        // IMEI 2 by the barcode scanner: the scanner activity hands back its result.
        create.click(R.id.btnScanImei2)
        // The scan button starts the barcode scanner's CaptureActivity for a result; Robolectric
        // records the start but does not run the scanner.
        val scan = shadowOf(create).nextStartedActivityForResult
        assertTrue(scan.intent.component!!.className.contains("CaptureActivity"))
        // The result carries the scanned text under Intents.Scan.RESULT, and the form puts that
        // text in the IMEI 2 field.
        shadowOf(create).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, "987654321098765"))
        assertEquals("987654321098765", create.field(R.id.etImei2).getText())
        create.field(R.id.etMobilePrice).setText("12000")
        create.field(R.id.etDownPayment).setText("2000")
        create.field(R.id.etProcessingFees).setText("500")
        create.field(R.id.etInterestRate).setText("12")
        create.field(R.id.etNumberOfEMIs).setText("6")
        create.findViewById<PrimaryDropdown>(R.id.dropdownFrequency).setText("Monthly")
        // The live calculation: 10000 financed + 500 fees + 12% a year for half a year = 11100.
        assertEquals("11100", create.field(R.id.etLoanAmount).getText())
        // The EMI is the loan amount split over the EMIs: 11100 / 6 = 1850.
        assertEquals("1850", create.field(R.id.etEmiAmount).getText())
        create.click(R.id.btnFirstEmiDate)
        // The picker is a dialog fragment, so the test waits for its dialog to show before reading
        // the default selection.
        waitUntil(create) { create.supportFragmentManager.findFragmentByTag("FirstEmiDatePicker")?.let { it as MaterialDatePicker<*> }?.dialog?.isShowing == true }
        val picker = create.supportFragmentManager.findFragmentByTag("FirstEmiDatePicker") as MaterialDatePicker<*>
        // MaterialDatePicker keeps its selection as UTC milliseconds, so converting in UTC gives
        // the picked day whatever the machine's time zone is.
        val firstEmi = java.time.Instant.ofEpochMilli(picker.selection as Long).atZone(java.time.ZoneOffset.UTC).toLocalDate()
        // Confirming keeps the default date, which becomes the first EMI date.
        picker.dialog!!.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        // The terms: ticking opens them; agreeing ticks the box.
        create.click(R.id.checkBoxTc)
        // The terms fragment counts as ready once its text has loaded, which the wait checks by
        // looking for EMI in it.
        waitUntil(create) { create.supportFragmentManager.findFragmentByTag("LoanTermsConditionsFragment")?.view?.findViewById<android.widget.TextView>(R.id.tvTerms)?.text?.contains("EMI") == true }
        val terms = create.supportFragmentManager.findFragmentByTag("LoanTermsConditionsFragment")!!.requireView()
        // Agree is shown only after the scroll-down button has been pressed.
        terms.findViewById<View>(R.id.btnScrollDown).performClick()
        waitUntil(create) { terms.findViewById<View>(R.id.btnAgree).isShown }
        terms.findViewById<View>(R.id.btnAgree).performClick()
        waitUntil(create) { create.findViewById<android.widget.CheckBox>(R.id.checkBoxTc).isChecked }
        create.click(R.id.btnCreate)
        // The form finishes once the backend has accepted the loan.
        waitUntil(create) { create.isFinishing }

        val loan = backend.store.loans.loans.single()
        // A new loan starts out Pending.
        assertEquals(LoanStatus.Pending, loan.status)
        assertEquals(keys - 1, retailer.keys)
        // Six monthly dates starting from the picked date, each with an EMI of 1850.
        assertEquals(List(6) { firstEmi.plusMonths(it.toLong()) }, loan.schedule.map { it.date })
        assertEquals(List(6) { 1850 }, loan.schedule.map { it.emi })
        // The result intent carries the new loan's id, so the caller can open it.
        assertEquals(loan.id, shadowOf(create).resultIntent.getIntExtra("loanId", 0))
    }

    @Test
    fun typeWithoutKeysIsDisabledAndAShortImeiIsRefused() {
        val customer = backend.store.addLoanCustomer("Ravi Kumar", "9000000001")
        // Only one key, granted without a type, so the TV locker option has no keys.
        backend.grantKeys(1)
        val create = openCreate(customer.id)
        // With no TV keys, the TV locker option is disabled from the start.
        assertFalse(create.findViewById<View>(R.id.radioTvLocker).isEnabled)
        create.click(R.id.radioNewPhone)
        val brand = create.findViewById<PrimaryDropdown>(R.id.etMobileBrand)
        waitUntil(create) { brand.autoCompleteTxtView.adapter?.count == 3 }
        brand.pick("Samsung")
        create.findViewById<PrimaryDropdown>(R.id.etMobileModel).setText("Galaxy A15")
        // Five digits, where the form requires 15.
        create.field(R.id.etImei1).setText("12345")
        create.click(R.id.btnCreate)
        // The toast appears at once, and no loan reaches the store.
        assertEquals(create.getString(R.string.imei_number_1_should_be_15_digits_long), ShadowToast.getTextOfLatestToast())
        assertTrue(backend.store.loans.loans.isEmpty())
    }

    @Test
    fun tryAgainRepeatsTheRequestThatFailed() {
        val customer = backend.store.addLoanCustomer("Ravi Kumar", "9000000001")
        // This time only TV keys are granted, so once the settings load, the new-phone option is
        // disabled.
        backend.grantKeys(1, "TV")
        // The configuration fails first: tried again, it disables the type without keys.
        val settings = backend.data.remove("settings")
        val create = openCreate(customer.id, shown = R.id.btnTryAgain)
        // The settings are put back before Try again, so the repeated request succeeds.
        backend.data.add("settings", settings)
        create.tap(R.id.btnTryAgain)
        waitUntil(create) { create.findViewById<View>(R.id.mainLayout).isShown }
        assertFalse(create.findViewById<View>(R.id.radioNewPhone).isEnabled)
        // Then the TV brands: tried again, they replace the mobile brands.
        val tvBrands = backend.data.remove("tv_brands")
        create.click(R.id.radioTvLocker)
        waitUntil(create) { create.findViewById<View>(R.id.btnTryAgain).isShown }
        backend.data.add("tv_brands", tvBrands)
        create.tap(R.id.btnTryAgain)
        val brand = create.findViewById<PrimaryDropdown>(R.id.etMobileBrand)
        // Two TV brands load in place of the three mobile brands, with LG first.
        waitUntil(create) { create.findViewById<View>(R.id.mainLayout).isShown && brand.autoCompleteTxtView.adapter?.count == 2 }
        assertEquals("LG", brand.autoCompleteTxtView.adapter.getItem(0))
    }

    @Test
    fun loanInfoShowsTheLoanFromTheBackend() {
        // The first EMI is three days ahead, so nothing is due yet.
        val loan = backend.activeLoan(LocalDate.now().plusDays(3).format(day))
        val info = openInfo(loan.id)
        val texts = info.visibleTexts()
        // 11100 is the same loan total the create form computes from the same figures, and
        // 1850/Monthly is the EMI with its frequency.
        assertTrue(texts.toString(), "Ravi Kumar" in texts && "Active" in texts && "11100" in texts && "0/6" in texts)
        assertTrue(texts.toString(), "1850/Monthly" in texts && "123456789012345" in texts && "(3)" in texts)
    }

    @Test
    fun theAgreementButtonOpensTheLinkTheBackendGives() {
        val loan = backend.activeLoan(LocalDate.now().plusDays(3).format(day))
        val info = openInfo(loan.id)
        // LoanDetailsFragment keeps this button hidden; its click path is tested all the same.
        info.click(R.id.btnDownloadAgreement)
        // The link comes from the backend first, so the test waits until an intent has been
        // started.
        waitUntil(info) { shadowOf(info).peekNextStartedActivity() != null }
        // The backend's agreement link for this loan, built from the loan id and opened with an
        // intent.
        assertEquals("http://127.0.0.1/agreements/loan-${loan.id}.pdf", shadowOf(info).nextStartedActivity.dataString)
    }

    /**
     * Presses the positive button of the newest AlertDialog, which is the confirmation step for
     * approval, rejection, bulk lock and activation lock.
     */
    private fun confirmLatestDialog() =
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    @Test
    fun approvingAPendingLoanActivatesItAndShowsTheLockingAppQr() {
        // A pending loan, made by changing an active loan's status in the store.
        val loan = backend.activeLoan(LocalDate.now().plusMonths(1).format(day)).apply { status = LoanStatus.Pending }
        val info = openInfo(loan.id)
        info.click(R.id.btnApprove)
        confirmLatestDialog()
        // The stand-in changes the loan before the app has its answer and opens the QR screen.
        waitUntil(info) { shadowOf(info).peekNextStartedActivity() != null }
        // The store's status changes as soon as the approval goes through.
        assertEquals(LoanStatus.Active, loan.status)
        val qrIntent = shadowOf(info).nextStartedActivity
        // Approval leads to AppQrActivity, which is then built from its intent to check the QR
        // caption.
        assertEquals(AppQrActivity::class.java.name, qrIntent.component!!.className)
        val qr = Robolectric.buildActivity(AppQrActivity::class.java, qrIntent).setup().get()
        waitUntil(qr) { qr.findViewById<View>(R.id.mainLayout).isShown }
        assertTrue(qr.getString(R.string.scan_this_qr_code_to_install_the_customer_app) in qr.visibleTexts())
    }

    @Test
    fun rejectingNeedsAReasonAndGivesTheKeyBack() {
        val retailer = backend.store.retailers.first()
        val loan = backend.activeLoan(LocalDate.now().plusMonths(1).format(day)).apply { status = LoanStatus.Pending }
        // Key count before rejection; rejecting gives the loan's key back, so the count ends one
        // higher.
        val keys = retailer.keys
        val info = openInfo(loan.id)
        info.click(R.id.btnReject)
        // Confirming with an empty reason is refused with a toast asking for one.
        confirmLatestDialog()
        waitUntil(info) { ShadowToast.getTextOfLatestToast() == info.getString(R.string.reject_reason_is_required) }
        info.click(R.id.btnReject)
        // The reject dialog's only PrimaryTextField is the reason field.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.window!!.decorView as android.view.ViewGroup).allViews.filterIsInstance<PrimaryTextField>().single().setText("Wrong IMEI")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The reason shows on the loan screen once the loan has been rejected.
        waitUntil(info) { "Wrong IMEI" in info.visibleTexts() }
        assertEquals(LoanStatus.Rejected, loan.status)
        assertEquals(keys + 1, retailer.keys)
    }

    @Test
    fun forecloseChecksThePasswordAndClosesTheLoan() {
        val loan = backend.activeLoan(LocalDate.now().minusMonths(1).format(day))
        val info = openInfo(loan.id)
        info.click(R.id.btnForecloseLoan)
        // Foreclosure reuses the payment screen, opened for a result.
        val intent = shadowOf(info).nextStartedActivityForResult.intent
        val close = Robolectric.buildActivity(CreateInstallmentActivity::class.java, intent).setup().get()
        waitUntil(close) { close.findViewById<View>(R.id.mainLayout).isShown }
        // 11100 is the whole loan amount, all still owed because nothing has been paid.
        assertTrue("11100" in close.visibleTexts())
        close.findViewById<PrimaryDropdown>(R.id.dropdownPaymentMode).setText("Cash")
        close.click(R.id.btnCreate)
        // With the password empty, a toast asks for it at once.
        assertEquals(close.getString(R.string.enter_password_to_proceed), ShadowToast.getTextOfLatestToast())
        close.field(R.id.etPassword).setText("wrong")
        close.click(R.id.btnCreate)
        // The backend refuses a wrong password, and the loan stays active.
        waitUntil(close) { ShadowToast.getTextOfLatestToast() == "Incorrect password" }
        assertEquals(LoanStatus.Active, loan.status)
        close.field(R.id.etPassword).setText("demo1234")
        close.click(R.id.btnCreate)
        waitUntil(close) { close.isFinishing }
        // The right password closes the loan, and the model reports nothing left to pay.
        assertEquals(LoanStatus.Closed, loan.status)
        assertEquals("0", backend.model(loan).left_amount)
    }

    @Test
    fun eMandateLinkNeedsBankDetailsThenIsCopiedAndCancelled() {
        val loan = backend.activeLoan(LocalDate.now().plusMonths(1).format(day), emandate = true)
        val info = openInfo(loan.id)
        // With no bank details on the retailer, the button opens UpdateBankDetailsActivity instead
        // of making a link.
        info.click(R.id.btnGenerateEMandateLink)
        waitUntil(info) { shadowOf(info).peekNextStartedActivity() != null }
        assertEquals(UpdateBankDetailsActivity::class.java.name, shadowOf(info).nextStartedActivity.component!!.className)
        // With bank details now in the store, the same button creates a subscription.
        backend.store.retailers.first().apply { bank_account_no = "1234567890"; ifsc_code = "SBIN0000001"; bank_account_holder_name = "Demo Owner" }
        info.click(R.id.btnGenerateEMandateLink)
        waitUntil(info) { loan.subscriptionId != null }
        // The link the backend hands out is built from the new subscription id.
        val link = "http://127.0.0.1/emandate/${loan.subscriptionId}"
        waitUntil(info) { link in info.visibleTexts() }
        info.click(R.id.btnEMandateLinkCopy)
        // The copy button puts the link on the system clipboard.
        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        info.click(R.id.btnCancelEMandate)
        // Cancelling goes through only once the dialog's single checkbox is ticked before
        // confirming.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.window!!.decorView as android.view.ViewGroup).allViews.filterIsInstance<android.widget.CheckBox>().single().isChecked = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After cancelling, the generate button is shown again and the subscription id is cleared.
        waitUntil(info) { loan.subscriptionStatus == EMandateSubscriptionStatus.cancelled && info.findViewById<View>(R.id.btnGenerateEMandateLink).isShown }
        assertEquals(null, loan.subscriptionId)
    }

    /**
     * The list fragment sits in frag_container; the search test passes the separate search results
     * container instead.
     */
    private fun AllLoansActivity.rows(container: Int = R.id.frag_container): RecyclerView =
        supportFragmentManager.findFragmentById(container)!!.requireView().findViewById(R.id.rvMain)

    @Test
    fun dashboardCountsComeFromTheLoansAndTheAtRiskCardListsThem() {
        // Overdue: the first EMI fell due five days ago, and 500 of its 1850 has been paid.
        val overdue = backend.activeLoan(LocalDate.now().minusDays(5).format(day))
        overdue.schedule[0].payments += Loans.Payment(999, 500, LocalDate.now(), "Cash", null)
        // This loan is not due yet, and the third loan is set to Pending.
        backend.activeLoan(LocalDate.now().plusDays(5).format(day), name = "Sunil Das")
        backend.activeLoan(LocalDate.now().plusDays(5).format(day), name = "Asha Rao").status = LoanStatus.Pending
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil(main) { "Demo Owner" in main.visibleTexts() }
        // The Android statistics hold the at-risk and not-active cards.
        main.findViewById<View>(R.id.btnAndroidMobileStatistics).performClick()
        // Only the overdue loan counts as at risk.
        assertEquals(listOf("1", "2"), listOf(R.id.cvDevicesAtRisk, R.id.cvNotActiveDevices).map { id ->
            main.findViewById<View>(id).findViewById<android.widget.TextView>(R.id.tvValue).text.toString() })
        // 22200 is 2 × 11100, so only the two active loans are counted and the pending one is not;
        // 500 is the one payment received, and 21700 = 22200 - 500 is still pending.
        assertEquals(listOf("22200", "4000", "500", "21700"), listOf(R.id.tvTotalFinanceBilling, R.id.tvDownPaymentReceived,
            R.id.tvReceiveFinanceAmount, R.id.tvPendingFinancePayment).map { main.findViewById<android.widget.TextView>(it).text.toString() })

        main.findViewById<View>(R.id.cvDevicesAtRisk).performClick()
        // The at-risk card starts AllLoansActivity with its filter in the intent, and the list is
        // built from that intent.
        val list = Robolectric.buildActivity(AllLoansActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil(list) { list.rows().findViewHolderForAdapterPosition(0) != null }
        // Only the overdue loan is listed.
        assertEquals(1, list.rows().adapter!!.itemCount)
        assertTrue("Ravi Kumar" in list.rows().findViewHolderForAdapterPosition(0)!!.itemView.visibleTexts())
        list.rows().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping a row opens that loan with its id in the loanId extra.
        assertEquals(overdue.id, shadowOf(list).nextStartedActivity.getIntExtra("loanId", 0))
    }

    @Test
    fun allLoansSearchFindsALoanByCustomerName() {
        // Two loans with different customer names, one of which the search should find.
        backend.activeLoan(LocalDate.now().plusDays(5).format(day))
        backend.activeLoan(LocalDate.now().plusDays(5).format(day), name = "Sunil Das")
        // A customer's approval asked for the new-loan form; the list of all loans has no customer to open it for.
        SessionData.showCreateLoanFormOnApprove = true
        val list = dashboard().tapToOpen<AllLoansActivity>(R.id.btnAllLoans)
        // Both loans are listed before the search.
        waitUntil(list) { list.rows().adapter!!.itemCount == 2 }
        list.tap(R.id.searchBar)
        val search = list.findViewById<com.google.android.material.search.SearchView>(R.id.searchView)
        waitUntil(list) { search.isShowing }
        // The query is lowercase, yet it still matches the capitalised name.
        search.editText.setText("sunil")
        search.editText.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // Results go to a separate fragment container, which exists only after the search has run.
        waitUntil(list) { list.supportFragmentManager.findFragmentById(R.id.searchResultsFragContainer)?.view != null &&
            list.rows(R.id.searchResultsFragContainer).adapter!!.itemCount == 1 }
        assertTrue(list.rows(R.id.searchResultsFragContainer).isShown)
        val found = list.rows(R.id.searchResultsFragContainer).adapter as androidx.paging.PagingDataAdapter<*, *>
        // peek reads the first paged item without making the adapter load anything more.
        assertEquals("Sunil Das", (found.peek(0) as com.cyterex.retailer.models.loan.Loan).customer.customer_name)
    }

    @Test
    fun newDeviceLoansListsOnlyThoseAndEachRowShowsItsDeviceStatus() {
        // One closed loan, one active loan and one old-device loan; only the two new-device loans
        // are listed, the closed one included.
        backend.activeLoan(LocalDate.now().plusDays(5).format(day), name = "Asha Rao").status = LoanStatus.Closed
        backend.activeLoan(LocalDate.now().plusDays(5).format(day))
        backend.activeLoan(LocalDate.now().plusDays(5).format(day), name = "Sunil Das").type = InstallationType.OLD_DEVICE
        val list = dashboard().tapToOpen<AllLoansActivity>(R.id.btnNewDeviceLoans)
        // Row 1 must have a view holder, because that holder is rebound below.
        waitUntil(list) { list.rows().findViewHolderForAdapterPosition(1) != null }
        @Suppress("UNCHECKED_CAST")
        val loans = list.rows().adapter as androidx.paging.PagingDataAdapter<com.cyterex.retailer.models.loan.Loan, RecyclerView.ViewHolder>
        assertEquals(listOf("Ravi Kumar", "Asha Rao"), loans.snapshot().map { it!!.customer.customer_name })
        // The closed loan's row, reused for the active loan, shows that loan's device status.
        val closedRow = list.rows().findViewHolderForAdapterPosition(1)!!
        // The closed loan's row hides the device status.
        assertFalse(closedRow.itemView.findViewById<View>(R.id.tvDeviceStatus).isShown)
        // Binding the same holder to position 0, the active loan, must show the status again, so
        // the binder sets that visibility in both directions.
        loans.bindViewHolder(closedRow, 0)
        assertTrue(closedRow.itemView.findViewById<View>(R.id.tvDeviceStatus).isShown)
    }

    @Test
    fun bulkLockSendsTheLockCommandToEachChosenLoansDevice() {
        // Two active loans, both to be locked.
        val first = backend.activeLoan(LocalDate.now().plusDays(5).format(day))
        val second = backend.activeLoan(LocalDate.now().plusDays(5).format(day), name = "Sunil Das")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil(main) { "Demo Owner" in main.visibleTexts() }
        // Bulk lock opens AllLoansActivity with a checkbox on each row; it is built from the
        // recorded intent.
        main.findViewById<View>(R.id.btnBulkLock).performClick()
        val list = Robolectric.buildActivity(AllLoansActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil(list) { list.rows().findViewHolderForAdapterPosition(1) != null }
        // Each row's checkbox is ticked, after waiting for that row's holder.
        for (i in 0..1) {
            waitUntil(list) { list.rows().findViewHolderForAdapterPosition(i) != null }
            list.rows().findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.checkbox).performClick()
        }
        list.findViewById<View>(R.id.btnLockSelected).performClick()
        confirmLatestDialog()
        // The lock reaches each chosen loan's device record in the store.
        waitUntil(list) { backend.store.devices.isLocked(first.id) && backend.store.devices.isLocked(second.id) }
    }

    @Test
    fun editingALoanUpdatesItAndRebuildsTheSchedule() {
        // The first EMI date is kept, so the rebuilt schedule can be checked against it.
        val firstEmi = LocalDate.now().plusDays(10)
        val loan = backend.activeLoan(firstEmi.format(day))
        val info = openInfo(loan.id)
        info.click(R.id.btnEditLoan)
        val intent = shadowOf(info).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(LoanCreateActivity::class.java, intent).setup().get()
        waitUntil(edit) { edit.findViewById<View>(R.id.mainLayout).isShown }
        // The edit form loads with the loan's saved values, Samsung as the brand among them.
        assertEquals("Samsung", edit.findViewById<PrimaryDropdown>(R.id.etMobileBrand).getText())
        // Only the EMI count changes, from 6 to 12.
        edit.field(R.id.etNumberOfEMIs).setText("12")
        // 10000 financed + 500 fees + 12% for a year = 11700, in EMIs of 975.
        assertEquals("11700", edit.field(R.id.etLoanAmount).getText())
        edit.click(R.id.btnCreate)
        waitUntil(edit) { edit.isFinishing }
        assertEquals(List(12) { firstEmi.plusMonths(it.toLong()) }, loan.schedule.map { it.date })
        // 11700 / 12 = 975 per EMI, falling monthly from the unchanged first date.
        assertEquals(List(12) { 975 }, loan.schedule.map { it.emi })
        // Handing back the result makes the info screen reload and show the new EMI.
        shadowOf(info).receiveResult(intent, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        waitUntil(info) { "975/Monthly" in info.visibleTexts() }
    }

    @Test
    fun aBillIsUploadedAndThenViewed() {
        val loan = backend.activeLoan(LocalDate.now().plusDays(10).format(day))
        val info = openInfo(loan.id)
        info.click(R.id.btnLoanBill)
        waitUntil(info) { info.supportFragmentManager.findFragmentByTag("LoanBillDialog")?.view != null }
        val dialog = info.supportFragmentManager.findFragmentByTag("LoanBillDialog")!!.requireView()
        // Selecting a bill starts a picker for a result, and the test answers with a file Uri.
        dialog.findViewById<View>(R.id.btnSelectBill).performClick()
        val pick = shadowOf(info).nextStartedActivityForResult.intent
        // A small 64-byte file in the cache directory is used as the bill image.
        val file = java.io.File(app.cacheDir, "bill.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
        // Update uploads the picked file.
        dialog.findViewById<View>(R.id.btnUpdate).performClick()
        waitUntil(info) { info.getString(R.string.view_update_bill) in info.visibleTexts() }
        // The loan's bill names a file that the backend's image store holds.
        assertTrue(loan.bill!! in backend.store.images.files)
        info.click(R.id.btnLoanBill)
        waitUntil(info) { info.supportFragmentManager.findFragmentByTag("LoanBillDialog")?.view != null }
        // Once a bill is saved, the view button opens it in a dialog.
        info.supportFragmentManager.findFragmentByTag("LoanBillDialog")!!.requireView().findViewById<View>(R.id.btnViewBill).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theSignaturesOpenInTheImageViewer() {
        val loan = backend.activeLoan(LocalDate.now().plusDays(10).format(day))
        // Both signatures are kept in the backend's image store, so each button has an image to
        // open.
        loan.retailerSignature = backend.store.images.keep("retailer_signature", ByteArray(8))
        loan.customerSignature = backend.store.images.keep("customer_signature", ByteArray(8))
        val info = openInfo(loan.id)
        for (button in listOf(R.id.btnRetailerSign, R.id.btnCustomerSign)) {
            // getLatestDialog also returns dismissed dialogs, so the viewer is compared with the
            // dialog from before the click to prove that a new one opened.
            val before = ShadowDialog.getLatestDialog()
            info.click(button)
            val viewer = ShadowDialog.getLatestDialog()
            assertTrue(viewer !== before && viewer.isShowing)
            viewer.dismiss()
        }
    }

    @Test
    fun iPhoneProfileAndActivationLockAreSentAndRecorded() {
        // An iPhone loan goes through profile activation first, then activation lock.
        val loan = backend.activeLoan(LocalDate.now().plusDays(10).format(day)).apply { type = InstallationType.IPHONE }
        var info = openInfo(loan.id)
        info.tap(R.id.btnActivateProfile)
        waitUntil(info) { ShadowToast.getTextOfLatestToast() == "Profile activation sent" }
        assertTrue(loan.profileActivated)
        // Foreclosure stays hidden for the iPhone loan while activation lock is off.
        assertFalse(info.findViewById<View>(R.id.btnForecloseLoan).isShown)
        // A new screen is opened after this so that it loads the loan with the app activation time
        // set.
        loan.appActivatedAt = java.time.LocalDateTime.now()
        info = openInfo(loan.id)
        info.tap(R.id.btnEnableActivationLock)
        confirmLatestDialog()
        // Once activation lock is on, foreclosure is offered and the enable button disappears.
        waitUntil(info) { loan.activationLock && info.findViewById<View>(R.id.btnForecloseLoan).isShown }
        assertFalse(info.findViewById<View>(R.id.btnEnableActivationLock).isShown)
    }

    @Test
    fun theDeviceHolderIsTextedOrMessagedAndTheImeiCopied() {
        val loan = backend.activeLoan(LocalDate.now().plusDays(10).format(day))
        // The device reports a phone number, which the SMS and WhatsApp buttons use.
        backend.store.devices.of(loan.id).phoneNumbers += mapOf("phone_number" to "9811122233")
        val info = openInfo(loan.id)
        info.click(R.id.btnDevicePhoneNoSms)
        assertEquals("sms:9811122233", shadowOf(info).nextStartedActivity.dataString)
        info.click(R.id.btnDevicePhoneNoWhatsapp)
        // The WhatsApp link puts 91 in front of the ten-digit number.
        assertEquals("https://wa.me/919811122233", shadowOf(info).nextStartedActivity.dataString)
        // Tapping the IMEI copies it to the clipboard.
        info.click(R.id.tvImeiNo1)
        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals("123456789012345", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
