package com.cyterex.retailer.models.loan

data class MobileModelsData(
    val action: String?,
    val data: List<MobileModel>,
    val message: String,
    val status: String
)
