package com.cyterex.retailer.models.loan

data class TvBrand(
    val id: Int,
    val name: String
)
