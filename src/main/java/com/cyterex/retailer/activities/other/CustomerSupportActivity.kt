/*
 * Requests the support data on create, and again from the error view's retry button.
 * OtherViewModel.customerSupportData answers switch the screen among the loading, error and main
 * views. On success, setData fills up to four phone cards, the e-mail and website rows and the
 * timings, hiding rows whose value is blank, and then shows the main layout. Taps hand each value
 * to the dialer, WhatsApp, a mail app or the browser.
 */
package com.cyterex.retailer.activities.other

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.net.toUri
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.ActivityCustomerSupportBinding
import com.cyterex.retailer.models.other.CustomerSupportData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.openDialer
import com.cyterex.retailer.utils.openUrl
import com.cyterex.retailer.utils.openWhatsApp
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.utils.visible
import com.cyterex.retailer.view_models.OtherViewModel

/**
 * Support contacts. A tap on a number offers a call or WhatsApp; a card without a number is
 * hidden. Opened from registration (guest) and from Settings.
 */
class CustomerSupportActivity : BaseActivity() {
    private lateinit var binding: ActivityCustomerSupportBinding
    private val otherViewModel: OtherViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerSupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        binding.toolbar.setNavigationOnClickListener { finish() }
        setObservers()
        getData()
    }

    private fun getData() {
        otherViewModel.getCustomerSupport()
    }

    private fun setObservers() {
        otherViewModel.customerSupportData.observe(this) {
            // A Success whose data is null calls nothing, so whichever view was showing stays.
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage ?: "")
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> it.data?.let { data -> setData(data.data) }
            }
        }
    }

    private fun setData(data: CustomerSupportData.Data) {
        // Cards are matched to phone_numbers by position, so only the first four numbers can
        // appear. getOrNull turns a missing position into null.
        val cards = listOf(
            binding.cvNumber1 to binding.tvNumber1,
            binding.cvNumber2 to binding.tvNumber2,
            binding.cvNumber3 to binding.tvNumber3,
            binding.cvNumber4 to binding.tvNumber4
        )
        cards.forEachIndexed { index, (card, textView) ->
            val number = data.phone_numbers.getOrNull(index)
            // Example: a list of two numbers shows cards 1 and 2 and hides 3 and 4. A blank entry
            // hides its own card even when later entries are filled.
            if (number.isNullOrBlank()) {
                card.gone()
            } else {
                card.visible()
                textView.text = number
                // The listener is set again on each load, so a card always offers the number it
                // currently displays.
                card.setOnClickListener { contactNumber(number) }
            }
        }

        if (data.email.isNullOrBlank()) {
            binding.llEmail.gone()
        } else {
            binding.llEmail.visible()
            binding.tvEmailAddress.text = data.email
            binding.llEmail.setOnClickListener { sendEmail(data.email) }
        }

        if (data.website.isNullOrBlank()) {
            binding.llWebsite.gone()
        } else {
            binding.llWebsite.visible()
            binding.tvWebsite.text = data.website
            binding.llWebsite.setOnClickListener { openUrl(data.website) }
        }

        // Null timings clear the text rather than leave an older value.
        binding.tvTimings.text = data.timings ?: ""

        // The main layout is shown only after every row is filled.
        mainLayoutVisible()
    }

    private fun contactNumber(number: String) {
        // Index 0 means Call and any other index means WhatsApp, so the order of the array decides
        // the action.
        MaterialAlertDialogBuilder(this)
            .setTitle(number)
            .setItems(arrayOf("Call", getString(R.string.contact_on_whatsapp))) { _, which ->
                if (which == 0) openDialer(number) else openWhatsApp(number)
            }
            .show()
    }

    private fun sendEmail(email: String) {
        try {
            // The mailto URI names only the recipient. With ACTION_SENDTO, only apps that handle
            // that scheme can answer, and when none is installed the toast is shown instead.
            startActivity(Intent(Intent.ACTION_SENDTO, "mailto:$email".toUri()))
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.no_activity_found_to_perform_this_action))
        }
    }

    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        // Retry repeats the same request, and its Loading answer swaps the error view for the
        // loading view.
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
