/*
 * Wraps a single User record with a status, message and optional action.
 */
package com.cyterex.retailer.models.user

data class UserData(
    val action: String?,
    val data: User,
    val message: String,
    val status: String
)
