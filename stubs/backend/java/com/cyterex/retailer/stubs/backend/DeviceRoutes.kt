package com.cyterex.retailer.stubs.backend

import com.cyterex.retailer.stubs.backend.Backend.Companion.fail
import com.cyterex.retailer.stubs.backend.Backend.Companion.ok
import com.google.gson.JsonArray
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

/**
 * DeviceApiService: the financed device of each loan (keyed by loan id). Commands are recorded with
 * their history (no device is driven); lock/unlock set the lock state, feature toggles are kept.
 * What the customer's device app reports (locations, contacts, numbers, SIM changes, command
 * results) arrives on the device-side routes at the end, authenticated by the device's own token.
 */
class Devices {
    class Command(val id: Int, val command: String, val state: Boolean?, val amount: String?) {
        var is_executed = false
        val created_at_formatted = now()
    }

    class Device(val loanId: Int) {
        var locked = false
        val features = linkedMapOf<String, Boolean>()
        val commands = mutableListOf<Command>()
        val locations = mutableListOf<Map<String, String>>()
        var contacts = listOf<Map<String, String?>>()
        val phoneNumbers = mutableListOf<Map<String, String?>>()
        val simChanges = mutableListOf<Map<String, String?>>()
        val unlockKeys = mutableListOf<String>()
        /** The device app's token (device-side calls) and the code its offline SMS texts carry. */
        val token = "dev-$loanId-" + Random.nextInt(100000, 999999)
        val smsCode = Random.nextInt(100000, 999999).toString()
    }

    val byLoan = linkedMapOf<Int, Device>()
    fun of(loanId: Int) = byLoan.getOrPut(loanId) { Device(loanId) }
    fun isLocked(loanId: Int) = byLoan[loanId]?.locked ?: false
    /** The number of the SIM the device last reported. */
    fun phoneNumber(loanId: Int) = byLoan[loanId]?.phoneNumbers?.lastOrNull()?.get("phone_number")

    companion object {
        /** Sent by a tap; "state" for the features, "amount" for the reminders. */
        val PLAIN = setOf("lock", "unlock", "reboot", "shut_down", "set_wallpaper", "remove_wallpaper",
            "remove_password", "alert_sound", "get_location", "get_contacts", "get_phone_number")
        val FEATURES = setOf("block_social_apps", "disable_calls", "disable_camera", "disable_usb_file_transfer",
            "hide_app", "disable_factory_reset", "lock_on_sim_remove", "network_on_off", "wifi_on_off", "location_on_off")
        val REMINDERS = setOf("emi_screen_reminder", "emi_audio_reminder")
        const val MAX_UNLOCK_KEYS = 50
        fun now(): String = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).format(Date())
    }
}

val Store.devices get() = part("devices") { Devices() }

fun Backend.deviceRoutes() {
    fun device(r: Backend.Request) =
        store.devices.of(store.loans.find(r.retailer, r.int("loan_id"))?.id ?: throw Backend.HttpError(404, "no loan"))

    get("loans/{loan_id}/device") { r ->
        val d = device(r)
        ok("Device info", mapOf("is_device_locked" to d.locked, "features" to d.features,
            "offline_lock_sms" to "LOCK ${d.smsCode}", "offline_unlock_sms" to "UNLOCK ${d.smsCode}",
            "offline_location_sms" to "LOCATION ${d.smsCode}"))
    }
    post("loans/{loan_id}/device/commands") { r ->
        val d = device(r)
        val command = r.str("command")
        val state = r["state"]?.toBooleanStrictOrNull()
        val amount = r["amount"]?.trim()
        when {
            command in Devices.FEATURES && state == null -> return@post fail("State is required")
            command in Devices.REMINDERS && (amount?.toDoubleOrNull() ?: 0.0) <= 0 -> return@post fail("Enter valid amount")
            command !in Devices.PLAIN && command !in Devices.FEATURES && command !in Devices.REMINDERS ->
                return@post fail("Unknown command")
        }
        when (command) {
            "lock" -> d.locked = true
            "unlock" -> d.locked = false
            in Devices.FEATURES -> d.features[command] = state!!
        }
        d.commands += Devices.Command(d.commands.size + 1, command, state, amount)
        ok("Command sent successfully")
    }
    get("loans/{loan_id}/device/commands") { r ->
        ok("Command history", device(r).commands.reversed().map {
            mapOf("id" to it.id, "command" to it.command, "is_executed" to it.is_executed,
                "created_at_formatted" to it.created_at_formatted)
        })
    }
    get("loans/{loan_id}/device/locations") { r -> ok("Locations", device(r).locations.reversed()) }
    get("loans/{loan_id}/device/contacts") { r -> ok("Contacts", device(r).contacts) }
    get("loans/{loan_id}/device/phone-numbers") { r -> ok("Phone numbers", device(r).phoneNumbers) }
    get("loans/{loan_id}/device/sim-changes") { r -> ok("SIM changes", device(r).simChanges.reversed()) }
    post("loans/{loan_id}/device/offline-unlock-keys") { r ->
        val d = device(r)
        if (d.unlockKeys.size >= Devices.MAX_UNLOCK_KEYS) return@post fail("You can generate a maximum of 50 offline unlock keys")
        val key = Random.nextLong(10_000_000, 99_999_999).toString()
        d.unlockKeys += key
        ok("Offline unlock key generated", mapOf("key" to key))
    }

    // The customer's device app: it sends its own token (device_token), not a retailer's.
    fun reporter(r: Backend.Request): Devices.Device {
        val d = store.devices.byLoan[r.int("loan_id")]
        if (d == null || d.token != r["device_token"]) throw Backend.HttpError(401, "Unauthorized device")
        return d
    }
    // The customer's app is running on the device: the loan's device counts as enrolled and active.
    post("device/{loan_id}/activated", auth = false) { r ->
        reporter(r)
        store.loans.loans.first { it.id == r.int("loan_id") }.apply {
            appActivatedAt = java.time.LocalDateTime.now()
            device = listOf("brand", "model", "android_version").associateWith { r[it] }
        }
        ok("Device activated")
    }
    post("device/{loan_id}/location", auth = false) { r ->
        reporter(r).locations += mapOf("latitude" to r.str("latitude"), "longitude" to r.str("longitude"),
            "created_at_formatted" to Devices.now())
        ok("Location saved")
    }
    // The whole contact list, as a JSON array of {name, phone_number}.
    post("device/{loan_id}/contacts", auth = false) { r ->
        reporter(r).contacts = gson.fromJson(r.str("contacts"), JsonArray::class.java).map {
            val c = it.asJsonObject
            mapOf("name" to c.get("name")?.takeUnless { n -> n.isJsonNull }?.asString, "phone_number" to c.get("phone_number").asString)
        }
        ok("Contacts saved")
    }
    // A SIM in the device: a new one is added to the numbers; with "changed" it is also a SIM change.
    post("device/{loan_id}/sim", auth = false) { r ->
        val d = reporter(r)
        val sim = mapOf("phone_number" to r["phone_number"], "sim_operator" to r["sim_operator"])
        if (d.phoneNumbers.none { it["phone_number"] == sim["phone_number"] }) d.phoneNumbers += sim
        if (r["changed"] == "true") d.simChanges += sim + ("created_at_formatted" to Devices.now())
        ok("SIM saved")
    }
    post("device/{loan_id}/commands/{command_id}/executed", auth = false) { r ->
        val command = reporter(r).commands.find { it.id == r.int("command_id") } ?: return@post fail("Unknown command")
        command.is_executed = true
        ok("Command result saved")
    }
}
