package com.cyterex.retailer.enums.loan

/**
 * value is the wire form (API field, JSON value, Intent extra).
 */
enum class InstallationType(val value: String) {
    NEW_DEVICE("new_device"),
    OLD_DEVICE("old_device"),
    TV_LOCKER("tv_locker"),
    IPHONE("iphone");

    companion object {
        fun fromValue(value: String): InstallationType = entries.first { it.value == value }
    }
}
