/*
 * Holds a phone number and two prepared messages, one to lock and one to unlock, in its arguments.
 * Each button opens an SMS app addressed to that number with its own message. Nothing is sent from
 * this dialog, and it stays open after either tap.
 */
package com.cyterex.retailer.dialogs.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cyterex.retailer.databinding.DialogOfflineLockBinding
import com.cyterex.retailer.utils.openSmsApp
import com.cyterex.retailer.utils.setupWidthToMatchParent

/**
 * Opens the SMS app with the device's phone number and the lock or unlock SMS the backend made for
 * the device, so the device can be locked or unlocked without internet.
 */
class OfflineLockDialog : DialogFragment() {
    companion object {
        /**
         * Each argument may be null and is stored in the bundle unchanged.
         */
        fun newInstance(phoneNo: String?, lockMessage: String?, unlockMessage: String?): OfflineLockDialog {
            return OfflineLockDialog().apply {
                arguments = Bundle().apply {
                    putString("phoneNo", phoneNo)
                    putString("lockMessage", lockMessage)
                    putString("unlockMessage", unlockMessage)
                }
            }
        }

        const val TAG = "OfflineLockDialog"
    }

    private lateinit var binding: DialogOfflineLockBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOfflineLockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once when the view is created and shared by both buttons; a missing number becomes
        // an empty string.
        val phoneNo = arguments?.getString("phoneNo") ?: ""

        binding.btnLock.setOnClickListener {
            // The lock message is read from the arguments at tap time and may be null.
            context?.openSmsApp(phoneNo, arguments?.getString("lockMessage"))
        }

        binding.btnUnlock.setOnClickListener {
            // Same number as the lock button, with the unlock message instead.
            context?.openSmsApp(phoneNo, arguments?.getString("unlockMessage"))
        }
    }

    override fun onStart() {
        super.onStart()
        // Width is applied in onStart, after the window has been created.
        setupWidthToMatchParent()
    }
}
