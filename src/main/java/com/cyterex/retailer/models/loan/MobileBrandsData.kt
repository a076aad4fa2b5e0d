package com.cyterex.retailer.models.loan

data class MobileBrandsData(
    val action: String?,
    val data: List<MobileBrand>,
    val message: String,
    val status: String
)
