package com.cyterex.retailer.models.loan

data class TvBrandsData(
    val action: String?,
    val data: List<TvBrand>,
    val message: String,
    val status: String
)
