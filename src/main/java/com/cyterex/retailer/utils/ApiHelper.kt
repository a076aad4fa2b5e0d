/*
 * Runs a suspend Retrofit call and reports its outcome through a LiveData of ApiResponse. Both
 * fetch functions post Loading first. They then test the parsed body with the caller's isSuccess
 * predicate and post either Success or an Error whose message is taken from the body. A missing
 * body or any thrown exception also becomes an Error. Every update uses postValue, so callers may
 * run on any dispatcher, but LiveData may merge a quick Loading and result into one update.
 */
package com.cyterex.retailer.utils

import androidx.lifecycle.MutableLiveData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.network.NoInternetException
import retrofit2.Response

object ApiHelper {

    /**
     * Only NoInternetException keeps its own message; every other exception type is reported with
     * the shared fallback text.
     */
    fun handleRetrofitException(e: Exception): String {
        return when(e) {
            is NoInternetException -> e.message!!
            else->Constants.ERROR_MSG
        }
    }

    suspend fun <T> fetchData(
        data: MutableLiveData<ApiResponse<T>>,
        apiCall: suspend () -> Response<T>,
        isSuccess: (T) -> Boolean,
        errorMessage: (T) -> String,
        onSuccess: ((T) -> Unit)? = null
    ) {
        data.postValue(ApiResponse.Loading())

        try {
            val response = apiCall()

            // Retrofit leaves body() null for non-2xx responses, so an HTTP error status gets the
            // fallback Error and never reaches errorMessage.
            response.body()?.let { body ->

                if (isSuccess(body)) {

                    // onSuccess runs before Success is posted, and if it throws, the catch below
                    // posts an Error instead.
                    onSuccess?.invoke(body)

                    data.postValue(ApiResponse.Success(body))

                } else {

                    data.postValue(
                        ApiResponse.Error(errorMessage(body))
                    )
                }

            } ?: data.postValue(
                ApiResponse.Error(Constants.ERROR_MSG)
            )

        } catch (e: Exception) {

            // This catch also covers exceptions thrown by the caller's isSuccess, errorMessage or
            // onSuccess lambdas.
            data.postValue(
                ApiResponse.Error(handleRetrofitException(e))
            )
        }
    }

    /**
     * When action is absent or returns null, the posted Error carries a null action.
     */
    suspend fun <T> fetchDataNullable(
        data: MutableLiveData<ApiResponse<T>>,
        apiCall: suspend () -> Response<T>,
        isSuccess: (T) -> Boolean,
        errorMessage: (T) -> String,
        action: ((T) -> String?)? = null,
        onSuccess: ((T) -> Unit)? = null
    ) {
        data.postValue(ApiResponse.Loading())

        try {
            val response = apiCall()

            response.body()?.let { body ->

                if (isSuccess(body)) {

                    onSuccess?.invoke(body)

                    data.postValue(ApiResponse.Success(body))

                } else {

                    // This is the same flow as fetchData, except that a failed body can also carry
                    // an action taken from the response.
                    data.postValue(
                        ApiResponse.Error(
                            errorMessage = errorMessage(body),
                            action = action?.invoke(body)
                        )
                    )
                }

            } ?: data.postValue(
                ApiResponse.Error(Constants.ERROR_MSG)
            )

        } catch (e: Exception) {

            data.postValue(
                ApiResponse.Error(handleRetrofitException(e))
            )
        }
    }
}
