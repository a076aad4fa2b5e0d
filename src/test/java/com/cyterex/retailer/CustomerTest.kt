/*
 * Exercises the customer screens (adding, listing and searching, details, editing, deleting, the
 * KYC and document steps, address and approval) against a backend started and logged in before
 * every test. Tests seed customers straight into the backend's store with add(), build each next
 * screen with start() from the intent the previous screen launched, and assert both on visible
 * texts or toasts and on the stored CustomerRecord, which the app's calls change in place.
 * toastAfter clears old toasts before waiting for a new one, waitAnimated advances the main
 * looper's clock, and uploaded checks that a stored URL serves JPEG bytes.
 */
package com.cyterex.retailer

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toolbar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.cyterex.retailer.activities.MainActivity
import com.cyterex.retailer.activities.customer.AddCustomerActivity
import com.cyterex.retailer.activities.customer.AllCustomersActivity
import com.cyterex.retailer.activities.customer.CompleteCustomerDocumentsActivity
import com.cyterex.retailer.activities.customer.CompleteCustomerDocumentsActivity.Step
import com.cyterex.retailer.activities.customer.CustomerDetailsActivity
import com.cyterex.retailer.dialogs.customer.AadhaarOtpDialog
import com.cyterex.retailer.stubs.backend.Backend
import com.cyterex.retailer.stubs.backend.CustomerRecord
import com.cyterex.retailer.stubs.backend.addCustomer
import com.cyterex.retailer.stubs.backend.customers
import com.cyterex.retailer.views.PrimaryDropdown
import com.cyterex.retailer.views.PrimaryTextField
import com.google.android.material.search.SearchView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** Customers and their KYC, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class CustomerTest {
    private lateinit var backend: Backend
    /**
     * A getter, so it always reads the store of the backend created in setUp, not one captured
     * earlier.
     */
    private val customers get() = backend.store.customers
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

    /**
     * Adds straight to the store under the first retailer, bypassing the app, and returns the
     * record so tests can change it.
     */
    private fun add(name: String, mobile: String) = backend.store.addCustomer(backend.store.retailers.first(), name, mobile)

    /**
     * Defaults to a plain intent for A; pass the intent a previous screen started to keep its
     * extras.
     */
    private inline fun <reified A : Activity> start(intent: Intent = Intent(app, A::class.java)): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    private fun toastAfter(action: () -> Unit): String? {
        // Resetting first keeps a toast from an earlier step from ending the wait, so the returned
        // text is the one action caused.
        ShadowToast.reset()
        action()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /** A customer with both KYCs done and no address or passbook (optional): approval is the one step left. */
    private fun complete(c: CustomerRecord) = c.apply {
        aadhaarNumber = "123412341234"; aadhaarVerified = true; panNumber = "ABCDE1234F"
    }

    private fun documentsStep(c: CustomerRecord, step: Step): CompleteCustomerDocumentsActivity =
        start(CompleteCustomerDocumentsActivity.getIntent(app, customers.model(c), step))

    /** The upload, served at the URL the app is given, is the picked image re-encoded as a JPEG by the app. */
    private fun uploaded(url: String?) = java.net.URL(url!!).readBytes().let { it.size > 2 && it[0] == 0xFF.toByte() && it[1] == 0xD8.toByte() }

    /** waitUntil, with the clock moving so that animations (search view, view pager) run. */
    private fun waitAnimated(screen: Activity, done: () -> Boolean) = waitUntil(screen) {
        // Advances the main looper by 100 ms on each poll so posted and delayed work, animation
        // frames included, runs before done() is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    @Test
    fun addCustomerFromTheDashboardOpensItsProfile() {
        val main = start<MainActivity>()
        main.click(R.id.btnAddCustomer)
        val add = start<AddCustomerActivity>(shadowOf(main).nextStartedActivity)
        add.type(R.id.etName, "Ravi Kumar")
        add.type(R.id.etMobileNo, "9123456780")
        add.pickImage(add.findViewById(R.id.btnPickCustomerImage))
        add.click(R.id.btnCreate)
        waitUntil(add) { add.isFinishing }
        // single() also proves that exactly one customer was created.
        val c = customers.list.single()
        assertEquals("Ravi Kumar" to "9123456780", c.name to c.mobile)
        assertTrue(uploaded(c.photo))
        val next = shadowOf(add).nextStartedActivity
        assertEquals(CustomerDetailsActivity::class.java.name, next.component?.className)
        // The profile opens with the new record's id in customerId; 0 is only the default when it
        // is missing.
        assertEquals(c.id, next.getIntExtra("customerId", 0))
    }

    @Test
    fun addCustomerRefusesBadInputAndATakenNumber() {
        // Seeds the number that the final create must be refused for.
        add("Old", "9000000001")
        val add = start<AddCustomerActivity>()
        // Checks run in order name, mobile length, picture; these first three are refused on the
        // screen, so their toasts are read without waiting.
        add.click(R.id.btnCreate)
        assertEquals("Customer name is required", ShadowToast.getTextOfLatestToast())
        add.type(R.id.etName, "New")
        add.type(R.id.etMobileNo, "90000")
        add.click(R.id.btnCreate)
        assertEquals("Customer mobile no must be 10 digits long", ShadowToast.getTextOfLatestToast())
        add.type(R.id.etMobileNo, "9000000001")
        add.click(R.id.btnCreate)
        assertEquals("Customer picture is required", ShadowToast.getTextOfLatestToast())
        add.pickImage(add.findViewById(R.id.btnPickCustomerImage))
        // The taken number is refused by the backend, so its toast comes asynchronously.
        assertEquals("A customer with this mobile number already exists", toastAfter { add.click(R.id.btnCreate) })
        assertEquals(1, customers.list.size)
    }

    @Test
    fun listFiltersByStatusSearchesAndOpensARow() {
        add("Asha Pending", "9000000001")
        // complete() leaves approval as the one missing step.
        complete(add("Bala Complete", "9000000002"))
        val main = start<MainActivity>()
        main.click(R.id.btnAllCustomers)
        val list = start<AllCustomersActivity>(shadowOf(main).nextStartedActivity)
        waitUntil(list) { list.visibleTexts().containsAll(listOf("Asha Pending", "Bala Complete")) }

        // The pending-approval chip must hide Asha, who still lacks KYC, and keep Bala; the
        // rejected chip then hides Bala as well.
        list.click(R.id.chipPendingApproval)
        waitUntil(list) { "Bala Complete" in list.visibleTexts() && "Asha Pending" !in list.visibleTexts() }
        list.click(R.id.chipRejected)
        waitUntil(list) { "Bala Complete" !in list.visibleTexts() }

        list.click(R.id.searchBar)
        val search = list.findViewById<SearchView>(R.id.searchView)
        // Searches by mobile number, submitted as the keyboard's search action.
        search.editText.setText("9000000001")
        search.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = list.findViewById<View>(R.id.searchResultsFragContainer)
        // The results list lives in its own container and appears after the search view's
        // animation, hence waitAnimated; exactly one row must match.
        waitAnimated(list) { results.findViewById<RecyclerView>(R.id.rvMain)?.let { it.isShown && it.childCount == 1 } == true }
        results.findViewById<RecyclerView>(R.id.rvMain).getChildAt(0).performClick()
        // The tapped result opens the profile for a result, carrying the matched customer's id.
        val opened = shadowOf(list).nextStartedActivityForResult.intent
        assertEquals(customers.list.first { it.name == "Asha Pending" }.id, opened.getIntExtra("customerId", 0))
    }

    @Test
    fun detailsEditWhatsAppAndDelete() {
        val c = add("Chetan", "9000000003")
        val details = start<CustomerDetailsActivity>(CustomerDetailsActivity.getIntent(app, c.id))
        waitUntil(details) { details.visibleTexts().containsAll(listOf("Chetan", "9000000003", "Pending Aadhaar KYC")) }

        details.click(R.id.btnWhatsapp)
        // The WhatsApp link is the 10-digit number prefixed with 91.
        assertEquals("https://wa.me/919000000003", shadowOf(details).nextStartedActivity.data.toString())

        details.click(R.id.btnEditDetails)
        // Edit starts for a result; the same request intent carries the edit screen's result back
        // below.
        val editRequest = shadowOf(details).nextStartedActivityForResult.intent
        val edit = start<AddCustomerActivity>(editRequest)
        waitUntil(edit) { "Chetan" in edit.visibleTexts() }
        edit.type(R.id.etName, "Chetan Shah")
        edit.click(R.id.btnCreate)
        waitUntil(edit) { edit.isFinishing }
        // The app's update changes the stored record in place, so c already holds the new name.
        assertEquals("Chetan Shah", c.name)
        // Returning RESULT_OK makes the profile reload and show the new name.
        shadowOf(details).receiveResult(editRequest, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        waitUntil(details) { "Chetan Shah" in details.visibleTexts() }

        details.deleteFromToolbar()
        waitUntil(details) { details.isFinishing }
        assertTrue(customers.list.isEmpty())
        // refreshData tells the screen that opened the profile to reload.
        assertTrue(shadowOf(details).resultIntent.getBooleanExtra("refreshData", false))
    }

    @Test
    fun deleteOfACustomerWithActiveLoansIsRefused() {
        val c = add("Dev", "9000000004")
        // The store now reports one active loan for any customer, which the delete must refuse.
        customers.activeLoans = { 1 }
        val details = start<CustomerDetailsActivity>(CustomerDetailsActivity.getIntent(app, c.id))
        waitUntil(details) { "Dev" in details.visibleTexts() }
        assertEquals("A customer with active loans cannot be deleted", toastAfter { details.deleteFromToolbar() })
        assertFalse(details.isFinishing)
        // The record is still stored and the screen stays open.
        assertEquals(listOf(c), customers.list)
    }

    @Test
    fun aadhaarWithOtpThenPan() {
        val c = add("Esha", "9000000005")
        val details = start<CustomerDetailsActivity>(CustomerDetailsActivity.getIntent(app, c.id, false, true))
        waitUntil(details) { details.findViewById<View>(R.id.btnCompleteAadhaarKyc)?.isShown == true }
        details.click(R.id.btnCompleteAadhaarKyc)
        val aadhaar = start<CompleteCustomerDocumentsActivity>(shadowOf(details).nextStartedActivityForResult.intent)
        aadhaar.type(R.id.etAadhaarNumber, "123456789012")
        aadhaar.pickImage(aadhaar.findViewById(R.id.btnSelectAadhaarFrontImage))
        aadhaar.pickImage(aadhaar.findViewById(R.id.btnSelectAadhaarBackImage))
        aadhaar.click(R.id.btnSubmit)
        // Submitting the number and both images opens the OTP dialog; the next assertion shows
        // nothing is verified yet.
        val dialog = aadhaar.otpDialog()
        assertFalse(c.aadhaarVerified)
        // Uses the OTP the backend generated for this record.
        dialog.findViewById<PrimaryTextField>(R.id.etOtp).setText(c.aadhaarOtp)
        dialog.findViewById<View>(R.id.btnVerify).performClick()
        waitUntil(aadhaar) { aadhaar.isFinishing }
        assertTrue(c.aadhaarVerified)
        assertEquals("123456789012", c.aadhaarNumber)
        assertTrue(uploaded(c.aadhaarFront) && uploaded(c.aadhaarBack))

        val pan = documentsStep(c, Step.PAN_KYC)
        // Typed in lower case; the stored PAN must come out upper-cased.
        pan.type(R.id.etPanNumber, "abcde1234f")
        pan.pickImage(pan.findViewById(R.id.btnSelectPanCardImage))
        pan.click(R.id.btnSubmit)
        waitUntil(pan) { pan.isFinishing }
        assertEquals("ABCDE1234F", c.panNumber)
        // With both KYCs done the status becomes pending_approval.
        assertEquals("pending_approval", c.status())
    }

    @Test
    fun badAadhaarNumberWrongOtpAndMalformedPanAreRefused() {
        val c = add("Farah", "9000000006")
        val aadhaar = documentsStep(c, Step.AADHAAR_KYC)
        // Eleven digits are refused on the screen before any upload.
        aadhaar.type(R.id.etAadhaarNumber, "12345678901")
        aadhaar.click(R.id.btnSubmit)
        assertEquals("Aadhaar no. must be 12 digits long", ShadowToast.getTextOfLatestToast())
        aadhaar.type(R.id.etAadhaarNumber, "123456789012")
        aadhaar.pickImage(aadhaar.findViewById(R.id.btnSelectAadhaarFrontImage))
        aadhaar.pickImage(aadhaar.findViewById(R.id.btnSelectAadhaarBackImage))
        aadhaar.click(R.id.btnSubmit)
        val dialog = aadhaar.otpDialog()
        // Picks whichever of two codes differs from the real OTP, so the guess is always wrong.
        val wrong = if (c.aadhaarOtp == "000000") "111111" else "000000"
        dialog.findViewById<PrimaryTextField>(R.id.etOtp).setText(wrong)
        assertEquals("Invalid OTP", toastAfter { dialog.findViewById<View>(R.id.btnVerify).performClick() })
        assertFalse(c.aadhaarVerified)

        val pan = documentsStep(c, Step.PAN_KYC)
        // Ten characters, but PAN format wants five letters, four digits and a final letter, and
        // the last here is a digit.
        pan.type(R.id.etPanNumber, "ABCDE12345")
        pan.pickImage(pan.findViewById(R.id.btnSelectPanCardImage))
        // toastAfter catches the refusal whether the screen shows it at once or after a call.
        assertEquals("Invalid PAN number", toastAfter { pan.click(R.id.btnSubmit) })
        assertNull(c.panNumber)
    }

    @Test
    fun photoAndPassbookUpload() {
        val c = add("Gopal", "9000000007")
        val docs = documentsStep(c, Step.DOCUMENTS)
        // Submitting with no image picked is refused at once.
        docs.click(R.id.btnSubmit)
        assertEquals("Select image to update", ShadowToast.getTextOfLatestToast())
        docs.pickImage(docs.findViewById(R.id.btnSelectProfilePic))
        docs.pickImage(docs.findViewById(R.id.btnSelectPassbookImage))
        docs.click(R.id.btnSubmit)
        waitUntil(docs) { docs.isFinishing }
        assertTrue(uploaded(c.photo) && uploaded(c.passbookPhoto))
    }

    @Test
    fun addressWithStateAndCityFromTheBackend() {
        val c = add("Hari", "9000000008")
        val address = documentsStep(c, Step.ADDRESS)
        val state = address.findViewById<PrimaryDropdown>(R.id.etState)
        val city = address.findViewById<PrimaryDropdown>(R.id.etCity)
        // The state dropdown holds three entries once the backend's list arrives; the validation
        // steps below run after it has loaded.
        waitUntil(address) { state.autoCompleteTxtView.adapter?.count == 3 }
        address.click(R.id.btnCreate)
        assertEquals("Customer address is required", ShadowToast.getTextOfLatestToast())
        address.type(R.id.etAddress, "12 Station Road")
        address.click(R.id.btnCreate)
        assertEquals("Customer state is required", ShadowToast.getTextOfLatestToast())
        state.pick("Maharashtra")
        // Picking a state loads that state's cities, two of them for Maharashtra.
        waitUntil(address) { city.autoCompleteTxtView.adapter?.count == 2 }
        city.pick("Pune")
        address.click(R.id.btnCreate)
        waitUntil(address) { address.isFinishing }
        assertEquals(listOf("12 Station Road", "Maharashtra", "Pune"), listOf(c.address, c.state, c.city))
        // The full address joins address, city and state in that order.
        assertEquals("12 Station Road, Pune, Maharashtra", customers.model(c).customer_full_address)
    }

    @Test
    fun approveACompleteCustomerFromTheList() {
        val c = complete(add("Indu", "9000000009"))
        val list = start<AllCustomersActivity>()
        waitUntil(list) { "Indu" in list.visibleTexts() }
        // Indu is the only customer, so the first row is hers.
        list.findViewById<RecyclerView>(R.id.rvMain).getChildAt(0).performClick()
        val request = shadowOf(list).nextStartedActivityForResult.intent
        val details = start<CustomerDetailsActivity>(request)
        waitAnimated(details) {
            // The pager opens on the loans tab; a swipe brings the documents tab.
            details.findViewById<ViewPager2>(R.id.viewPager)?.let { if (it.currentItem == 1) it.setCurrentItem(0, false) }
            details.findViewById<View>(R.id.btnApprove)?.isShown == true
        }
        details.click(R.id.btnApprove)
        // Approval must both set the record's flag and change the shown status.
        waitAnimated(details) { c.approved && "Approved" in details.visibleTexts() }
        // The list that opened the profile is told to refresh.
        assertTrue(shadowOf(details).resultIntent.getBooleanExtra("refreshData", false))
    }

    @Test
    fun incompleteCustomerShowsWhatIsMissingAndNoApprove() {
        // PAN is done but Aadhaar is not, so the profile names Aadhaar as missing.
        val c = add("Jaya", "9000000010").apply { panNumber = "ABCDE1234F" }
        val details = start<CustomerDetailsActivity>(CustomerDetailsActivity.getIntent(app, c.id, false, true))
        val missing = "Still missing: Aadhaar KYC"
        waitUntil(details) { missing in details.visibleTexts() }
        // An incomplete customer gets no Approve button.
        assertFalse(details.findViewById<View>(R.id.btnApprove).isShown)
    }

    /** The Aadhaar OTP dialog's view, once the screen shows it. */
    private fun CompleteCustomerDocumentsActivity.otpDialog(): View {
        // The OTP dialog is a child of the screen's single fragment, found by its tag; null until
        // it is shown.
        fun dialog() = supportFragmentManager.fragments.single().childFragmentManager.findFragmentByTag(AadhaarOtpDialog.TAG)?.view
        waitUntil(this) { dialog() != null }
        return dialog()!!
    }

    private fun Activity.deleteFromToolbar() {
        // The toolbar's first menu item is tapped as the delete action, then the confirm dialog's
        // positive button carries it out.
        val menu = findViewById<Toolbar>(R.id.toolbar).menu
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }
}
