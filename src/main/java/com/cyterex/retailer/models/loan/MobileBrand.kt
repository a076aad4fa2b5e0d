package com.cyterex.retailer.models.loan

data class MobileBrand(
    val id: Int,
    val name: String
)
