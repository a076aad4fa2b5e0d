package com.cyterex.retailer

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.credentials.GetCredentialException
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyterex.retailer.activities.MainActivity
import com.cyterex.retailer.activities.auth.CreateAccountActivity
import com.cyterex.retailer.activities.auth.LoginActivity
import com.cyterex.retailer.activities.auth.RegisterActivity
import com.cyterex.retailer.activities.other.CustomerSupportActivity
import com.cyterex.retailer.activities.user.ActiveDevicesActivity
import com.cyterex.retailer.db.UserDetails
import com.cyterex.retailer.stubs.backend.Backend
import com.cyterex.retailer.views.CustomListTileView
import com.cyterex.retailer.views.PrimaryTextField
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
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

/** Register with Google, create account, contact support, app-lock PIN, active devices. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * lateinit and replaced by setUp, so each test gets its own backend.
     */
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // Started before every test; the @After below stops it even when an assertion fails, so no
        // backend outlives its test.
        backend = startBackend()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /** LoginActivity's register button, then "Continue with Google"; the intent RegisterActivity starts. */
    private fun registerWithGoogle(): Pair<RegisterActivity, Intent?> {
        // setup() moves the activity through create, start and resume, so its views and listeners
        // exist before the click.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.btnRegister).performClick()
        val register = login.opened<RegisterActivity>()
        register.findViewById<View>(R.id.btnContinueWithGoogle).performClick()
        // Either outcome ends the wait: on success the register screen finishes, on failure it
        // shows a toast.
        waitUntil(register) { register.isFinishing || ShadowToast.getTextOfLatestToast() != null }
        // The first start: Robolectric also calls onServiceDisconnected on unbindService (a device
        // does not), which starts the screen once more without the code.
        return register to generateSequence { shadowOf(register).nextStartedActivity }.lastOrNull()
    }

    @Test
    fun googleSignInOpensCreateAccountWithTheAccountsEmail() {
        // The email given here must come back in the intent's email extra.
        googleSignIn("new.shop@gmail.com")
        val (_, next) = registerWithGoogle()
        assertEquals(CreateAccountActivity::class.java.name, next!!.component?.className)
        assertEquals("new.shop@gmail.com", next.getStringExtra("email"))
        assertEquals("", next.getStringExtra("referralCode")) // no Play Store: the referrer service is unavailable
    }

    @Test
    fun playStoreReferrerFillsTheReferralCode() {
        val app = RuntimeEnvironment.getApplication()
        // Registers the package, a service and its intent filter for this component, so that a
        // bind with that action resolves, and the binding call below makes the bind return the
        // object built with "REF1".
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = store.packageName; @Suppress("DEPRECATION") versionCode = 80837300; longVersionCode = 80837300
        })
        shadowOf(app.packageManager).addServiceIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForService(store,
            android.content.IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(app).setComponentNameAndServiceForBindService(store, standin.StandInInstallReferrer("REF1"))
        googleSignIn("new.shop@gmail.com")
        val (_, next) = registerWithGoogle()
        assertEquals("REF1", next!!.getStringExtra("referralCode"))
        // Reading the referrer also sets the referral-checked flag.
        assertTrue(UserDetails.isReferCodeChecked)
    }

    @Test
    fun closedAccountSheetOrInterruptedSignInShowsItsMessage() {
        // With null, sign-in yields no account, so no intent may be started and the cancelled
        // message must show.
        googleSignIn(null)
        val (register, next) = registerWithGoogle()
        assertNull(next)
        assertEquals(register.getString(R.string.cancelled_by_user), ShadowToast.getTextOfLatestToast())
        // Reset so the wait below sees only the new toast; the earlier message would otherwise end
        // it at once.
        ShadowToast.reset()
        googleSignIn("new.shop@gmail.com", GetCredentialException.TYPE_INTERRUPTED)
        // Reuses the same register screen rather than registerWithGoogle, so the second attempt
        // runs on an already-open screen.
        register.findViewById<View>(R.id.btnContinueWithGoogle).performClick()
        waitUntil(register) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(register.getString(R.string.login_interrupted_try_again), ShadowToast.getTextOfLatestToast())
    }

    /**
     * Opens the form for the given email with an empty referral code, fills each field by id in
     * order, taps create and returns the screen so the caller can wait on the outcome.
     */
    private fun createAccount(email: String, vararg fields: Pair<Int, String>): CreateAccountActivity {
        val screen = Robolectric.buildActivity(CreateAccountActivity::class.java,
            CreateAccountActivity.getIntent(RuntimeEnvironment.getApplication(), email, "")).setup().get()
        // Ids not listed keep an empty field, which badInputIsRefused uses to leave out the mobile
        // number.
        for ((id, text) in fields) screen.findViewById<PrimaryTextField>(id).setText(text)
        screen.findViewById<View>(R.id.btnCreate).performClick()
        return screen
    }

    /**
     * A complete, valid form: password and confirmation match and the referral code is REF1.
     */
    private val newShop = arrayOf(R.id.etOwnerName to "Asha Patel", R.id.etMobileNo to "9123456780",
        R.id.etShopName to "Asha Mobiles", R.id.etPassword to "asha1234", R.id.etConfirmPassword to "asha1234",
        R.id.etReferCode to "REF1")

    @Test
    fun createdAccountCanLogIn() {
        val screen = createAccount("asha@gmail.com", *newShop)
        waitUntil(screen) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Account created, please log in", ShadowToast.getTextOfLatestToast())
        val login = screen.opened<LoginActivity>()
        // The new account's referred_by must equal the id of the first stored retailer, which the
        // REF1 referral code must resolve to.
        assertEquals(backend.store.retailers.first().id, backend.store.retailers.single { it.email == "asha@gmail.com" }.referred_by)
        login.findViewById<PrimaryTextField>(R.id.etLoginId).setText("asha@gmail.com")
        login.findViewById<PrimaryTextField>(R.id.etPassword).setText("asha1234")
        login.findViewById<View>(R.id.btnLogin).performClick()
        // Login is done once an access token is stored, and the session under that token must
        // belong to the new shop.
        waitUntil(login) { UserDetails.accessToken != null }
        assertEquals("Asha Mobiles", backend.store.sessions[UserDetails.accessToken]!!.retailer.shop_name)
    }

    @Test
    fun badInputIsRefused() {
        // No wait for the first two cases: the form checks answer with a toast during the click,
        // while the taken email needs the backend, hence the waitUntil.
        createAccount("asha@gmail.com", *newShop.filter { it.first != R.id.etMobileNo }.toTypedArray())
        assertEquals("Mobile number is required", ShadowToast.getTextOfLatestToast())
        // The extra pair comes after the spread list, so the loop sets "asha1234" first and then
        // overwrites the confirmation with "asha", which no longer matches.
        createAccount("asha@gmail.com", *newShop, R.id.etConfirmPassword to "asha")
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.confirm_password_should_match_password),
            ShadowToast.getTextOfLatestToast())
        val taken = createAccount("demo@example.com", *newShop)
        waitUntil(taken) { ShadowToast.getTextOfLatestToast()?.contains("already exists") == true }
        // Still one retailer: none of the three attempts added an account.
        assertEquals(1, backend.store.retailers.size)
    }

    @Test
    fun supportFromRegisterShowsContactsAndOpensDialerAndMail() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.btnRegister).performClick()
        val register = login.opened<RegisterActivity>()
        register.findViewById<View>(R.id.btnContactUs).performClick()
        val support = register.opened<CustomerSupportActivity>()
        // Waits until the contact details have loaded into visible text.
        waitUntil(support) { "9000000001" in support.visibleTexts() }
        assertTrue("support@example.com" in support.visibleTexts())
        support.findViewById<View>(R.id.cvNumber1).performClick()
        // Runs the main looper so the choice dialog is shown before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 1 opens a chat link built from the number; the second tap below uses item 0, which
        // opens the dialer.
        choice.listView.performItemClick(null, 1, 1)
        assertEquals("https://wa.me/919000000001", shadowOf(support).nextStartedActivity.dataString)
        support.findViewById<View>(R.id.cvNumber1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        assertEquals(Intent.ACTION_DIAL to "tel:9000000001", shadowOf(support).nextStartedActivity.let { it.action to it.dataString })
        support.findViewById<View>(R.id.llEmail).performClick()
        assertEquals("mailto:support@example.com", shadowOf(support).nextStartedActivity.dataString)
    }

    @Test
    fun supportFromSettingsUsesTheSignedInRoute() {
        // Logged in before opening settings, so support loads the signed-in contact, which shows a
        // different number from the register route.
        backend.logIn()
        val support = settings().tapToOpen<CustomerSupportActivity>(R.id.btnSupport)
        waitUntil(support) { "9000000002" in support.visibleTexts() }
    }

    private fun DialogFragment.enter(pin: String) {
        shadowOf(Looper.getMainLooper()).idle()
        // Flattens the view tree depth-first, each view before its children, so the first EditText
        // and first MaterialButton are found in layout order.
        fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val views = all(dialog!!.window!!.decorView)
        // Takes the first EditText as the PIN field and the first MaterialButton as its confirming
        // button.
        views.filterIsInstance<EditText>().first().setText(pin)
        views.filterIsInstance<MaterialButton>().first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun appLockPinSetFromSettingsGuardsTheDashboardAndIsRemoved() {
        backend.logIn()
        val settings = settings()
        val tile = settings.findViewById<CustomListTileView>(R.id.btnAppLock)
        tap(tile)
        val setDialog = settings.supportFragmentManager.findFragmentByTag("AppLockPinDialog") as DialogFragment
        // The PIN is entered twice on the same dialog before the lock counts as set and the tile
        // shows checked.
        setDialog.enter("1234"); setDialog.enter("1234")
        assertTrue(UserDetails.isAppLockPinSet && tile.isChecked)

        // A new main screen with a PIN set must open the lock dialog at start.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val lock = main.supportFragmentManager.findFragmentByTag("AppLockPinDialog") as DialogFragment
        lock.enter("9999")
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast())
        // A wrong PIN leaves the dialog in place.
        assertTrue(lock.isAdded)
        lock.enter("1234")
        assertNull(main.supportFragmentManager.findFragmentByTag("AppLockPinDialog"))

        // Tapping the checked tile again asks for the PIN, and the right one turns the lock off
        // and unchecks the tile.
        tile.performClick()
        (settings.supportFragmentManager.findFragmentByTag("AppLockPinDialog") as DialogFragment).enter("1234")
        assertFalse(UserDetails.isAppLockPinSet || tile.isChecked)
    }

    @Test
    fun activeDevicesListsLoginsAndLogsAnotherDeviceOut() {
        val retailer = backend.store.retailers.first()
        // A second session for another device, so the list should show two rows.
        backend.store.login(retailer, "pixel-8-id", "Pixel 8", "")
        backend.logIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<MaterialToolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.active_devices_btn, 0)
        val devices = main.opened<ActiveDevicesActivity>()
        val list = devices.findViewById<RecyclerView>(R.id.rvMain)
        waitUntil(devices) { "Pixel 8" in devices.visibleTexts().joinToString() && list.childCount == 2 }
        // The current device's row shows badgeYou; the single row without it is the other device.
        val other = (0 until 2).map { list.getChildAt(it) }.single { it.findViewById<View>(R.id.badgeYou).visibility != View.VISIBLE }
        other.findViewById<View>(R.id.btnLogout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for both the backend to drop the session and the list to lose the row.
        waitUntil(devices) { backend.store.sessions.size == 1 && list.childCount == 1 }
        // The remaining session is the one for the device Robolectric runs as, and it still holds
        // the stored access token.
        assertEquals("robolectric-device", backend.store.sessions.values.single().deviceId)
        assertEquals(backend.store.sessions.keys.single(), UserDetails.accessToken)
    }
}
