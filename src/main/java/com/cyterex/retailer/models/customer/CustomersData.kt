package com.cyterex.retailer.models.customer

/**
 * One page of the customers list, as CustomerApiService.getAllCustomers returns it.
 */
data class CustomersData(
    val action: String?,
    val data: Page,
    val message: String,
    val status: String
) {
    data class Page(
        val data: List<Customer>
    )
}
