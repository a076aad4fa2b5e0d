/*
 * Takes the reminder command from its arguments and an amount typed by the user. The amount is
 * checked to be a positive number before anything is returned. On success it posts the fragment
 * result and dismisses; on failure it toasts and stays open.
 */
package com.cyterex.retailer.dialogs.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.cyterex.retailer.R
import com.cyterex.retailer.databinding.DialogReminderAmountBinding
import com.cyterex.retailer.utils.setupWidthToMatchParent
import com.cyterex.retailer.utils.showToast

/**
 * Takes the EMI amount for a screen or audio reminder. A valid amount is handed back as the
 * fragment result TAG with "command" and "amount"; the host sends the command.
 */
class ReminderAmountDialog : DialogFragment() {
    companion object {
        fun newInstance(command: String): ReminderAmountDialog {
            return ReminderAmountDialog().apply {
                arguments = Bundle().apply {
                    putString("command", command)
                }
            }
        }

        const val TAG = "ReminderAmountDialog"
    }

    /**
     * Set in onCreateView and used by onViewCreated, which runs after it.
     */
    private lateinit var binding: DialogReminderAmountBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogReminderAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnSend.setOnClickListener {
            // Leading and trailing spaces are removed before the amount is parsed and before it is
            // passed on.
            val amount = binding.etAmount.getText().trim()

            val value = amount.toDoubleOrNull()
            // Examples: "abc" and "" parse to null and "0" or "-5" fail the positive check, so
            // each is rejected. "499.50" is accepted.
            if (value == null || value <= 0) {
                context?.showToast(getString(R.string.enter_valid_amount))
                return@setOnClickListener
            }

            // The trimmed text, not the parsed Double, is passed on, so "499.50" arrives as that
            // exact string. The command is copied from the arguments and is null if it was
            // missing.
            setFragmentResult(TAG, bundleOf("command" to arguments?.getString("command"), "amount" to amount))
            // Dismissed only after the result is set, and only for a valid amount.
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Width is set in onStart, once the dialog's window exists.
        setupWidthToMatchParent()
    }
}
