/*
 * The dialog asks for the current, new and confirmation passwords. The Update click checks them
 * locally and then calls UserViewModel.changePassword. The changePasswordData observer, attached
 * first in onViewCreated, turns each response into the host activity's loading dialog, a toast
 * and, on success, dismissal. The loading dialog shows only when the host is a BaseActivity.
 */
package com.cyterex.retailer.dialogs.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.DialogChangePasswordBinding
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(DialogFragment::class)
class ChangePasswordDialog : Hilt_ChangePasswordDialog() {
    companion object {
        /**
         * The dialog needs no arguments, so a plain constructor call is enough.
         */
        fun newInstance(): ChangePasswordDialog {
            return ChangePasswordDialog()
        }

        const val TAG = "ChangePasswordDialog"
    }

    private lateinit var binding: DialogChangePasswordBinding

    /**
     * Scoped to this dialog, so a new dialog never sees the result of an earlier one.
     */
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to take effect before the dialog window is built, which is why it runs in
        // onCreate and not later.
        setStyle(STYLE_NORMAL, R.style.RoundedDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setObservers()

        binding.btnUpdate.setOnClickListener {
            val currentPassword = binding.etCurrentPassword.getText()
            val newPassword = binding.etNewPassword.getText()
            val confirmNewPassword = binding.etConfirmNewPassword.getText()

            // The checks run in order and stop at the first failure, so a tap gives at most one
            // toast.
            if (currentPassword.isBlank()) {
                context?.showToast(getString(R.string.current_password_is_required))
                return@setOnClickListener
            }
            if (newPassword.isBlank()) {
                context?.showToast(getString(R.string.new_password_is_required))
                return@setOnClickListener
            }
            // This is an exact string comparison: "abc" against "abc " is a mismatch. A blank
            // confirmation also ends here, because the new password is already known to be
            // non-blank.
            if (confirmNewPassword != newPassword) {
                context?.showToast(getString(R.string.confirm_new_password_does_not_match_new_password))
                return@setOnClickListener
            }

            // The confirmation is sent as well, even though it already equals newPassword at this
            // point.
            userViewModel.changePassword(currentPassword, newPassword, confirmNewPassword)
        }
    }

    private fun setObservers() {
        userViewModel.changePasswordData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(it.errorMessage ?: "")
                }

                is ApiResponse.Loading -> showLoadingDialog()

                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // A Success with null data closes the loader but leaves the dialog open.
                    it.data?.let { response ->
                        context?.showToast(response.message)
                        dismiss()
                    }
                }
            }
        }
    }

    private fun showLoadingDialog() {
        (activity as? BaseActivity)?.showLoadingDialog()
    }

    private fun closeLoadingDialog() {
        (activity as? BaseActivity)?.closeLoadingDialog()
    }
}
