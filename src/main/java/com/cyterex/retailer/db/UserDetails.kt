/*
 * Keeps login state in a private SharedPreferences file: the access token, the app-lock PIN and
 * its flag, and a refer-code flag. init must run before any of these is used. Until then, setters
 * write nothing through the null editor and most getters return null or false, but
 * isReferCodeChecked throws on its !!. logout clears the token and PIN state, then restarts at
 * LoginActivity.
 */
package com.cyterex.retailer.db

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.cyterex.retailer.activities.auth.LoginActivity
import com.cyterex.retailer.utils.showToast

object UserDetails {
    private const val USER_DATA = "user_data"
    private const val IS_APP_LOCK_PIN_SET = "is_app_lock_pin_set"
    private const val ACCESS_TOKEN = "access_token"
    private const val APP_LOCK_PIN = "app_lock_pin"

    private var preferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    fun init(context: Context) {
        preferences = context.getSharedPreferences(USER_DATA, Context.MODE_PRIVATE)
        // One editor is kept and reused by every setter, and each commit writes synchronously on
        // the calling thread.
        editor = preferences!!.edit()
    }

    var isReferCodeChecked: Boolean
        get() = preferences!!.getBoolean("is_refer_code_checked", false)
        set(value) {
            editor?.putBoolean("is_refer_code_checked", value)
            editor?.commit()
        }

    var isAppLockPinSet: Boolean
        get() = preferences?.getBoolean(IS_APP_LOCK_PIN_SET, false) ?: false
        set(value) {
            editor?.putBoolean(IS_APP_LOCK_PIN_SET, value)
            editor?.commit()
        }

    /**
     * The app-lock PIN set in AppLockPinDialog; null when none is set.
     */
    var appLockPin: String?
        get() = preferences?.getString(APP_LOCK_PIN, null)
        set(value) {
            editor?.putString(APP_LOCK_PIN, value)
            editor?.commit()
        }

    fun setAccessToken(accessToken: String?) {
        this.editor?.putString(ACCESS_TOKEN, accessToken)
        this.editor?.commit()
    }

    val accessToken
        get() = this.preferences?.getString(ACCESS_TOKEN, null)

    /**
     * Token, PIN flag and PIN are cleared before LoginActivity starts; CLEAR_TASK with NEW_TASK drops
     * the back stack.
     */
    fun logout(context: Context, msg: String) {
        setAccessToken(null)
        this.isAppLockPinSet = false
        this.appLockPin = null
        if (msg.isNotBlank())
            // Posting to the main looper shows the toast on the UI thread even when logout runs on
            // another thread; a blank msg shows nothing.
            Handler(Looper.getMainLooper()).post { context.showToast(msg) }

        val intent = Intent(context, LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }
}
