package com.cyterex.retailer.models.frp

/**
 * data is null when no FRP e-mail is linked.
 */
data class FrpEmailData(
    val action: String?,
    val data: Data?,
    val message: String,
    val status: String
) {
    data class Data(
        val email: String,
        val name: String?,
        val photo: String?
    )
}
