/*
 * Exercises the Settings screen, and the screens that Settings and the dashboard open, under
 * Robolectric. A Backend is started and logged in before each test and stopped after it. Each test
 * navigates by tapping tiles, fills fields with type, pickImage and pick, then checks the result
 * on screen and in backend.store, whose first retailer is the logged-in one, read through `me`.
 * Input refused on the device is checked with a direct assertion on the latest toast right after
 * the tap. Accepted input, and replies from the backend, are awaited with waitUntil, usually until
 * the screen is finishing. Dialogs are found through the fragment manager by their tag.
 */
package com.cyterex.retailer

import android.app.Activity
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.cyterex.retailer.activities.auth.LoginActivity
import com.cyterex.retailer.activities.key_requests.KeysHistoryActivity
import com.cyterex.retailer.activities.key_requests.KeysRequestActivity
import com.cyterex.retailer.activities.loan.EmiCalculatorActivity
import com.cyterex.retailer.activities.other.CustomerSupportActivity
import com.cyterex.retailer.activities.other.FeedbackActivity
import com.cyterex.retailer.activities.other.InstallationVideosActivity
import com.cyterex.retailer.activities.other.SendNotificationActivity
import com.cyterex.retailer.activities.referrals.MyReferralsActivity
import com.cyterex.retailer.activities.user.EditProfileActivity
import com.cyterex.retailer.activities.user.ManageFrpEmailsActivity
import com.cyterex.retailer.activities.user.ProfileActivity
import com.cyterex.retailer.activities.user.UpdateBankDetailsActivity
import com.cyterex.retailer.activities.user.UpdateDocumentsActivity
import com.cyterex.retailer.db.UserDetails
import com.cyterex.retailer.stubs.backend.Backend
import com.cyterex.retailer.stubs.backend.decideKeyRequest
import com.cyterex.retailer.stubs.backend.frp
import com.cyterex.retailer.stubs.backend.images
import com.cyterex.retailer.stubs.backend.keyRequests
import com.cyterex.retailer.stubs.backend.sent
import com.cyterex.retailer.views.PrimaryDropdown
import com.cyterex.retailer.views.PrimaryTextField
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Settings (from the dashboard's navigation button), profile and the retailer's own tools, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var backend: Backend
    /**
     * A getter rather than a stored value, so every read picks up fields that the backend changed
     * after the app's requests.
     */
    private val me get() = backend.store.retailers.first()

    @Before
    fun setUp() {
        backend = startBackend()
        // Every test starts logged in; the login test clears the access token itself before it
        // signs in again.
        backend.logIn()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * A null intent is passed on to buildActivity as is, and setup() drives the activity through
     * create, start and resume before it is returned.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /**
     * Waits until every given text is visible at the same moment; their order on screen does not
     * matter.
     */
    private fun Activity.shows(vararg texts: String) = waitUntil(this) { visibleTexts().containsAll(texts.toList()) }
    /**
     * Polls the latest toast, for messages that only appear after the backend replies.
     */
    private fun toast(text: String) = waitUntil { ShadowToast.getTextOfLatestToast() == text }
    /**
     * Each call takes the next started intent off the shadow, so consecutive calls see successive
     * launches.
     */
    private fun Activity.started() = shadowOf(this).nextStartedActivity

    @Test
    fun settingsShowsTheProfileCardAndEveryTileOpensItsScreen() {
        val settings = settings()
        settings.shows("Demo Owner", me.owner_phone_number)
        mapOf(R.id.btnMyProfile to ProfileActivity::class.java, R.id.btnUpdateBankDetails to UpdateBankDetailsActivity::class.java,
            R.id.btnUpdateDocuments to UpdateDocumentsActivity::class.java, R.id.btnManageFrpEmail to ManageFrpEmailsActivity::class.java,
            R.id.llFrpEmail to ManageFrpEmailsActivity::class.java, R.id.btnRequestKeys to KeysRequestActivity::class.java,
            R.id.btnKeysHistory to KeysHistoryActivity::class.java, R.id.btnInstallationVideos to InstallationVideosActivity::class.java,
            R.id.btnFeedback to FeedbackActivity::class.java, R.id.btnSupport to CustomerSupportActivity::class.java
        ).forEach { (tile, screen) ->
            settings.tap(tile)
            // started() consumes the intent launched by this tile, so the next tile's check sees
            // only its own launch; two of the tiles lead to ManageFrpEmailsActivity.
            assertEquals(screen.name, settings.started().component?.className)
        }
        // The two dialogs are fragments rather than activities, so they are checked by their
        // fragment tag instead of by a started intent.
        for ((tile, tag) in listOf(R.id.btnChangePassword to "ChangePasswordDialog", R.id.btnAppLock to "AppLockPinDialog")) {
            settings.tap(tile)
            // The fragment is added asynchronously; each one is then dismissed with dismissNow so
            // it is gone before the next tile is tapped.
            waitUntil { settings.supportFragmentManager.findFragmentByTag(tag) != null }
            (settings.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dismissNow()
        }
        settings.tap(R.id.btnLogout)
        // Logout only raises a confirmation dialog here; the test never confirms it, so the
        // session stays.
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
    }

    @Test
    fun profileShowsTheRetailersDetails() {
        // "demo" is the logged-in retailer's login id, shown together with the owner and shop
        // names.
        settings().tapToOpen<ProfileActivity>(R.id.btnMyProfile).shows("demo", "Demo Owner", me.shop_name)
    }

    @Test
    fun editedProfileWithPhotosStateAndCityIsStoredAndShown() {
        // The profile is kept so that the edit result can later be handed back to this same
        // activity.
        val (profile, intent) = editProfile()
        val edit = open(EditProfileActivity::class.java, intent)
        // A filled state adapter shows the screen's data has loaded, so the fields are only
        // touched after that.
        waitUntil(edit) { edit.findViewById<PrimaryDropdown>(R.id.etState)!!.autoCompleteTxtView.adapter?.count ?: 0 > 0 }
        edit.pickImage(edit.findViewById(R.id.btnPickOwnerImage)!!, "owner".toByteArray())
        edit.pickImage(edit.findViewById(R.id.btnPickPaymentQr)!!, "qr".toByteArray())
        edit.type(R.id.etOwnerName, "Asha Patil")
        edit.type(R.id.etAddress, "12 MG Road")
        edit.type(R.id.etPinCode, "411001")
        // The state is taken from the first "states" entry the backend serves, so the test follows
        // whatever data is loaded.
        val state = backend.data.getAsJsonArray("states")[0].asJsonObject.get("name").asString
        edit.findViewById<PrimaryDropdown>(R.id.etState)!!.pick(state)
        val city = edit.findViewById<PrimaryDropdown>(R.id.etCity)!!
        // Cities load only after a state has been picked, so the test waits a second time for
        // their adapter.
        waitUntil(edit) { city.autoCompleteTxtView.adapter?.count ?: 0 > 0 }
        val cityName = city.autoCompleteTxtView.adapter.getItem(0).toString()
        city.pick(cityName)
        edit.tap(R.id.btnUpdate)
        // Finishing is the sign that the save succeeded, after which the result code and the
        // stored fields are checked.
        waitUntil(edit) { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        assertEquals(listOf("Asha Patil", state, cityName), listOf(me.owner_name, me.owner_state, me.owner_city))
        assertNotNull(backend.store.images.files[me.owner_photo]) // compressed to a JPEG on the way
        // Unlike the owner photo, the QR image is stored with its bytes unchanged, so "qr" comes
        // back exactly.
        assertEquals("qr", String(backend.store.images.files[me.payment_qr_photo]!!))
        // Delivering RESULT_OK to the profile should make it reload, so the new name appears
        // without reopening it.
        shadowOf(profile).receiveResult(intent, Activity.RESULT_OK, null)
        profile.shows("Asha Patil")
    }

    /** The profile from Settings, and the intent its toolbar's edit action starts. */
    private fun editProfile(): Pair<ProfileActivity, Intent> {
        val profile = settings().tapToOpen<ProfileActivity>(R.id.btnMyProfile)
        profile.shows("Demo Owner")
        profile.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.edit, 0)
        // The edit screen is started for a result, so its intent is read from
        // nextStartedActivityForResult.
        return profile to shadowOf(profile).nextStartedActivityForResult.intent
    }

    @Test
    fun editProfileRefusesAPhoneNumberThatIsNot10Digits() {
        val edit = open(EditProfileActivity::class.java, editProfile().second)
        waitUntil(edit) { edit.findViewById<View>(R.id.mainLayout)!!.isShown }
        // Five digits fall short of the ten required, so the update is refused before anything is
        // saved.
        edit.type(R.id.etOwnerPhoneNo, "98765")
        edit.tap(R.id.btnUpdate)
        assertEquals(edit.getString(R.string.mobile_number_should_be_10_digits_long), ShadowToast.getTextOfLatestToast())
        // The owner name in the store is unchanged, which shows that no update reached the
        // backend.
        assertEquals("Demo Owner", me.owner_name)
    }

    /**
     * Each call opens a new Settings screen and returns the dialog, so a test can call it twice
     * and resolve strings through the dialog.
     */
    private fun changePassword(current: String, new: String, confirm: String): DialogFragment {
        val settings = settings()
        settings.tap(R.id.btnChangePassword)
        waitUntil { settings.supportFragmentManager.findFragmentByTag("ChangePasswordDialog") != null }
        val dialog = settings.supportFragmentManager.findFragmentByTag("ChangePasswordDialog") as DialogFragment
        // requireView only succeeds once the dialog's view exists, which the wait above ensures.
        val v = dialog.requireView()
        v.findViewById<PrimaryTextField>(R.id.etCurrentPassword)!!.setText(current)
        v.findViewById<PrimaryTextField>(R.id.etNewPassword)!!.setText(new)
        v.findViewById<PrimaryTextField>(R.id.etConfirmNewPassword)!!.setText(confirm)
        v.findViewById<View>(R.id.btnUpdate)!!.performClick()
        return dialog
    }

    @Test
    fun changedPasswordReplacesTheOldOneAtLogin() {
        changePassword("demo1234", "newpass99", "newpass99")
        toast("Password changed successfully")
        // Clearing the token logs the app out locally, so the login screen has to authenticate
        // against the backend again.
        UserDetails.setAccessToken(null)
        val login = open(LoginActivity::class.java)
        login.type(R.id.etLoginId, "demo"); login.type(R.id.etPassword, "demo1234")
        login.tap(R.id.btnLogin)
        // The old password is now refused by the backend; the new one then yields an access token.
        toast("Invalid login id or password")
        login.type(R.id.etPassword, "newpass99")
        login.tap(R.id.btnLogin)
        waitUntil(login) { UserDetails.accessToken != null }
    }

    @Test
    fun changePasswordRefusesAMismatchAndAWrongCurrentPassword() {
        val dialog = changePassword("demo1234", "newpass99", "newpass")
        // The mismatch is caught on the device, so the toast is already there right after the tap.
        assertEquals(dialog.getString(R.string.confirm_new_password_does_not_match_new_password), ShadowToast.getTextOfLatestToast())
        changePassword("wrong", "newpass99", "newpass99")
        // The wrong current password is refused by the backend, so this toast is awaited.
        toast("Current password is incorrect")
        // After both refusals the stored password is still the original one.
        assertEquals("demo1234", me.password)
    }

    @Test
    fun bankDetailsAreStoredAndAnEmptyFieldIsRefused() {
        val bank = settings().tapToOpen<UpdateBankDetailsActivity>(R.id.btnUpdateBankDetails)
        waitUntil(bank) { bank.findViewById<View>(R.id.mainLayout)!!.isShown }
        bank.type(R.id.etBankName, "State Bank"); bank.type(R.id.etBankAccountNo, "12345678901")
        bank.tap(R.id.btnUpdate)
        // Holder name and IFSC are both empty at this point, but the toast names the holder, so
        // that field is checked first.
        assertEquals(bank.getString(R.string.bank_account_holder_name_is_required), ShadowToast.getTextOfLatestToast())
        bank.type(R.id.etBankAccountHolderName, "Asha Patil"); bank.type(R.id.etIfscCode, "SBIN0001234")
        bank.tap(R.id.btnUpdate)
        waitUntil(bank) { bank.isFinishing }
        assertEquals(listOf("State Bank", "12345678901", "Asha Patil", "SBIN0001234"),
            listOf(me.bank_name, me.bank_account_no, me.bank_account_holder_name, me.ifsc_code))
    }

    @Test
    fun documentsWithImagesAreStoredAndAShortAadhaarIsRefused() {
        val docs = settings().tapToOpen<UpdateDocumentsActivity>(R.id.btnUpdateDocuments)
        waitUntil(docs) { docs.findViewById<View>(R.id.mainLayout)!!.isShown }
        // Eleven digits are refused; the twelve-digit number below is accepted.
        docs.type(R.id.etAadhaarNumber, "12345678901")
        docs.tap(R.id.btnUpdate)
        assertEquals(docs.getString(R.string.aadhaar_no_must_be_12_digits_long), ShadowToast.getTextOfLatestToast())
        docs.type(R.id.etAadhaarNumber, "123456789012"); docs.type(R.id.etPanNumber, "ABCDE1234F"); docs.type(R.id.etGstNo, "27ABCDE1234F1Z5")
        docs.pickImage(docs.findViewById(R.id.btnSelectAadhaarFrontImage)!!, "front".toByteArray())
        docs.pickImage(docs.findViewById(R.id.btnSelectAadhaarBackImage)!!, "back".toByteArray())
        docs.pickImage(docs.findViewById(R.id.btnSelectPanCardImage)!!, "pan".toByteArray())
        docs.tap(R.id.btnUpdate)
        waitUntil(docs) { docs.isFinishing }
        assertEquals(listOf("123456789012", "ABCDE1234F", "27ABCDE1234F1Z5"), listOf(me.aadhaar_card_no, me.pan_no, me.gst_no))
        // Each stored image id must be a key in the backend's image files, which means all three
        // uploads arrived.
        assertTrue(listOf(me.aadhaar_card_front_photo, me.aadhaar_card_back_photo, me.pan_card_photo).all { it in backend.store.images.files })
    }

    @Test
    fun frpEmailIsLinkedWithGoogleShownAndUnlinked() {
        // Sets up the Google account that the link action signs in with.
        googleSignIn("asha@gmail.com")
        val frp = settings().tapToOpen<ManageFrpEmailsActivity>(R.id.btnManageFrpEmail)
        // The retailer starts with no linked email, so the no-data view is shown.
        waitUntil(frp) { frp.findViewById<View>(R.id.noDataFoundView)!!.isShown }
        frp.tap(R.id.btnLinkEmail)
        frp.shows("asha@gmail.com")
        assertEquals("asha@gmail.com", me.frp_email)
        frp.tap(R.id.btnUnlinkEmail)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil(frp) { frp.findViewById<View>(R.id.noDataFoundView)!!.isShown }
        // After the unlink is confirmed, the screen shows no data again and the backend keeps no
        // FRP entry.
        assertTrue(backend.store.frp.isEmpty())
    }

    @Test
    fun feedbackIsSentAndAnEmptyOneIsRefused() {
        val feedback = settings().tapToOpen<FeedbackActivity>(R.id.btnFeedback)
        // Submitting with an empty message is refused on the device, with an immediate toast.
        feedback.tap(R.id.btnSubmit)
        assertEquals(feedback.getString(R.string.enter_message_to_submit), ShadowToast.getTextOfLatestToast())
        feedback.type(R.id.etFeedback, "Great app")
        feedback.tap(R.id.btnSubmit)
        waitUntil(feedback) { feedback.isFinishing }
        // single also proves that the refused empty submission stored nothing.
        assertEquals("Great app", backend.store.sent.feedback.single().text)
    }

    @Test
    fun installationVideosAreListedAndATapOpensTheVideo() {
        val videos = settings().tapToOpen<InstallationVideosActivity>(R.id.btnInstallationVideos)
        videos.shows("Installing the customer app", "Enrolling a TV")
        val rv = videos.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvMain)!!
        val row = rv.findViewHolderForAdapterPosition(1)!!.itemView
        // The row's thumbnail is awaited before the click, so that the row is fully bound when it
        // is tapped.
        waitUntil(videos) { row.findViewById<android.widget.ImageView>(R.id.imageView)!!.drawable != null }
        row.performClick()
        val started = videos.started()
        // The tap hands the second row's video address to an ACTION_VIEW intent instead of playing
        // it in the app.
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://videos.example/enrol-tv", started.dataString)
    }

    @Test
    fun aKeyRequestIsListedAndBadCountsAreRefused() {
        val screen = settings().tapToOpen<KeysRequestActivity>(R.id.btnRequestKeys)
        // A fresh retailer has no key requests, so the empty view is shown first.
        waitUntil(screen) { screen.findViewById<View>(R.id.noDataFoundView)!!.isShown }
        screen.tap(R.id.btnAdd)
        waitUntil { screen.supportFragmentManager.findFragmentByTag("RequestKeysDialog") != null }
        val v = (screen.supportFragmentManager.findFragmentByTag("RequestKeysDialog") as DialogFragment).requireView()
        v.findViewById<PrimaryDropdown>(R.id.dropdownKeyType)!!.setText("TV")
        v.findViewById<PrimaryTextField>(R.id.etKeys)!!.setText("5x")
        v.findViewById<View>(R.id.btnRequest)!!.performClick()
        // "5x" is not a number and is refused at once; "0" is refused with a different message,
        // and "5" is accepted.
        assertEquals("Enter valid keys", ShadowToast.getTextOfLatestToast())
        v.findViewById<PrimaryTextField>(R.id.etKeys)!!.setText("0")
        v.findViewById<View>(R.id.btnRequest)!!.performClick()
        toast("Enter the number of keys you need")
        v.findViewById<PrimaryTextField>(R.id.etKeys)!!.setText("5")
        v.findViewById<View>(R.id.btnRequest)!!.performClick()
        toast("Key request submitted successfully")
        screen.shows("TV", "Pending")
        // Exactly one request was stored, and it carries the count that was accepted.
        assertEquals(5, backend.store.keyRequests.requests.single().keys)
    }

    /**
     * The taller screen qualifier lets the list bind all four expected texts at once.
     */
    @Test
    @Config(qualifiers = "h2000dp") // room for every entry
    fun keysHistoryShowsGrantedAndUsedKeys() {
        val keys = me.tv_locker_keys
        backend.store.keyRequests.requests += com.cyterex.retailer.stubs.backend.KeyRequests.Request(1, me.id, 5, "TV")
        backend.store.decideKeyRequest(1, approve = true)
        // Approving a request for 5 keys adds exactly 5 to the retailer's TV key count.
        assertEquals(keys + 5, me.tv_locker_keys)
        // Creating an active loan uses up one key, which the history shows as "-1" for loan #1.
        backend.activeLoan("01-01-2027")
        settings().tapToOpen<KeysHistoryActivity>(R.id.btnKeysHistory).shows("+5", "Key request #1 approved", "-1", "Used for loan #1")
    }

    @Test
    fun referralsShowTheCodeAndReferredRetailersAndShareTheLink() {
        // A new retailer is added with `me` as referrer, so they show up in `me`'s referral list.
        backend.store.addRetailer("ravi@example.com", "pw123456", "Ravi Mobiles", "Ravi", "9000000009", "ravi@example.com", me.id)
        val referrals = dashboard().tapToOpen<MyReferralsActivity>(R.id.btnRefer)
        referrals.shows(me.referral_code, "Ravi Mobiles", "+2")
        // The expected link is built from the app's package name and the retailer's referral code.
        val link = "https://play.google.com/store/apps/details?id=${referrals.packageName}&referrer=${me.referral_code}"
        referrals.tap(R.id.btnCopy)
        val clipboard = referrals.getSystemService(ClipboardManager::class.java)
        // Copying puts the link into the clipboard as the first item of the primary clip.
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        referrals.tap(R.id.btnShare)
        val chooser = referrals.started()
        // Sharing starts a chooser, and the wrapped intent carries the link as its EXTRA_TEXT.
        assertEquals(link, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun notificationWithAnImageIsSentAndAnEmptyTitleIsRefused() {
        val send = dashboard().tapToOpen<SendNotificationActivity>(R.id.btnSendNotification)
        send.type(R.id.etMessage, "Diwali offer on all phones")
        send.tap(R.id.btnSend)
        // A message without a title is refused on the device, before anything is sent.
        assertEquals(send.getString(R.string.title_is_required), ShadowToast.getTextOfLatestToast())
        send.type(R.id.etTitle, "Diwali sale")
        send.pickImage(send.findViewById(R.id.btnImagePicker)!!, "banner".toByteArray())
        send.tap(R.id.btnSend)
        waitUntil(send) { send.isFinishing }
        val sent = backend.store.sent.broadcasts.single()
        assertEquals(listOf("Diwali sale", "Diwali offer on all phones"), listOf(sent.title, sent.description))
        // The banner's bytes reach the store unchanged under the id that the broadcast records.
        assertEquals("banner", String(backend.store.images.files[sent.image]!!))
    }

    @Test
    fun emiCalculatorComputesTheEmiAndHidesItForBadNumbers() {
        val emi = dashboard().tapToOpen<EmiCalculatorActivity>(R.id.btnEmiCalculator)
        emi.type(R.id.etMobilePrice, "10000"); emi.type(R.id.etDownPayment, "2000"); emi.type(R.id.etProcessingFees, "500")
        // These inputs give 8980 / 6 ≈ 1496.67, so the check below matches a substring rather than
        // an exact text.
        emi.type(R.id.etInterestRate, "12"); emi.type(R.id.etNumberOfEMIs, "6")
        // 8000 + 500 + 8000 × 12% × 6/12 = 8980, over 6 EMIs: 1496
        assertTrue(emi.visibleTexts().toString(), emi.visibleTexts().any { it.contains("1496") })
        // A down payment of 20000 exceeds the price of 10000, so no EMI is shown.
        emi.type(R.id.etDownPayment, "20000")
        assertEquals(View.GONE, emi.findViewById<View>(R.id.llEmiAmount)!!.visibility)
        // The down payment is restored, so that zero EMIs is the only bad value left and it alone
        // must hide the EMI row.
        emi.type(R.id.etDownPayment, "2000"); emi.type(R.id.etNumberOfEMIs, "0")
        assertEquals(View.GONE, emi.findViewById<View>(R.id.llEmiAmount)!!.visibility)
    }
}
