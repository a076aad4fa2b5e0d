/*
 * Holds process-wide feature flags as plain mutable fields; each starts false and none is saved.
 */
package com.cyterex.retailer.db

object SessionData {
    var isIPhoneSystemEnabled = false
    var isTvLockerSystemEnabled = false
    var isEMandateServiceAvailable = false
    var isDigitalSignatureEnabled = false
    var showCreateLoanFormOnApprove = false
    var isLoanFormMandatory = false
}
