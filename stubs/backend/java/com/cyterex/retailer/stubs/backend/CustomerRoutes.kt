package com.cyterex.retailer.stubs.backend

import com.cyterex.retailer.models.customer.Customer
import com.cyterex.retailer.models.customer.CustomerStatus
import com.cyterex.retailer.stubs.backend.Backend.Companion.fail
import com.cyterex.retailer.stubs.backend.Backend.Companion.ok
import kotlin.random.Random

/** A retailer's customer as the stand-in keeps it; documents are URLs of the files it received. */
class CustomerRecord(val id: Int, val retailerId: Int, var name: String, var mobile: String, var photo: String?) {
    var address: String? = null
    var state: String? = null
    var city: String? = null
    var otherInfo: String? = null
    var aadhaarNumber: String? = null
    var aadhaarFront: String? = null
    var aadhaarBack: String? = null
    var aadhaarVerified = false
    /** The OTP the stand-in "sent" for the Aadhaar KYC in progress (no SMS; a run reads it here). */
    var aadhaarOtp: String? = null
    var panNumber: String? = null
    var panPhoto: String? = null
    var passbookPhoto: String? = null
    var approved = false
    var rejectReason: String? = null
    /** The credit bureau's score for the customer: null until its answer comes (a run sets it). */
    var cibilScore: String? = null

    /** What still keeps the customer from approval; the documents tab marks address and passbook optional. */
    fun missing(): List<String> = listOfNotNull(
        "Aadhaar KYC".takeIf { !aadhaarVerified },
        "PAN KYC".takeIf { panNumber == null })

    /** The customer_status value CustomersFragment filters by. */
    fun status(): String = when {
        approved -> "approved"
        rejectReason != null -> "rejected"
        !aadhaarVerified -> "pending_aadhaar_kyc"
        panNumber == null -> "pending_pan_kyc"
        else -> "pending_approval"
    }
}

/** The customers area's state: every retailer's customers. */
class Customers {
    val list = mutableListOf<CustomerRecord>()
    /** Set by the loans area: the number of active loans a customer has. */
    var activeLoans: (CustomerRecord) -> Int = { 0 }
    /** The retailer's customer rules the app reads from each customer. */
    var kycMandatory = true
    var loanFormMandatory = true
    var digitalSignatureEnabled = true

    fun of(retailer: Store.Retailer, id: Int) = list.firstOrNull { it.id == id && it.retailerId == retailer.id }

    fun model(c: CustomerRecord): Customer {
        val (display, color) = STATUSES.getValue(c.status())
        return Customer(c.id, c.name, c.mobile, c.photo, c.address, c.state, c.city, c.otherInfo,
            listOf(c.address, c.city, c.state).filter { !it.isNullOrBlank() }.joinToString(", "),
            CustomerStatus(c.status(), display, color), c.rejectReason, activeLoans(c),
            c.aadhaarNumber.takeIf { c.aadhaarVerified }, c.aadhaarFront.takeIf { c.aadhaarVerified },
            c.aadhaarBack.takeIf { c.aadhaarVerified }, c.aadhaarVerified, c.panNumber, c.panPhoto, c.panNumber != null,
            c.passbookPhoto, c.cibilScore, kycMandatory, loanFormMandatory, digitalSignatureEnabled)
    }

    companion object {
        val STATUSES = mapOf(
            "pending_aadhaar_kyc" to ("Pending Aadhaar KYC" to "#F57C00"),
            "pending_pan_kyc" to ("Pending PAN KYC" to "#F57C00"),
            "pending_approval" to ("Pending approval" to "#1976D2"),
            "rejected" to ("Rejected" to "#D32F2F"),
            "approved" to ("Approved" to "#388E3C"))
        const val PAGE_SIZE = 20
    }
}

val Store.customers get() = part("customers") { Customers() }

/** Adds a customer for the retailer (for other areas and tests); approved: with complete, approved KYC. */
fun Store.addCustomer(retailer: Store.Retailer, name: String, mobile: String, approved: Boolean = false): CustomerRecord {
    val c = CustomerRecord((customers.list.maxOfOrNull { it.id } ?: 0) + 1, retailer.id, name, mobile, null)
    if (approved) c.apply {
        aadhaarNumber = "123412341234"; aadhaarVerified = true; panNumber = "ABCDE1234F"
        address = "1 Main Road"; this.approved = true
    }
    return c.also { customers.list += it }
}

private val PAN = Regex("[A-Z]{5}[0-9]{4}[A-Z]")

/** CustomerApiService: customers, their KYC and documents; OtherApiService's states and cities. */
fun Backend.customerRoutes() {
    val customers = store.customers
    fun customer(r: Backend.Request) = customers.of(r.retailer, r.int("customer_id"))
    fun mobileTaken(r: Backend.Request, mobile: String, except: Int) =
        customers.list.any { it.retailerId == r.retailer.id && it.mobile == mobile && it.id != except }

    get("customers") { r ->
        val status = r.str("status")
        val query = r.str("search").trim().lowercase()
        val page = customers.list.filter { c ->
            c.retailerId == r.retailer.id && (status == "all" || status.isEmpty() || c.status() == status) &&
                (query.isEmpty() || query in c.name.lowercase() || query in c.mobile || query == c.id.toString())
        }.sortedByDescending { it.id }.drop((r.int("page") - 1) * Customers.PAGE_SIZE).take(Customers.PAGE_SIZE)
        ok("Customers", mapOf("data" to page.map(customers::model)))
    }
    post("customers") { r ->
        val name = r.str("customer_name").trim()
        val mobile = r.str("customer_mobile")
        val photo = r.files["customer_photo"]
        when {
            name.isEmpty() -> fail("Customer name is required")
            !mobile.matches(Regex("[0-9]{10}")) -> fail("Customer mobile no must be 10 digits long")
            photo == null -> fail("Customer picture is required")
            mobileTaken(r, mobile, 0) -> fail("A customer with this mobile number already exists")
            else -> {
                val c = store.addCustomer(r.retailer, name, mobile)
                c.photo = store.images.keep("customer${c.id}_photo", photo)
                ok("Customer created successfully", customers.model(c))
            }
        }
    }
    post("customers/{customer_id}/update") { r ->
        val c = customer(r) ?: return@post fail("Customer not found")
        val mobile = r["customer_mobile"]
        when {
            r["customer_name"]?.isBlank() == true -> fail("Customer name is required")
            mobile != null && !mobile.matches(Regex("[0-9]{10}")) -> fail("Customer mobile no must be 10 digits long")
            mobile != null && mobileTaken(r, mobile, c.id) -> fail("A customer with this mobile number already exists")
            r["customer_address"]?.isBlank() == true -> fail("Customer address is required")
            else -> {
                r["customer_name"]?.let { c.name = it.trim() }
                mobile?.let { c.mobile = it }
                r["customer_address"]?.let { c.address = it }
                r["customer_state"]?.let { c.state = it }
                r["customer_city"]?.let { c.city = it }
                r["customer_other_info"]?.let { c.otherInfo = it }
                ok("Customer updated successfully", customers.model(c))
            }
        }
    }
    delete("customers/{customer_id}") { r ->
        val c = customer(r) ?: return@delete fail("Customer not found")
        if (customers.activeLoans(c) > 0) fail("A customer with active loans cannot be deleted")
        else { customers.list -= c; ok("Customer deleted successfully") }
    }
    get("customers/{customer_id}") { r ->
        customer(r)?.let { ok("Customer", customers.model(it)) } ?: fail("Customer not found")
    }
    post("customers/{customer_id}/aadhaar-kyc") { r ->
        val c = customer(r) ?: return@post fail("Customer not found")
        val front = r.files["aadhaar_card_front_photo"]
        val back = r.files["aadhaar_card_back_photo"]
        when {
            c.aadhaarVerified -> fail("Aadhaar KYC is already completed")
            !r.str("aadhaar_number").matches(Regex("[0-9]{12}")) -> fail("Aadhaar no. must be 12 digits long")
            front == null || back == null -> fail("Both Aadhaar images are required")
            else -> {
                c.aadhaarNumber = r.str("aadhaar_number")
                c.aadhaarFront = store.images.keep("customer${c.id}_aadhaar_front", front)
                c.aadhaarBack = store.images.keep("customer${c.id}_aadhaar_back", back)
                c.aadhaarOtp = "%06d".format(Random.nextInt(1_000_000))
                ok("OTP sent to the customer's Aadhaar-linked mobile number", extra = mapOf("action" to "verify_aadhaar"))
            }
        }
    }
    post("customers/{customer_id}/aadhaar-kyc/verify-otp") { r ->
        val c = customer(r) ?: return@post fail("Customer not found")
        when {
            c.aadhaarOtp == null -> fail("No Aadhaar OTP was sent for this customer")
            r.str("otp") != c.aadhaarOtp -> fail("Invalid OTP")
            else -> { c.aadhaarOtp = null; c.aadhaarVerified = true; ok("Aadhaar KYC completed") }
        }
    }
    post("customers/{customer_id}/pan-kyc") { r ->
        val c = customer(r) ?: return@post fail("Customer not found")
        val photo = r.files["pan_card_photo"]
        when {
            !r.str("pan_card_number").matches(PAN) -> fail("Invalid PAN number")
            photo == null -> fail("PAN card image is required")
            else -> {
                c.panNumber = r.str("pan_card_number")
                c.panPhoto = store.images.keep("customer${c.id}_pan", photo)
                ok("PAN KYC completed")
            }
        }
    }
    post("customers/{customer_id}/documents") { r ->
        val c = customer(r) ?: return@post fail("Customer not found")
        val photo = r.files["customer_photo"]
        val passbook = r.files["customer_passbook_photo"]
        if (photo == null && passbook == null) return@post fail("Select an image to update")
        photo?.let { c.photo = store.images.keep("customer${c.id}_photo", it) }
        passbook?.let { c.passbookPhoto = store.images.keep("customer${c.id}_passbook", it) }
        ok("Documents uploaded successfully")
    }
    get("customers/{customer_id}/approval-status") { r ->
        val c = customer(r) ?: return@get fail("Customer not found")
        val missing = c.missing()
        ok("Approval status", mapOf(
            "show_approve_btn" to (!c.approved && missing.isEmpty()),
            "approval_message" to when {
                c.approved -> "Customer approved"
                missing.isNotEmpty() -> "Still missing: " + missing.joinToString(", ")
                else -> "All documents are complete; the customer can be approved"
            }))
    }
    post("customers/{customer_id}/approve") { r ->
        val c = customer(r) ?: return@post fail("Customer not found")
        val missing = c.missing()
        when {
            c.approved -> fail("Customer is already approved")
            missing.isNotEmpty() -> fail("KYC is incomplete: " + missing.joinToString(", "))
            else -> { c.approved = true; c.rejectReason = null; ok("Customer approved successfully") }
        }
    }

    get("states") { ok("States", data.getAsJsonArray("states")) }
    get("states/{state_id}/cities") { r ->
        ok("Cities", data.getAsJsonArray("cities").filter { it.asJsonObject.get("state_id").asInt == r.int("state_id") })
    }
}
