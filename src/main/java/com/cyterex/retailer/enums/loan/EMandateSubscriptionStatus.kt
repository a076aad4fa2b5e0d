package com.cyterex.retailer.enums.loan

import android.graphics.Color

/**
 * State of a loan's e-mandate subscription; color tints its status badge.
 */
enum class EMandateSubscriptionStatus(val color: Int) {
    created(Color.parseColor("#FF9800")),
    authenticated(Color.parseColor("#2196F3")),
    active(Color.parseColor("#4CAF50")),
    pending(Color.parseColor("#FF9800")),
    halted(Color.parseColor("#F44336")),
    paused(Color.parseColor("#9E9E9E")),
    cancelled(Color.parseColor("#F44336")),
    completed(Color.parseColor("#4CAF50")),
    expired(Color.parseColor("#9E9E9E"))
}
