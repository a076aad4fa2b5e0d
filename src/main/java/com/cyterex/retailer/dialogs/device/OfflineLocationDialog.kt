/*
 * Keeps the phone number and message in its arguments. Each tap of the send button hands them to
 * openSmsApp, which opens an SMS app rather than sending anything from here. The dialog stays open
 * after the tap, so the button can be used again.
 */
package com.cyterex.retailer.dialogs.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cyterex.retailer.databinding.DialogOfflineLocationBinding
import com.cyterex.retailer.utils.openSmsApp
import com.cyterex.retailer.utils.setupWidthToMatchParent

/**
 * Opens the SMS app with the device's phone number and the location-request SMS the backend made
 * for the device; the device answers with its location by SMS.
 */
class OfflineLocationDialog : DialogFragment() {
    companion object {
        /**
         * Both values are nullable and are stored in the bundle as given, nulls included.
         */
        fun newInstance(phoneNo: String?, message: String?): OfflineLocationDialog {
            return OfflineLocationDialog().apply {
                arguments = Bundle().apply {
                    putString("phoneNo", phoneNo)
                    putString("message", message)
                }
            }
        }

        const val TAG = "OfflineLocationDialog"
    }

    private lateinit var binding: DialogOfflineLocationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOfflineLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSendMessage.setOnClickListener {
            // A missing phone number becomes an empty string, while the message is passed on still
            // nullable. Both are read at tap time.
            context?.openSmsApp(arguments?.getString("phoneNo") ?: "", arguments?.getString("message"))
        }
    }

    override fun onStart() {
        super.onStart()
        // Width is set in onStart, once the dialog window exists.
        setupWidthToMatchParent()
    }
}
