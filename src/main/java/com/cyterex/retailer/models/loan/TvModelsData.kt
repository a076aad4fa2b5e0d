package com.cyterex.retailer.models.loan

data class TvModelsData(
    val action: String?,
    val data: List<TvModel>,
    val message: String,
    val status: String
)
