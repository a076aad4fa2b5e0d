package com.cyterex.retailer.models.customer

data class CustomerApprovalStatusData(
    val action: String?,
    val data: Data,
    val message: String,
    val status: String
) {
    data class Data(
        val show_approve_btn: Boolean,
        val approval_message: String?
    )
}
