/*
 * Four loan states, named in PascalCase unlike the lowercase status enums.
 */
package com.cyterex.retailer.enums.loan

enum class LoanStatus {
    Pending,
    Active,
    Closed,
    Rejected
}
