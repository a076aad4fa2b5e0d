package com.cyterex.retailer.models

/**
 * Status/message envelope shared by calls whose data nobody reads. access_token is set only by
 * the login response.
 */
data class BaseResponse(
    val action: String?,
    val access_token: String?,
    val message: String,
    val status: String
)
