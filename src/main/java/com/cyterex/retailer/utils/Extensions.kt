package com.cyterex.retailer.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.messaging.FirebaseMessaging
import com.cyterex.retailer.R
import com.cyterex.retailer.view_models.AuthViewModel
import com.stfalcon.imageviewer.StfalconImageViewer

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

fun DialogFragment.setupWidthToMatchParent() {
    // Does nothing until the dialog's window exists, so call it once the dialog has been created
    // (e.g. onStart).
    val window = dialog?.window ?: return
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun Context.getDrawableFromId(id: Int) = ContextCompat.getDrawable(this, id)
fun Context.getColorFromId(id: Int) = ContextCompat.getColor(this, id)
fun Resources.getColorFromId(id: Int) = ResourcesCompat.getColor(this, id, newTheme())

// Toast
fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Context.showLongToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}

fun Context.showErrorToast() = this.showToast("Something went wrong!")

// VISIBILITY
fun View.showKeyboard() {
    requestFocus()
    this.context?.let {
        val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.hideKeyboard() {
    clearFocus()
    this.context?.let {
        val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.isVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * The result is truncated, not rounded. At density 1.5, 3dp gives 4.5, which becomes 4.
 */
fun Context.toPx(dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        resources.displayMetrics
    ).toInt()
}

// MISCELLANEOUS
fun ImageView.loadImage(
    url: String?,
    signature: Any? = null,
    diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.ALL
) {
    // A null or blank url returns early and leaves whatever the view already shows.
    if (url.isNullOrBlank()) return

    val requestOptions = RequestOptions()
    // The signature becomes part of the cache key, so changing it reloads the same url instead of
    // reusing the cached image.
    signature?.let { requestOptions.signature(ObjectKey(it)) }

    // The application context keeps the request from being tied to the hosting Activity's
    // lifecycle.
    Glide.with(context.applicationContext)
        .load(url)
        .diskCacheStrategy(diskCacheStrategy)
        .apply(requestOptions)
        .into(this)
}

fun Long.formatMillisToDate(): String {
    val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    val date = Date(this)
    return sdf.format(date)
}

fun Long.formatMillisToServerDate(): String {
    val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    val date = Date(this)
    return sdf.format(date)
}

@SuppressLint("HardwareIds")
fun Context.deviceId(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

fun deviceName() =
    "%s %s - Android %s".format(Build.BRAND, Build.MODEL, Build.VERSION.RELEASE)

fun String.isNumeric(): Boolean {
    return this.toIntOrNull() != null
}

fun String.isDouble(): Boolean {
    return this.toDoubleOrNull() != null
}

fun String.isNotNumeric(): Boolean {
    // Parses as BigInteger, so long digit strings count as numeric here while isNumeric() (Int
    // range) rejects them. For example, "12345678901" is false for both.
    return this.toBigIntegerOrNull() == null
}

/**
 * Walks the ContextWrapper chain until it finds an Activity. It returns null when the chain ends
 * without one.
 */
tailrec fun Context.findActivity(): Activity? = this as? Activity
    ?: (this as? ContextWrapper)?.baseContext?.findActivity()

// Intent
fun Context.openWhatsApp(phoneNumber: String) {
    // Strips "+" and spaces and adds the 91 prefix when it is missing. For example, "+91 98765
    // 43210" becomes "919876543210", and "98765 43210" also becomes "919876543210".
    val formattedNumber = phoneNumber
        .replace("+", "")
        .replace(" ", "")
        .let { if (it.startsWith("91")) it else "91$it" }

    val uri = "https://wa.me/$formattedNumber".toUri()
    val intent = Intent(Intent.ACTION_VIEW, uri)

    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showToast(getString(R.string.whatsapp_or_whatsapp_business_not_installed))
    }
}

fun Context.shareMessage(message: String, title: String = "Share via") {
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, message)
    }

    try {
        startActivity(Intent.createChooser(shareIntent, title))
    } catch (e: ActivityNotFoundException) {
        showToast(getString(R.string.no_supported_app_found))
    }
}

fun Context.openUrl(url: String) {
    val uri = when {
        url.startsWith("http://") || url.startsWith("https://") -> url
        else -> "https://$url"
    }

    val intent = Intent(Intent.ACTION_VIEW, uri.toUri())
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showToast(getString(R.string.no_application_found_to_open_the_url))
    }
}

fun Context.openDialer(number: String) {
    val intent = Intent(Intent.ACTION_DIAL, "tel:$number".toUri())

    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        showToast(getString(R.string.no_activity_found_to_perform_this_action))
    }
}

fun Context.copyToClipboard(text: String, label: String = "CopiedText") {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
    showToast("Copied")
}

fun Context.openImageViewer(imageUrl: String, signature: Any?, imageView: ImageView? = null) {
    StfalconImageViewer.Builder(this, arrayOf(imageUrl)) { view, image ->
        view.loadImage(image, signature)
    }
        .withTransitionFrom(imageView)
        .withHiddenStatusBar(false)
        .show()
}

suspend fun String.toMultipartImageBody(
    context: Context,
    name: String,
    compress: Boolean = true
): MultipartBody.Part {

    // The part's filename comes from the returned file, which may differ from the input path when
    // compressing.
    val file = when (compress) {
        true -> ImageCompressor.compress(context, File(this))
        false -> File(this)
    }

    return MultipartBody.Part.createFormData(
        name,
        file.name,
        file.asRequestBody("image/*".toMediaTypeOrNull())
    )
}

/**
 * "ORDER_STATUS" becomes "Order Status". Repeated separators leave empty words, so the extra
 * spaces remain.
 */
fun String.toCapitalizedLabel(): String {
    return this
        .replace("_", " ")
        .lowercase()
        .split(" ")
        .joinToString(" ") { word ->
            word.replaceFirstChar { it.uppercaseChar() }
        }
}

/**
 * Writes a JPEG at quality 70 into cacheDir, named by the current millis by default. Any exception
 * gives null.
 */
fun Bitmap.saveToFile(context: Context, fileName: String = System.currentTimeMillis().toString()): File? {
    val file = File(context.cacheDir, "$fileName.jpg")
    return try {
        FileOutputStream(file).use { stream ->
            compress(Bitmap.CompressFormat.JPEG, 70, stream)
            stream.flush()
        }
        file
    } catch (_: Exception) {
        null
    }
}

fun String?.naIfEmpty(): String {
    // Whitespace-only strings also become "N/A".
    return if (!this.isNullOrBlank()) this else "N/A"
}

fun Context.openSmsApp(phoneNo: String, message: String? = null) {
    val smsIntent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse("sms:$phoneNo")
        // A blank message adds no sms_body extra at all.
        if (!message.isNullOrBlank()) {
            putExtra("sms_body", message)
        }
    }

    try {
        startActivity(smsIntent)
    } catch (e: Exception) {
        // Only a missing handler gets the specific message; any other failure shows the generic
        // error toast.
        if (e is ActivityNotFoundException) {
            showToast(getString(R.string.no_activity_found_to_perform_this_action))
        } else {
            showErrorToast()
        }
    }
}


// Dialogs
fun Context.confirmLogout(authViewModel: AuthViewModel) {
    MaterialAlertDialogBuilder(this)
        .setTitle(getString(R.string.are_you_sure))
        .setMessage(getString(R.string.are_you_sure_you_want_to_logout_of_this_device))
        .setPositiveButton(getString(R.string.logout)) { _, _ ->
            authViewModel.logout(deviceId())
        }
        .setNegativeButton(getString(R.string.no), null)
        .show()
}

fun Context.showErrorDialog(
    message: String,
    showCopyBtn: Boolean = true
) {
    MaterialAlertDialogBuilder(this)
        .setTitle(getString(R.string.error))
        .setMessage(message)
        .setPositiveButton(getString(R.string.ok), null)
        .apply {
            if (showCopyBtn)
                setNegativeButton(getString(R.string.copy)) { _, _ ->
                    copyToClipboard(message)
                }
        }
        .show()
}

// The positive button stays disabled until the checkbox is checked.
fun Context.showConfirmationDialogWithCheckbox(
    title: String,
    message: String,
    checkboxText: String,
    positiveBtnText: String,
    negativeBtnText: String,
    onPositiveBtnPressed: () -> Unit,
) {
    val checkBox = CheckBox(this).apply {
        text = checkboxText
    }

    val container = FrameLayout(this).apply {
        // These values are raw pixels, not dp.
        setPadding(48, 40, 48, 0)
        addView(checkBox)
    }

    val dialog = MaterialAlertDialogBuilder(this)
        .setTitle(title)
        .setMessage(message)
        .setView(container)
        .setPositiveButton(positiveBtnText, null)
        .setNegativeButton(negativeBtnText, null)
        .show()

    // The button exists only once show() has run, so this lookup must stay after it.
    val positiveButton = dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
    positiveButton.isEnabled = false

    checkBox.setOnCheckedChangeListener { _, isChecked ->
        positiveButton.isEnabled = isChecked
    }

    // Replaces the builder's null listener after show(), so the dialog only closes here. It is
    // dismissed before the callback runs.
    positiveButton.setOnClickListener {
        dialog.dismiss()
        onPositiveBtnPressed()
    }
}

/**
 * Failure resumes with an empty string instead of throwing, so callers must check for a blank
 * token themselves.
 */
suspend fun getFcmToken(): String =
    suspendCancellableCoroutine { cont ->
        try {
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { cont.resume(it) }
                .addOnFailureListener { cont.resume("") }
        } catch (e: IllegalStateException) {
            // No Firebase app is initialised (no Play services configuration), so there is no token.
            cont.resume("")
        }
    }
