package com.cyterex.retailer.models.other.city

data class CitiesData(
    val action: String?,
    val data: List<City>,
    val message: String,
    val status: String
)
