package com.cyterex.retailer.models.home

data class Banner(
    val id: Int,
    val image: String,
    val url: String?
)
