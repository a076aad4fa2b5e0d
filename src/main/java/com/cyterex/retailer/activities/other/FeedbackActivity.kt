/*
 * Sends the text from etFeedback through OtherViewModel.submitFeedback and follows
 * feedbackSubmitData. A loading dialog shows while the request is pending and an error shows as a
 * toast. On success the server's message is shown as a toast and the screen closes.
 */
package com.cyterex.retailer.activities.other

import android.os.Bundle
import androidx.activity.viewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.ActivityFeedbackBinding
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.OtherViewModel

class FeedbackActivity : BaseActivity() {
    private lateinit var binding: ActivityFeedbackBinding
    private val otherViewModel: OtherViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        setListeners()
        setObservers()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.btnSubmit.setOnClickListener {
            val feedback = binding.etFeedback.getText()
            // Blank or whitespace-only text is stopped here with a toast, and no request is made.
            if (feedback.isBlank()) {
                showToast(getString(R.string.enter_message_to_submit))
                return@setOnClickListener
            }
            otherViewModel.submitFeedback(feedback)
        }
    }

    private fun setObservers() {
        otherViewModel.feedbackSubmitData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage ?: "")
                }

                is ApiResponse.Loading -> showLoadingDialog()

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // If a Success carries no data, the dialog closes but the screen stays open.
                    it.data?.let { response ->
                        showToast(response.message)
                        finish()
                    }
                }
            }
        }
    }
}
