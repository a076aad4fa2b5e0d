package com.cyterex.retailer.models.loan

import java.io.Serializable

/**
 * color is a "#RRGGBB" string for Color.parseColor.
 */
data class NextEmiStatus(
    val date: String,
    val count: Int,
    val color: String
) : Serializable
