package com.cyterex.retailer.enums.loan

/**
 * Sent to the loans list as name.lowercase().
 */
enum class InstallationTypeFilter {
    ANDROID_MOBILE,
    TV_LOCKER,
    IPHONE,
    NEW_DEVICE,
    OLD_DEVICE
}
