package com.cyterex.retailer.stubs.backend

import com.cyterex.retailer.enums.loan.InstallationType
import com.cyterex.retailer.enums.loan.LoanStatus
import com.cyterex.retailer.enums.user.NotificationsType
import com.cyterex.retailer.models.key_requests.KeyRequest
import com.cyterex.retailer.models.key_requests.KeysHistory
import com.cyterex.retailer.stubs.backend.Backend.Companion.fail
import com.cyterex.retailer.stubs.backend.Backend.Companion.ok
import java.time.LocalDateTime

/**
 * Key (licence) requests and the keys credited to retailers. A request waits until the admin
 * (here: a test or `approve`) grants it; granting adds to the retailer's key count of its type.
 */
class KeyRequests {
    class Request(val id: Int, val retailerId: Int, val keys: Int, val type: String) {
        var status = "Pending"
        var remarks: String? = null
        val at: LocalDateTime = LocalDateTime.now()
    }
    class Credit(val retailerId: Int, val keys: Int, val type: String, val description: String, val at: LocalDateTime = LocalDateTime.now())
    val requests = mutableListOf<Request>()
    val credits = mutableListOf<Credit>()
}
val Store.keyRequests get() = part("key_requests") { KeyRequests() }

/** The key types as the app names them (RequestKeysDialog's dropdown). */
private const val ANDROID = "Android Mobile"

private fun typeName(type: InstallationType) = when (type) {
    InstallationType.TV_LOCKER -> "TV"; InstallationType.IPHONE -> "iPhone"; else -> ANDROID
}

/** Adds [keys] keys of [type] ("Android Mobile", "TV", "iPhone") to the retailer's count and history. */
fun Store.grantKeys(retailer: Store.Retailer, keys: Int, type: String, description: String) {
    when (type) { "TV" -> retailer.tv_locker_keys += keys; "iPhone" -> retailer.iphone_keys += keys; else -> retailer.keys += keys }
    keyRequests.credits += KeyRequests.Credit(retailer.id, keys, type, description)
}

/** The admin's decision on a pending request: approval grants its keys; the retailer is notified either way. */
fun Store.decideKeyRequest(id: Int, approve: Boolean, remarks: String? = null) {
    val request = keyRequests.requests.first { it.id == id && it.status == "Pending" }
    val retailer = retailers.first { it.id == request.retailerId }
    request.status = if (approve) "Approved" else "Rejected"
    request.remarks = remarks
    if (approve) grantKeys(retailer, request.keys, request.type, "Key request #$id approved")
    notifications.add(retailer, NotificationsType.notification, "Key request ${request.status.lowercase()}",
        "Your request #$id for ${request.keys} ${request.type} keys was ${request.status.lowercase()}" + (remarks?.let { ": $it" } ?: "."))
}

/** KeyRequestsApiService. */
fun Backend.keyRequestRoutes() {
    post("key-requests") { r ->
        val keys = r.str("keys").toIntOrNull()
        val settings = data.getAsJsonObject("settings")
        val allowed = listOfNotNull(ANDROID, "TV".takeIf { settings.get("is_tv_locker_system_enabled").asBoolean },
            "iPhone".takeIf { settings.get("is_iphone_system_enabled").asBoolean })
        when {
            keys == null || keys <= 0 -> fail("Enter the number of keys you need")
            r.str("key_type") !in allowed -> fail("Invalid key type")
            else -> {
                store.keyRequests.requests += KeyRequests.Request(store.keyRequests.requests.size + 1, r.retailer.id, keys, r.str("key_type"))
                ok("Key request submitted successfully")
            }
        }
    }
    get("key-requests") { r ->
        ok("Key requests", store.keyRequests.requests.filter { it.retailerId == r.retailer.id }.reversed().map {
            KeyRequest(it.id, it.keys, it.type, it.status, it.remarks, it.at.format(STAMP))
        })
    }
    get("keys-history") { r ->
        // Credits are the keys granted; each loan used one key of its type, given back if it was rejected.
        val entries = store.keyRequests.credits.filter { it.retailerId == r.retailer.id }
            .map { Triple(it.at, "credit", Triple(it.keys, it.type, it.description)) } +
            store.loans.loans.filter { it.retailerId == r.retailer.id }.flatMap { loan ->
                listOfNotNull(Triple(loan.createdAt, "debit", Triple(1, typeName(loan.type), "Used for loan #${loan.id}")),
                    if (loan.status == LoanStatus.Rejected) Triple(loan.createdAt, "credit",
                        Triple(1, typeName(loan.type), "Returned: loan #${loan.id} rejected")) else null)
            }
        ok("Keys history", entries.sortedByDescending { it.first }.mapIndexed { i, (at, kind, e) ->
            KeysHistory(i + 1, e.first, e.second, kind, e.third, at.format(STAMP))
        })
    }
}
