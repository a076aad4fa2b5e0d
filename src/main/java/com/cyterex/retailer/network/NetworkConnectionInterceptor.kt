/*
 * Checks connectivity, then adds API key and access-token headers to each outgoing request before
 * sending it on. A 401 reply logs the user out. Connectivity is judged from the active network's
 * transports.
 */
package com.cyterex.retailer.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.cyterex.retailer.db.UserDetails
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor @Inject constructor(@ApplicationContext private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Fails before any network use. Because this is an IOException, it surfaces as an ordinary
        // call failure.
        if (!isInternetAvailable())
            throw NoInternetException("No Internet Connection!")

        // Customise the request
        val builder = chain.request().newBuilder()
        builder.header("X-API-KEY", "YOUR_API_KEY")
        val accessToken = UserDetails.accessToken
        // The token header is added only when a token is stored.
        accessToken?.let {
            builder.header("X-ACCESS-TOKEN", it)
        }
        val response = chain.proceed(builder.build())

        // Customise or process the response
        if (response.code == 401)
            // Logout gets the server's status message, and the 401 response is still returned to
            // the caller.
            UserDetails.logout(context, response.message)

        return response
    }

    private fun isInternetAvailable(): Boolean {
        // Stays false when there is no active network or its capabilities are unavailable.
        var isAvailable = false
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)?.let {
                isAvailable = it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        }
        return isAvailable
    }

}
