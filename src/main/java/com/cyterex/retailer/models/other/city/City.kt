package com.cyterex.retailer.models.other.city

data class City(
    val id: Int,
    val name: String,
    val state_id: Int
)
