package com.cyterex.retailer.models.device

data class CustomerContactsData(
    val data: List<CustomerContact>,
    val message: String,
    val status: String,
)
