/*
 * Collects a title, a message and an optional picked image, checks the two texts here, and passes
 * them to OtherViewModel.sendNotification as a SendNotificationBody. The answer on
 * sendNotificationData shows a loading dialog while pending, a toast on error, and on success a
 * toast with the server message before the screen closes.
 */
package com.cyterex.retailer.activities.other

import android.os.Bundle
import androidx.activity.viewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.ActivitySendNotificationBinding
import com.cyterex.retailer.models.other.notification.SendNotificationBody
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.OtherViewModel

/**
 * Broadcasts a notification (title, message and an optional image) to the retailer's customers.
 */
class SendNotificationActivity : BaseActivity() {
    private lateinit var binding: ActivitySendNotificationBinding
    private val otherViewModel: OtherViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySendNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        // The picker is set up in onCreate, before any click can use it.
        binding.btnImagePicker.registerPicker(this)

        setListeners()
        setObservers()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.btnSend.setOnClickListener {
            val title = binding.etTitle.getText()
            val message = binding.etMessage.getText()

            // The title is checked before the message, so with both blank only the title toast
            // appears.
            if (title.isBlank()) {
                showToast(getString(R.string.title_is_required))
                return@setOnClickListener
            }
            if (message.isBlank()) {
                showToast(getString(R.string.message_is_required))
                return@setOnClickListener
            }

            otherViewModel.sendNotification(
                SendNotificationBody(title, message, binding.btnImagePicker.getImageFile()?.absolutePath)
            )
        }
    }

    private fun setObservers() {
        otherViewModel.sendNotificationData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage ?: "")
                }

                is ApiResponse.Loading -> showLoadingDialog()

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // If a Success carries no data, the dialog closes and the screen stays open.
                    it.data?.let { response ->
                        showToast(response.message)
                        finish()
                    }
                }
            }
        }
    }
}
