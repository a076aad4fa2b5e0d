/*
 * Wraps a call's outcome as success, loading or error, with optional data, message and action.
 */
package com.cyterex.retailer.network

sealed class ApiResponse<T>(val data: T? = null, val errorMessage: String? = "", val action: String? = null) {

    private var hasBeenHandled = false

    class Success<T>(data: T) : ApiResponse<T>(data)

    class Loading<T> : ApiResponse<T>(errorMessage = "")

    class Error<T>(errorMessage: String, action: String? = null) : ApiResponse<T>(errorMessage = errorMessage, action = action)

    /**
     * Returns the data only on the first call for this instance; every later call returns null, so
     * a result is consumed once.
     */
    fun getDataIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            data
        }
    }
}
