package com.cyterex.retailer.models.loan

data class TvModel(
    val name: String
)
