/*
 * Holds one state record, tied to its country through country_id.
 */
package com.cyterex.retailer.models.other.state

data class State(
    val country_id: Int,
    val id: Int,
    val name: String
)
