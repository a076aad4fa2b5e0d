package com.cyterex.retailer

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import java.time.Duration
import java.time.format.DateTimeFormatter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.allViews
import com.cyterex.retailer.activities.MainActivity
import com.cyterex.retailer.activities.loan.LoanInfoActivity
import com.cyterex.retailer.activities.user.SettingsActivity
import com.cyterex.retailer.db.UserDetails
import com.cyterex.retailer.stubs.backend.Backend
import com.cyterex.retailer.stubs.backend.Store
import com.cyterex.retailer.stubs.backend.addLoan
import com.cyterex.retailer.stubs.backend.addLoanCustomer
import com.cyterex.retailer.stubs.backend.grantKeys
import com.cyterex.retailer.views.PrimaryTextField
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A fresh stand-in backend on 127.0.0.1, with the app pointed at it, on a device that has an
 * Android id and Wi-Fi (Robolectric's default device has neither) and no Play Store to bind to.
 */
fun startBackend(): Backend {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).declareActionUnbindable("com.google.android.play.core.install.BIND_UPDATE_SERVICE")
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
    val connectivity = app.getSystemService(ConnectivityManager::class.java)
    val wifi = ShadowNetworkCapabilities.newInstance()
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    return Backend().also { System.setProperty("retailer.api.url", it.start()) }
}

/** Logs a retailer (the data file's first) in on the backend and stores the token, as a login would. */
fun Backend.logIn(retailer: Store.Retailer = store.retailers.first()): Store.Session =
    store.login(retailer, "robolectric-device", "Robolectric", "").also { UserDetails.setAccessToken(it.token) }

/**
 * Runs the main looper until [done] holds, while the app's calls go to the backend on other
 * threads; on a time-out it tells what [screen] shows.
 */
fun waitUntil(screen: Activity? = null, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out; screen: ${screen?.visibleTexts()}" }
        Thread.sleep(10)
    }
}

/** The texts a person sees on the activity's screen. */
fun Activity.visibleTexts(): List<String> = window.decorView.visibleTexts()

/** The texts a person sees in the view (a list row, a dialog). */
fun View.visibleTexts(): List<String> = when {
    !isShown -> emptyList()
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
    this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
    else -> emptyList()
}

/** Taps [view] as a person would: only when it is on screen. */
fun tap(view: View) {
    check(view.isShown) { "not on screen: ${view.javaClass.simpleName} ${view.contentDescription ?: ""}" }
    view.performClick()
}

fun Activity.tap(id: Int) = tap(findViewById<View>(id)!!)

/** Clicks the view [id]; unlike [tap], whether or not it is on screen. */
fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

fun Activity.field(id: Int) = findViewById<PrimaryTextField>(id)!!

fun Activity.type(id: Int, text: String) = field(id).setText(text)

/** Starts the activity of type [A] that this one started last, as Android would. */
inline fun <reified A : Activity> Activity.opened(): A {
    val intent = shadowOf(this).nextStartedActivity
    assertEquals(A::class.java.name, intent?.component?.className)
    return Robolectric.buildActivity(A::class.java, intent).setup().get()
}

/** Taps [view] and starts the activity that the tap opens. */
inline fun <reified A : Activity> Activity.tapToOpen(view: View): A {
    tap(view)
    return opened()
}

inline fun <reified A : Activity> Activity.tapToOpen(id: Int): A = tapToOpen(findViewById<View>(id)!!)

/** The launcher screen, once the dashboard shows the backend's data. */
fun dashboard(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { main ->
    waitUntil(main) { main.findViewById<View>(R.id.mainLayout)!!.isShown }
}

/** Settings, opened by the dashboard toolbar's navigation button, once its profile card has come. */
fun settings(): SettingsActivity {
    val main = dashboard()
    val toolbar = main.findViewById<Toolbar>(R.id.toolbar)!!
    val settings = main.tapToOpen<SettingsActivity>(toolbar.allViews.first { it is ImageButton && it.contentDescription == toolbar.navigationContentDescription })
    return settings.also { waitUntil(it) { it.findViewById<View>(R.id.mainLayout)!!.isShown } }
}

/** A loan's screen (its Details tab first), once the loan has come. */
fun openInfo(loanId: Int): LoanInfoActivity {
    val app = RuntimeEnvironment.getApplication()
    val info = Robolectric.buildActivity(LoanInfoActivity::class.java, LoanInfoActivity.getIntent(app, loanId)).setup().get()
    waitUntil(info) { info.findViewById<View>(R.id.tvLoanId)?.isShown == true }
    return info
}

/** The backend's date format, as the app sends and reads dates ("dd-MM-yyyy"). */
val day: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")

/** Keys the admin grants the data file's retailer, which starts with none. */
fun Backend.grantKeys(keys: Int, type: String = "Android Mobile") = store.grantKeys(store.retailers.first(), keys, type, "Granted by the admin")

/** An approved monthly loan of 6 EMIs of 1850 for a new customer (with a key granted for it), first EMI [firstEmi] ("dd-MM-yyyy"). */
fun Backend.activeLoan(firstEmi: String, emandate: Boolean = false, name: String = "Ravi Kumar"): com.cyterex.retailer.stubs.backend.Loans.Loan {
    grantKeys(1)
    val customer = store.addLoanCustomer(name, "9000000001")
    return addLoan(store.retailers.first(), customer.id, com.cyterex.retailer.enums.loan.InstallationType.NEW_DEVICE, mapOf(
        "mobile_brand" to "Samsung", "mobile_model" to "Galaxy A15", "mobile_price" to "12000", "down_payment" to "2000",
        "processing_fees" to "500", "interest_rate" to "12", "imei_number_1" to "123456789012345", "imei_number_2" to "987654321098765", "loan_amount" to "11100",
        "installments" to "6", "frequency_of_collection" to "Monthly", "emi_start_date" to firstEmi,
        "is_emandate_enabled" to emandate.toString())).apply { status = com.cyterex.retailer.enums.loan.LoanStatus.Active }
}

/** Taps an image picker and answers the system picker with a content uri holding [bytes]. */
fun Activity.pickImage(picker: View, bytes: ByteArray = "image".toByteArray()) {
    val uri = android.net.Uri.parse("content://test.images/${System.nanoTime()}")
    shadowOf(picker.context.contentResolver).registerInputStreamSupplier(uri) { java.io.ByteArrayInputStream(bytes) }
    picker.performClick()
    shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK,
        android.content.Intent().setData(uri))
}

/** Picks the item shown as [text] in the dropdown, as a tap in its list would. */
fun com.cyterex.retailer.views.PrimaryDropdown.pick(text: String) {
    val list = android.widget.ListView(context).apply { adapter = autoCompleteTxtView.adapter }
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it) == text }
    autoCompleteTxtView.setText(text, false)
    autoCompleteTxtView.onItemClickListener.onItemClick(list, null, position, 0)
}

/**
 * Google sign-in through the stand-in system credential service (stubs/src/main/java/standin/
 * StandInGoogleSignIn.java): [account] is the Google account the user picks, null: the user closes
 * the account sheet; [error]: an android.credentials.GetCredentialException type answered instead.
 */
fun googleSignIn(account: String?, error: String? = null) {
    standin.StandInGoogleSignIn.account = account
    standin.StandInGoogleSignIn.error = error
    org.robolectric.shadows.ShadowServiceManager.addBinderService(android.content.Context.CREDENTIAL_SERVICE,
        android.credentials.ICredentialManager::class.java, org.robolectric.util.ReflectionHelpers.createDelegatingProxy(
            android.credentials.ICredentialManager::class.java, standin.StandInGoogleSignIn()))
}
