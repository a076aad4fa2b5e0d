/*
 * IOException subtype thrown when no usable network connection is found.
 */
package com.cyterex.retailer.network

import java.io.IOException

class NoInternetException(message: String) : IOException(message)
