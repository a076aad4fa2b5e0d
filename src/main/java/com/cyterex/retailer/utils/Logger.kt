package com.cyterex.retailer.utils

import android.util.Log

/**
 * Debug logging through android.util.Log.
 */
object Logger {

    private const val DEFAULT_TAG = "Retailer"

    fun d(msg: String) {
        Log.d(DEFAULT_TAG, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun d(tag: String, msg: String, t: Throwable) {
        Log.d(tag, msg, t)
    }
}
