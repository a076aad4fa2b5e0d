package com.cyterex.retailer.stubs.backend

import com.cyterex.retailer.enums.loan.EMandateSubscriptionStatus
import com.cyterex.retailer.enums.loan.InstallationType
import com.cyterex.retailer.enums.loan.InstallmentSettlementStatus
import com.cyterex.retailer.enums.loan.LoanStatus
import com.cyterex.retailer.models.loan.Loan
import com.cyterex.retailer.models.loan.NextEmiStatus
import com.cyterex.retailer.models.loan.installments.InstallmentSettlementAccount
import com.cyterex.retailer.models.loan.installments.InstallmentTransaction
import com.cyterex.retailer.models.loan.installments.LoanInstallment
import com.cyterex.retailer.stubs.backend.Backend.Companion.fail
import com.cyterex.retailer.stubs.backend.Backend.Companion.ok
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * LoanApiService: loans with their instalment schedules, payments (transactions), e-mandate
 * subscriptions and auto-collections. A loan uses one key of its type from the retailer.
 */
class Loans {
    class Payment(val id: Int, val amount: Int, val date: LocalDate, val method: String?, val remarks: String?) {
        val at: LocalDateTime = LocalDateTime.now()
    }

    class Instalment(val id: Int, val loanId: Int, val number: Int, var date: LocalDate, var emi: Int, var auto: Boolean) {
        val payments = mutableListOf<Payment>()
        val paid get() = payments.sumOf { it.amount }
        val isPaid get() = paid >= emi
        var settlement: InstallmentSettlementStatus? = null
        var settledAt: LocalDateTime? = null
    }

    class Loan(val id: Int, val retailerId: Int, val customerId: Int, var type: InstallationType, var form: Map<String, String?>) {
        var status = LoanStatus.Pending
        var rejectReason: String? = null
        val createdAt: LocalDateTime = LocalDateTime.now()
        var approvedAt: LocalDateTime? = null
        /** Set when the customer's device app is activated (enrolment); the device areas set it. */
        var appActivatedAt: LocalDateTime? = null
        /** Brand, model and Android version, as the device's activation report gives them. */
        var device: Map<String, String?> = emptyMap()
        var profileActivated = false
        var activationLock = false
        /** URLs of the uploaded bill and signatures (kept by store.images). */
        var bill: String? = null
        var retailerSignature: String? = null
        var customerSignature: String? = null
        var subscriptionId: String? = null
        var subscriptionStatus: EMandateSubscriptionStatus? = null
        var foreclosure: Map<String, String?>? = null
        val schedule = mutableListOf<Instalment>()
        fun field(name: String) = form[name]?.takeIf { it.isNotBlank() }
        fun amount(name: String) = field(name)?.toDoubleOrNull()?.toInt() ?: 0
        val emandate get() = form["is_emandate_enabled"] == "true"
        val loanAmount get() = amount("loan_amount")
        val paid get() = schedule.sumOf { it.paid }
        fun overdue(today: LocalDate = LocalDate.now()) = status == LoanStatus.Active && schedule.any { !it.isPaid && it.date < today }
    }

    val loans = mutableListOf<Loan>()
    private var nextId = 1
    fun newId() = nextId++
    fun find(retailer: Store.Retailer, id: Int) = loans.firstOrNull { it.id == id && it.retailerId == retailer.id }
    fun instalment(id: Int) = loans.flatMap { it.schedule }.firstOrNull { it.id == id }
}

val Store.loans get() = part("loans") { Loans() }

/** Adds an approved customer of the retailer that loans can be made for (for tests and other areas). */
fun Store.addLoanCustomer(name: String, mobile: String, retailer: Store.Retailer = retailers.first()): CustomerRecord =
    addCustomer(retailer, name, mobile, approved = true)

private val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy")
internal val SHOWN: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)
internal val STAMP: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.US)

private val FORM = listOf("mobile_brand", "mobile_model", "mobile_price", "processing_fees", "interest_rate", "down_payment",
    "imei_number_1", "imei_number_2", "serial_number", "loan_amount", "description", "installments", "frequency_of_collection",
    "financier", "financier_loan_id", "emi_start_date", "autolock_device", "is_emandate_enabled", "emandate_retailer_commission")

/** The retailer's key count for a loan type. */
private fun Store.Retailer.keysOf(type: InstallationType) = when (type) {
    InstallationType.TV_LOCKER -> tv_locker_keys
    InstallationType.IPHONE -> iphone_keys
    else -> keys
}

private fun Store.Retailer.addKeys(type: InstallationType, n: Int) = when (type) {
    InstallationType.TV_LOCKER -> tv_locker_keys += n
    InstallationType.IPHONE -> iphone_keys += n
    else -> keys += n
}

/** (Re)builds the schedule: the loan amount split into equal EMIs (the last takes the remainder). */
private fun Loans.schedule(loan: Loans.Loan) {
    loan.schedule.clear()
    val n = loan.amount("installments")
    val start = loan.field("emi_start_date")?.let { LocalDate.parse(it, DAY) } ?: return
    val emi = loan.loanAmount / n
    for (i in 0 until n) {
        val date = when (loan.field("frequency_of_collection")?.lowercase()) {
            "daily" -> start.plusDays(i.toLong())
            "weekly" -> start.plusWeeks(i.toLong())
            "yearly" -> start.plusYears(i.toLong())
            else -> start.plusMonths(i.toLong())
        }
        val amount = if (i == n - 1) loan.loanAmount - emi * (n - 1) else emi
        loan.schedule += Loans.Instalment(newId(), loan.id, i + 1, date, amount, loan.emandate)
    }
}

fun Backend.loanRoutes() {
    val loans = store.loans
    fun customer(id: Int): CustomerRecord = store.customers.list.firstOrNull { it.id == id } ?: throw Backend.HttpError(404, "no customer $id")
    store.customers.activeLoans = { c -> loans.loans.count { it.customerId == c.id && it.status == LoanStatus.Active } }
    fun loanOf(r: Backend.Request) = loans.find(r.retailer, r.int("loan_id")) ?: throw Backend.HttpError(404, "no loan")
    fun brands(key: String) = data.getAsJsonArray(key).map { it.asJsonObject }

    get("mobile-brands") { ok("Brands", brands("mobile_brands").map { mapOf("id" to it["id"].asInt, "name" to it["name"].asString) }) }
    get("tv-brands") { ok("Brands", brands("tv_brands").map { mapOf("id" to it["id"].asInt, "name" to it["name"].asString) }) }
    get("mobile-brands/{brand_id}/models") { r -> ok("Models", brands("mobile_brands").first { it["id"].asInt == r.int("brand_id") }["models"].asJsonArray.map { mapOf("name" to it.asString) }) }
    get("tv-brands/{brand_id}/models") { r -> ok("Models", brands("tv_brands").first { it["id"].asInt == r.int("brand_id") }["models"].asJsonArray.map { mapOf("name" to it.asString) }) }
    get("terms-conditions") { ok("Terms", mapOf("terms" to data.get("terms").asString)) }

    get("loan-configuration") { r ->
        val settings = data.getAsJsonObject("settings")
        val loan = r["loan_id"]?.let { loans.find(r.retailer, it.toInt()) }
        ok("Configuration", mapOf("admin_emandate_commission" to settings.get("admin_emandate_commission").asFloat,
            "android_keys" to r.retailer.keys, "tv_locker_keys" to r.retailer.tv_locker_keys, "iphone_keys" to r.retailer.iphone_keys,
            "emandate_service_enabled" to settings.get("emandate_service_enabled").asBoolean, "is_emandate_enabled" to loan?.emandate,
            "retailer_emandate_commission" to settings.get("retailer_emandate_commission").asFloat))
    }

    fun checkForm(r: Backend.Request): String? {
        val n = r["installments"]?.takeIf { it.isNotBlank() }
        if (n != null && (n.toIntOrNull() ?: 0) <= 0) return "Number of EMIs is not valid"
        if (n != null && r["emi_start_date"].let { it == null || runCatching { LocalDate.parse(it, DAY) }.isFailure }) return "First EMI date is not valid"
        if ((r["loan_amount"]?.toDoubleOrNull() ?: -1.0) < 0) return "Loan amount is not valid"
        return null
    }

    post("loans") { r ->
        val customer = store.customers.of(r.retailer, r.int("customer_id")) ?: return@post fail("Customer not found")
        val type = InstallationType.fromValue(r.str("installation_on"))
        checkForm(r)?.let { return@post fail(it) }
        if (r.retailer.keysOf(type) <= 0) return@post fail("You have no keys left for this device type. Please request keys.")
        val loan = addLoan(r.retailer, customer.id, type, FORM.associateWith { r[it] })
        loan.retailerSignature = r.files["retailer_digital_signature"]?.let { store.images.keep("retailer_signature", it) }
        loan.customerSignature = r.files["customer_digital_signature"]?.let { store.images.keep("customer_signature", it) }
        ok("Loan created successfully", mapOf("loan_id" to loan.id))
    }

    post("loans/{loan_id}/update") { r ->
        val loan = loanOf(r)
        checkForm(r)?.let { return@post fail(it) }
        val type = InstallationType.fromValue(r.str("installation_on"))
        if (type.keysKind() != loan.type.keysKind()) {
            if (r.retailer.keysOf(type) <= 0) return@post fail("You have no keys left for this device type. Please request keys.")
            r.retailer.addKeys(type, -1); r.retailer.addKeys(loan.type, 1)
        }
        val scheduleChanged = listOf("loan_amount", "installments", "frequency_of_collection", "emi_start_date", "is_emandate_enabled").any { loan.form[it] != r[it] }
        if (scheduleChanged && loan.schedule.any { it.payments.isNotEmpty() }) return@post fail("The schedule cannot change once an instalment is paid")
        loan.type = type
        loan.form = FORM.associateWith { r[it] }
        if (scheduleChanged) loans.schedule(loan)
        if (loan.status == LoanStatus.Rejected) loan.status = LoanStatus.Pending
        ok("Loan updated successfully", mapOf("loan_id" to loan.id))
    }

    get("loans") { r ->
        val today = LocalDate.now()
        val page = r["page"]?.toInt() ?: 1
        val date = r["date"]?.takeIf { it.isNotBlank() }?.let { LocalDate.parse(it, DAY) }
        val search = r["search"]?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
        val list = loans.loans.filter { it.retailerId == r.retailer.id }.reversed().filter { l ->
            val c = customer(l.customerId)
            val unpaid = l.schedule.filter { !it.isPaid }
            val matchesStatus = when (r.str("status")) {
                "today_activated" -> l.appActivatedAt?.toLocalDate() == today
                "upcoming_emi" -> l.status == LoanStatus.Active && unpaid.any { it.date >= today && (date == null || it.date == date) }
                "overdue_emi", "devices_at_risk" -> l.status == LoanStatus.Active && unpaid.any { it.date < today && (date == null || it.date == date) }
                "emandate_enabled" -> l.emandate
                "active" -> l.status == LoanStatus.Active
                "pending" -> l.status == LoanStatus.Pending
                "closed", "deactivated_devices" -> l.status == LoanStatus.Closed
                "active_devices" -> l.status == LoanStatus.Active && l.appActivatedAt != null
                "not_active_devices" -> l.status == LoanStatus.Active && l.appActivatedAt == null
                "locked_devices" -> l.status == LoanStatus.Active && store.devices.isLocked(l.id)
                else -> true
            }
            val dateOk = date == null || r.str("status") in setOf("upcoming_emi", "overdue_emi", "devices_at_risk") || l.createdAt.toLocalDate() == date
            val typeOk = when (r["installation_type"]) {
                "android_mobile" -> l.type == InstallationType.NEW_DEVICE || l.type == InstallationType.OLD_DEVICE
                null, "" -> true
                else -> l.type.value == r["installation_type"]
            }
            val searchOk = search == null || listOfNotNull(c.name, c.mobile, l.field("imei_number_1"), l.field("imei_number_2"),
                l.field("serial_number"), l.id.toString()).any { search in it.lowercase() }
            matchesStatus && dateOk && typeOk && searchOk && (r["customer_id"] == null || r.int("customer_id") == l.customerId)
        }
        ok("Loans", mapOf("data" to list.drop((page - 1) * PAGE).take(PAGE).map { model(it) }))
    }

    get("loans/{loan_id}") { r -> ok("Loan", model(loanOf(r))) }

    post("loans/{loan_id}/approve") { r ->
        val loan = loanOf(r)
        if (loan.status != LoanStatus.Pending) return@post fail("Only a pending loan can be approved")
        loan.status = LoanStatus.Active; loan.approvedAt = LocalDateTime.now()
        ok("Loan approved successfully")
    }

    post("loans/{loan_id}/reject") { r ->
        val loan = loanOf(r)
        if (loan.status != LoanStatus.Pending) return@post fail("Only a pending loan can be rejected")
        if (r.str("reject_reason").isBlank()) return@post fail("Reject reason is required")
        loan.status = LoanStatus.Rejected; loan.rejectReason = r["reject_reason"]
        r.retailer.addKeys(loan.type, 1)
        ok("Loan rejected")
    }

    post("loans/{loan_id}/bill") { r ->
        val loan = loanOf(r)
        loan.bill = store.images.keep("loan_bill", r.files.values.firstOrNull() ?: return@post fail("Bill file is required"))
        ok("Bill uploaded successfully")
    }

    get("loans/{loan_id}/agreement") { r -> ok("Agreement", mapOf("download_url" to "http://127.0.0.1/agreements/loan-${loanOf(r).id}.pdf")) }

    post("loans/{loan_id}/emandate/subscribe") { r ->
        val loan = loanOf(r)
        if (!loan.emandate) return@post fail("E-mandate is not enabled for this loan")
        if (r.retailer.bank_account_no.isNullOrBlank()) return@post fail("Please update your bank details first", "update_bank_details")
        loan.subscriptionId = "sub_${loan.id}_${loans.newId()}"; loan.subscriptionStatus = EMandateSubscriptionStatus.created
        ok("E-mandate link created")
    }

    post("loans/{loan_id}/emandate/cancel") { r ->
        val loan = loanOf(r)
        if (loan.subscriptionId == null) return@post fail("No e-mandate subscription")
        loan.subscriptionId = null; loan.subscriptionStatus = EMandateSubscriptionStatus.cancelled
        ok("E-mandate cancelled")
    }

    post("loans/{loan_id}/iphone/activate-profile") { r ->
        val loan = loanOf(r)
        if (loan.type != InstallationType.IPHONE) return@post fail("Not an iPhone loan")
        loan.profileActivated = true
        ok("Profile activation sent")
    }

    post("loans/{loan_id}/iphone/activation-lock") { r ->
        val loan = loanOf(r)
        if (loan.type != InstallationType.IPHONE) return@post fail("Not an iPhone loan")
        if (loan.appActivatedAt == null) return@post fail("The iPhone is not enrolled yet")
        loan.activationLock = true
        ok("Activation Lock enabled")
    }

    post("loans/{loan_id}/foreclose") { r ->
        val loan = loanOf(r)
        if (r.str("password") != r.retailer.password) return@post fail("Incorrect password")
        if (loan.status != LoanStatus.Active) return@post fail("Only an active loan can be foreclosed")
        for (i in loan.schedule.filter { !it.isPaid }) i.payments += Loans.Payment(loans.newId(), i.emi - i.paid, LocalDate.now(), r["payment_method"], r["remarks"])
        loan.status = LoanStatus.Closed
        loan.foreclosure = mapOf("payment_method" to r["payment_method"], "remarks" to r["remarks"])
        ok("Loan foreclosed successfully")
    }

    get("loans/{loan_id}/installments") { r -> ok("Installments", loanOf(r).schedule.map { instalment(it, r.retailer, false) }) }

    post("loans/{loan_id}/installments") { r ->
        val loan = loanOf(r)
        val amount = r["amount_paid"]?.toDoubleOrNull()?.toInt() ?: 0
        if (amount <= 0) return@post fail("Amount paid must be more than 0")
        if (loan.status != LoanStatus.Active) return@post fail("Payments can be recorded on an active loan only")
        val date = runCatching { LocalDate.parse(r.str("payment_date"), DAY) }.getOrNull() ?: return@post fail("Payment date is not valid")
        val inst = loan.schedule.firstOrNull { it.date == date } ?: return@post fail("No instalment on that date")
        if (inst.isPaid) return@post fail("This instalment is already paid")
        if (amount > inst.emi - inst.paid) return@post fail("Amount paid is more than the pending amount ${inst.emi - inst.paid}")
        inst.payments += Loans.Payment(loans.newId(), amount, LocalDate.now(), r["payment_method"], r["remarks"])
        if (loan.schedule.all { it.isPaid }) loan.status = LoanStatus.Closed
        ok("Installment recorded successfully")
    }

    /** One payment removed (by its id); its instalment is unpaid or part-paid again. */
    fun removePayment(r: Backend.Request, id: Int): Any {
        val inst = loans.loans.filter { it.retailerId == r.retailer.id }.flatMap { it.schedule }.firstOrNull { i -> i.payments.any { it.id == id } }
            ?: return fail("No such transaction")
        inst.payments.removeIf { it.id == id }
        loans.loans.first { it.id == inst.loanId }.let { if (it.status == LoanStatus.Closed && it.foreclosure == null) it.status = LoanStatus.Active }
        return ok("Transaction deleted successfully")
    }

    delete("installments/{installment_id}") { r -> removePayment(r, r.int("installment_id")) }

    post("installments/mark-unpaid") { r ->
        r["loan_collection_id"]?.let { return@post removePayment(r, it.toInt()) }
        val loan = loanOf(r)
        val date = runCatching { LocalDate.parse(r.str("payment_date"), DAY) }.getOrNull() ?: return@post fail("Payment date is not valid")
        val inst = loan.schedule.firstOrNull { it.date == date && it.payments.isNotEmpty() } ?: return@post fail("No paid instalment on that date")
        inst.payments.clear()
        if (loan.status == LoanStatus.Closed && loan.foreclosure == null) loan.status = LoanStatus.Active
        ok("Installment marked as unpaid")
    }

    get("installments/{installment_id}") { r ->
        val inst = loans.instalment(r.int("installment_id"))?.takeIf { loans.find(r.retailer, it.loanId) != null } ?: return@get fail("No such instalment")
        ok("Installment", instalment(inst, r.retailer, true))
    }

    get("auto-collection-installments") { r ->
        val page = r["page"]?.toInt() ?: 1
        val search = r["search"]?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
        val list = loans.loans.filter { it.retailerId == r.retailer.id }.flatMap { l -> l.schedule.filter { it.auto && it.settlement != null }.map { l to it } }
            .filter { (l, i) ->
                val c = customer(l.customerId)
                (r.str("status") == "all" || i.settlement?.name == r["status"]) &&
                    (search == null || listOf(c.name, c.mobile, l.id.toString(), i.id.toString()).any { search in it.lowercase() })
            }.sortedByDescending { it.second.settledAt }
        ok("Auto-collections", mapOf("data" to list.drop((page - 1) * PAGE).take(PAGE).map { instalment(it.second, r.retailer, true) }))
    }
}

private const val PAGE = 10

/** Stores a loan of the retailer (using one key of its type) with its schedule built from the form. */
fun Backend.addLoan(retailer: Store.Retailer, customerId: Int, type: InstallationType, form: Map<String, String?>): Loans.Loan {
    retailer.addKeys(type, -1)
    return Loans.Loan(store.loans.newId(), retailer.id, customerId, type, form).also { store.loans.loans += it; store.loans.schedule(it) }
}

private fun InstallationType.keysKind() = if (this == InstallationType.OLD_DEVICE) InstallationType.NEW_DEVICE else this

/**
 * The bank's e-mandate debit of an instalment (what the payment gateway reports): the EMI is paid
 * and its settlement to the retailer starts as pending.
 */
fun Backend.autoCollect(instalment: Loans.Instalment, settlement: InstallmentSettlementStatus = InstallmentSettlementStatus.pending) {
    instalment.payments += Loans.Payment(store.loans.newId(), instalment.emi - instalment.paid, LocalDate.now(), "E-Mandate", "Auto debit")
    instalment.settlement = settlement
    instalment.settledAt = LocalDateTime.now()
}

/** A loan as the app's Loan model. */
fun Backend.model(l: Loans.Loan): Loan {
    val today = LocalDate.now()
    val next = l.schedule.firstOrNull { !it.isPaid }?.takeIf { l.status == LoanStatus.Active }
    val days = next?.let { ChronoUnit.DAYS.between(today, it.date).toInt() }
    return Loan(
        "http://127.0.0.1/agreements/loan-${l.id}.pdf", l.createdAt.format(STAMP),
        store.customers.model(store.customers.list.first { it.id == l.customerId }), l.customerId,
        l.field("description"), l.field("down_payment") ?: "0", (l.schedule.firstOrNull()?.emi ?: 0).toString(),
        l.schedule.lastOrNull()?.date?.format(DAY) ?: "", l.schedule.firstOrNull()?.date?.format(DAY) ?: "",
        l.field("frequency_of_collection") ?: "", l.field("financier"), l.field("financier_loan_id"), l.id, l.field("imei_number_1"), l.field("imei_number_2"),
        l.field("serial_number"), l.schedule.size, l.schedule.count { it.isPaid }, if (l.status == LoanStatus.Pending) 0 else 1,
        l.field("interest_rate")?.toDoubleOrNull() ?: 0.0, l.loanAmount.toString(), if (l.approvedAt != null) 1 else 0,
        l.approvedAt?.format(STAMP) ?: "", l.field("mobile_brand") ?: "", l.field("mobile_model") ?: "", l.field("mobile_price") ?: "0",
        l.field("processing_fees") ?: "0", l.paid.toString(), (l.loanAmount - l.paid).toString(), l.rejectReason, l.status,
        l.status == LoanStatus.Pending, l.status == LoanStatus.Active, l.appActivatedAt != null, l.activationLock,
        l.retailerSignature, l.customerSignature, l.createdAt.format(STAMP),
        next?.let { NextEmiStatus(it.date.format(SHOWN), days!!, if (days < 0) "#F44336" else if (days <= 3) "#FF9800" else "#4CAF50") },
        store.devices.isLocked(l.id), l.emandate, l.schedule.isNotEmpty(), l.form["autolock_device"] == "true", l.type,
        l.bill, store.devices.phoneNumber(l.id), l.device["brand"], l.device["model"], l.device["android_version"],
        l.appActivatedAt?.format(STAMP), l.subscriptionId, l.subscriptionId?.let { l.schedule.count { !it.isPaid } },
        l.subscriptionStatus, l.subscriptionId?.let { "http://127.0.0.1/emandate/$it" }
    )
}

/**
 * An instalment as the app's LoanInstallment model; details carry the loan and the payout account.
 * A payout that has not started (no auto-collection yet, or none at all) is pending; the admin's
 * e-mandate charge is the settings' admin_emandate_commission (a percentage).
 */
private fun Backend.instalment(i: Loans.Instalment, retailer: Store.Retailer, details: Boolean): LoanInstallment {
    val loan = store.loans.loans.first { it.id == i.loanId }
    val last = i.payments.lastOrNull()
    val settlement = i.settlement ?: InstallmentSettlementStatus.pending
    val charge = i.emi * data.getAsJsonObject("settings").get("admin_emandate_commission").asDouble / 100
    val account = if (settlement == InstallmentSettlementStatus.processed) InstallmentSettlementAccount(charge, i.emi - charge,
        retailer.bank_account_holder_name ?: "", retailer.bank_account_no ?: "", retailer.ifsc_code ?: "", "pout_${i.id}") else null
    return LoanInstallment(i.paid, i.emi, i.emi - i.paid, i.date.format(DAY), i.loanId, i.id, i.number, last?.method, last?.remarks,
        if (i.isPaid) "Paid" else "Pending", i.settlement != null, i.auto, account, settlement,
        "Settlement ${settlement.name}", i.settledAt?.format(STAMP), if (details) model(loan) else null,
        ArrayList(i.payments.map {
            InstallmentTransaction(it.amount, it.at.toString(), i.loanId, it.at.format(STAMP), it.id, it.date.format(DAY), it.method, it.remarks,
                null, it.at.toString())
        }))
}
