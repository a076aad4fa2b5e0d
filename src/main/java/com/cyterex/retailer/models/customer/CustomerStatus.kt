package com.cyterex.retailer.models.customer

import java.io.Serializable

/**
 * color is a "#RRGGBB" string for Color.parseColor.
 */
data class CustomerStatus(
    val value: String,
    val display: String,
    val color: String
) : Serializable
