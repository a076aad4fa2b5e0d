package com.cyterex.retailer.models.device

data class SimChangeHistoryData(
    val data: List<SimChange>,
    val message: String,
    val status: String,
)
