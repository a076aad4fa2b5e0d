package com.cyterex.retailer.enums.loan

import android.graphics.Color

/**
 * Payout state of an auto-collected installment; color tints its status badge.
 */
enum class InstallmentSettlementStatus(val color: Int) {
    pending(Color.parseColor("#FF9800")),
    queued(Color.parseColor("#FF9800")),
    processing(Color.parseColor("#2196F3")),
    processed(Color.parseColor("#4CAF50")),
    reversed(Color.parseColor("#9E9E9E")),
    cancelled(Color.parseColor("#9E9E9E")),
    failed(Color.parseColor("#F44336"))
}
