package com.cyterex.retailer.models.loan

data class MobileModel(
    val name: String
)
