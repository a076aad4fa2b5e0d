/*
 * Opens a single document step for one customer. getIntent writes the Customer and the step's
 * name; onCreate reads them back, titles the toolbar for the step and, on first creation only,
 * puts the matching fragment in fragContainer. The two KYC steps receive only the customer id,
 * while the upload and address steps receive the whole Customer. Callers launch this screen for a
 * result and read refreshData from it.
 */
package com.cyterex.retailer.activities.customer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.ActivityCompleteCustomerDocumentsBinding
import com.cyterex.retailer.fragments.customer.CompleteAadhaarKycFragment
import com.cyterex.retailer.fragments.customer.CompletePanKycFragment
import com.cyterex.retailer.fragments.customer.CustomerAddressUpdateFragment
import com.cyterex.retailer.fragments.customer.CustomerDocumentUploadFragment
import com.cyterex.retailer.models.customer.Customer

/**
 * Hosts one step of a customer's documents: Aadhaar e-KYC, PAN e-KYC, photo and bank passbook
 * upload, or the address. A finished step closes this screen with refreshData.
 */
class CompleteCustomerDocumentsActivity : BaseActivity() {

    /**
     * Constant names are written to the intent and read back with valueOf.
     */
    enum class Step { AADHAAR_KYC, PAN_KYC, DOCUMENTS, ADDRESS }

    companion object {
        fun getIntent(context: Context, customer: Customer, step: Step): Intent =
            Intent(context, CompleteCustomerDocumentsActivity::class.java).apply {
                putExtra("customer", customer)
                // This string is exactly what Step.valueOf parses in onCreate.
                putExtra("step", step.name)
            }
    }

    private lateinit var binding: ActivityCompleteCustomerDocumentsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompleteCustomerDocumentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        // Both extras are required. A missing customer fails the cast, and a missing or unknown
        // step name throws at !! or valueOf.
        val customer = intent.getSerializableExtra("customer") as Customer
        val step = Step.valueOf(intent.getStringExtra("step")!!)

        binding.toolbar.setNavigationOnClickListener { finish() }
        // Both when blocks cover every Step, so a new constant needs a title here and a fragment
        // below.
        binding.toolbar.title = getString(
            when (step) {
                Step.AADHAAR_KYC -> R.string.complete_aadhaar_kyc
                Step.PAN_KYC -> R.string.complete_pan_kyc
                Step.DOCUMENTS -> R.string.upload_customer_documents
                Step.ADDRESS -> R.string.add_customer_address
            }
        )

        // After recreation the fragment manager restores the step fragment, so adding it again
        // would put a second copy on top.
        if (savedInstanceState == null) {
            val fragment = when (step) {
                Step.AADHAAR_KYC -> CompleteAadhaarKycFragment.newInstance(customer.id)
                Step.PAN_KYC -> CompletePanKycFragment.newInstance(customer.id)
                Step.DOCUMENTS -> CustomerDocumentUploadFragment.newInstance(customer)
                Step.ADDRESS -> CustomerAddressUpdateFragment.newInstance(customer)
            }
            supportFragmentManager.beginTransaction()
                .replace(binding.fragContainer.id, fragment)
                .commit()
        }
    }

    /**
     * Called by the step fragments (and the Aadhaar OTP dialog) when their submission succeeds.
     */
    fun finishWithRefresh() {
        setResult(RESULT_OK, Intent().putExtra("refreshData", true))
        finish()
    }
}
