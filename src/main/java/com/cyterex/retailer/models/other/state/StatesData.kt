/*
 * Pairs a list of State records with action, message and status fields.
 */
package com.cyterex.retailer.models.other.state

data class StatesData(
    val action: Any,
    val data: List<State>,
    val message: String,
    val status: String
)
