/*
 * Serves support and settings from the loaded data. Settings QR paths and video thumbnails are
 * turned into URLs by store.images. Support can also be read without auth through the guest route.
 * Feedback and broadcasts are kept in the in-memory Sent part.
 */
package com.cyterex.retailer.stubs.backend

import com.cyterex.retailer.stubs.backend.Backend.Companion.fail
import com.cyterex.retailer.stubs.backend.Backend.Companion.ok

/** OtherApiService: support contacts (data.json "support"), … */
fun Backend.otherRoutes() {
    get("support/guest", auth = false) { ok("Support", data.get("support")) }
    get("support") { ok("Support", data.get("support")) }
    get("settings") {
        // The QR images are the stand-in's own files (stubs/backend/qr), answered as absolute URLs.
        ok("Settings", data.getAsJsonObject("settings").deepCopy().apply {
            for (key in listOf("test_dpc_qr", "customer_app_qr", "customer_running_app_qr", "tv_locker_qr")) addProperty(key, store.images.url(get(key).asString))
        })
    }
    feedbackVideosAndBroadcasts()
}

/** What retailers sent: feedback texts and notifications broadcast to their customers. */
class Sent {
    class Feedback(val retailerId: Int, val text: String)
    class Broadcast(val retailerId: Int, val title: String, val description: String, val image: String?)
    val feedback = mutableListOf<Feedback>()
    val broadcasts = mutableListOf<Broadcast>()
}
val Store.sent get() = part("sent") { Sent() }

/** OtherApiService: feedback, installation videos (data.json "installation_videos"), notifications/send. */
private fun Backend.feedbackVideosAndBroadcasts() {
    post("feedback") { r ->
        if (r.str("feedback").isBlank()) return@post fail("Feedback is required")
        store.sent.feedback += Sent.Feedback(r.retailer.id, r.str("feedback"))
        ok("Thank you for your feedback")
    }
    get("installation-videos") {
        // The thumbnails are the stand-in's own files (stubs/backend/videos), answered as absolute URLs.
        ok("Installation videos", data.getAsJsonArray("installation_videos").deepCopy().apply {
            forEach { with(it.asJsonObject) { addProperty("thumbnail", store.images.url(get("thumbnail").asString)) } }
        })
    }
    post("notifications/send") { r ->
        when {
            !data.getAsJsonObject("settings").get("is_notification_sending_enabled").asBoolean ->
                fail("Sending notifications is not enabled for your account")
            r.str("title").isBlank() || r.str("description").isBlank() -> fail("Title and description are required")
            else -> {
                val image = r.files["attach_image"]?.let { store.images.keep("notification", it) }
                store.sent.broadcasts += Sent.Broadcast(r.retailer.id, r.str("title"), r.str("description"), image)
                ok("Notification sent to your customers")
            }
        }
    }
}
