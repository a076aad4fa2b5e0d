/*
 * Holds compile-time strings shared across the app: the server base address, plus the API and
 * consent-form addresses built from it by templates, the fallback error text, status and action
 * values, the customer app's package name, and sign-in and push keys.
 */
package com.cyterex.retailer.utils

object Constants {
    const val BASE_URL = "https://portal.lendingapp.example"
    const val API_URL = "$BASE_URL/api/v1/retailer/"
    const val ERROR_MSG = "Something went wrong!"
    const val GOOGLE_WEB_CLIENT_ID = "YOUR_GOOGLE_WEB_CLIENT_ID"
    const val GOOGLE_TOKEN_NONCE = "cyterex_"
    const val STATUS_SUCCESS = "success"
    const val STATUS_FAILED = "failed"
    const val ACTION_VERIFY_AADHAAR = "verify_aadhaar"
    const val ACTION_UPDATE_BANK_DETAILS = "update_bank_details"

    const val CUSTOMER_APP_PACKAGE_NAME = "com.cyterex.customer"

    const val CONSENT_FORM_DOWNLOAD_LINK = "$BASE_URL/download-consent-form"

    const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

    const val API_KEY = "YOUR_API_KEY"
}
