package com.cyterex.retailer.enums.loan

/**
 * Chips of the auto-collection screen; sent to the API by name.
 */
enum class InstallmentSettlementStatusFilter {
    all,
    pending,
    processing,
    processed,
    reversed,
    failed
}
