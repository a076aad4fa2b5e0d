/*
 * One DialogFragment runs three PIN flows, chosen from UserDetails.isAppLockPinSet and the
 * isRemoving argument: unlocking, removing and setting up. createPinView builds plain Android
 * views in code and hosts them in the binding's ComposeView through AndroidView. showStep then
 * fills in the prompt and button label, and every button press goes through onSubmit. State shared
 * across presses is firstPin, the pending first entry of a new PIN, and wrongAttempts, the failure
 * count. The PIN itself lives in UserDetails, which this dialog reads and writes directly.
 */
package com.cyterex.retailer.dialogs

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import com.google.android.material.button.MaterialButton
import com.cyterex.retailer.R
import com.cyterex.retailer.databinding.DialogAppLockPinBinding
import com.cyterex.retailer.db.UserDetails
import com.cyterex.retailer.utils.deviceId
import com.cyterex.retailer.utils.getColorFromId
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.utils.toPx
import com.cyterex.retailer.utils.visible
import com.cyterex.retailer.view_models.AuthViewModel

/**
 * With a PIN set it asks for that PIN: the right one dismisses, a wrong one is refused, and after
 * MAX_ATTEMPTS wrong ones only logging out is offered. With isRemoving it removes the PIN once the
 * right one is entered. Without a PIN set it creates one (entered twice). The hosts' AuthViewModel
 * logoutData observers finish a logout started here. On dismiss the result TAG is set on the
 * parent fragment manager.
 */
class AppLockPinDialog : DialogFragment() {
    companion object {
        /**
         * Also used as the fragment-result key in onDismiss, so hosts listen under this same
         * string.
         */
        const val TAG = "AppLockPinDialog"
        /**
         * Used both to cap typing through LengthFilter and as the exact length onSubmit requires,
         * so shorter entries are the only length failure.
         */
        private const val PIN_LENGTH = 4
        /**
         * Counts full-length wrong PINs. The fifth wrong submit switches to the logout-only
         * screen.
         */
        private const val MAX_ATTEMPTS = 5

        /**
         * isRemoving only matters when a PIN is already set. Without one, the dialog runs the
         * setup flow whatever this flag says.
         */
        fun newInstance(isRemoving: Boolean = false): AppLockPinDialog {
            return AppLockPinDialog().apply {
                arguments = bundleOf("isRemoving" to isRemoving)
            }
        }
    }

    private lateinit var binding: DialogAppLockPinBinding
    private val authViewModel: AuthViewModel by activityViewModels()

    private lateinit var tvTitle: TextView
    private lateinit var tvMessage: TextView
    private lateinit var etPin: EditText
    private lateinit var btnSubmit: MaterialButton

    /**
     * Computed on every read rather than stored, so onCreate, createPinView and showStep each see
     * the current UserDetails state. True only when a PIN exists and removal was not requested.
     */
    private val isUnlocking get() = UserDetails.isAppLockPinSet && arguments?.getBoolean("isRemoving") != true
    /**
     * Null while the first entry of a new PIN is awaited. Non-null while its confirmation is
     * awaited.
     */
    private var firstPin: String? = null
    /**
     * Only ever incremented; nothing in this dialog resets it.
     */
    private var wrongAttempts = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lock screen covers the whole dashboard and cannot be dismissed with back.
        if (isUnlocking) {
            setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
            isCancelable = false
        } else {
            // Removing or setting up a PIN uses the rounded style and stays cancelable.
            setStyle(STYLE_NORMAL, R.style.RoundedDialogFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAppLockPinBinding.inflate(inflater, container, false)
        // Must run before any click, because it initialises the lateinit views that showStep and
        // onSubmit use. The factory below returns this already-built instance.
        val pinView = createPinView()
        binding.composeView.setContent {
            AndroidView(factory = { pinView })
        }
        return binding.root
    }

    private fun createPinView(): View {
        val context = requireContext()
        tvTitle = TextView(context).apply {
            text = getString(R.string.app_lock)
            textSize = 22f
            setTypeface(typeface, Typeface.BOLD)
            gravity = Gravity.CENTER
        }
        tvMessage = TextView(context).apply {
            gravity = Gravity.CENTER
            setPadding(0, context.toPx(8), 0, context.toPx(16))
        }
        etPin = EditText(context).apply {
            // Number class with password variation brings up a numeric keypad and masks the
            // digits.
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            filters = arrayOf(InputFilter.LengthFilter(PIN_LENGTH))
            gravity = Gravity.CENTER
            textSize = 24f
            letterSpacing = 0.5f
        }
        btnSubmit = MaterialButton(context).apply {
            setOnClickListener { onSubmit() }
        }
        // Called only after tvMessage, etPin and btnSubmit all exist, since showStep touches each
        // of them.
        showStep()

        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val padding = context.toPx(24)
            setPadding(padding, padding, padding, padding)
            // Only the full-screen lock gets an opaque theme background; the rounded dialogs keep
            // the style's own look.
            if (isUnlocking) setBackgroundColor(context.getColorFromId(R.color.md_theme_background))
            addView(tvTitle)
            addView(tvMessage)
            addView(etPin)
            addView(btnSubmit)
        }
    }

    /**
     * Clears the input each time. The message has a fixed priority: a set PIN (unlocking or
     * removing) asks for it; otherwise firstPin == null means the first setup prompt, else the
     * confirmation prompt.
     */
    private fun showStep() {
        etPin.setText("")
        tvMessage.text = when {
            UserDetails.isAppLockPinSet -> "Enter your app lock PIN"
            firstPin == null -> getString(R.string.keep_your_app_access_safe)
            else -> "Enter the same PIN again to confirm"
        }
        // Button labels: OK for unlocking, remove for removal, submit for setup.
        btnSubmit.text = when {
            isUnlocking -> getString(R.string.ok)
            UserDetails.isAppLockPinSet -> getString(R.string.remove_password)
            else -> getString(R.string.submit)
        }
    }

    private fun onSubmit() {
        val pin = etPin.text.toString()
        // Checked before any comparison, so a short entry neither counts as a wrong attempt nor
        // becomes firstPin.
        if (pin.length != PIN_LENGTH) {
            requireContext().showToast("PIN must be $PIN_LENGTH digits")
            return
        }

        if (UserDetails.isAppLockPinSet) {
            if (pin != UserDetails.appLockPin) {
                // Example: attempts 1 to 4 clear the field and toast; the 5th calls
                // showTooManyAttempts.
                wrongAttempts++
                if (wrongAttempts >= MAX_ATTEMPTS) showTooManyAttempts()
                else {
                    etPin.setText("")
                    requireContext().showToast("Wrong PIN")
                }
                return
            }
            // Removal clears both the PIN and the flag. Unlocking changes nothing and just
            // dismisses.
            if (!isUnlocking) {
                UserDetails.appLockPin = null
                UserDetails.isAppLockPinSet = false
                requireContext().showToast(getString(R.string.app_lock_removed_successfully))
            }
            dismiss()
            return
        }

        // Setting a new PIN: it is asked for twice and kept only when both entries match.
        if (firstPin == null) {
            firstPin = pin
            showStep()
            return
        }
        // On a mismatch the flow restarts from the first entry. Example: 1234 then 1243 brings
        // back the first prompt with firstPin null.
        if (pin != firstPin) {
            firstPin = null
            showStep()
            requireContext().showToast("PINs do not match, try again")
            return
        }
        // Both fields are written before dismiss(), so the result sent from onDismiss reports
        // true.
        UserDetails.appLockPin = pin
        UserDetails.isAppLockPinSet = true
        requireContext().showToast(getString(R.string.app_lock_setup_completed))
        dismiss()
    }

    private fun showTooManyAttempts() {
        // Hiding etPin and replacing the click listener means onSubmit is no longer reached. In
        // the unlocking style the dialog is also non-cancelable, so logout is the only action
        // left.
        tvTitle.text = getString(R.string.too_many_attempts)
        tvMessage.text =
            getString(R.string.you_ve_entered_the_wrong_pin_too_many_times_please_log_out_and_log_in_again_to_continue)
        etPin.gone()
        btnSubmit.text = getString(R.string.logout)
        btnSubmit.setOnClickListener { authViewModel.logout(requireContext().deviceId()) }
        btnSubmit.visible()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The isAdded guard skips the result when the fragment is no longer attached to a fragment
        // manager. The bundle carries the flag after any change made here, for example false right
        // after a removal.
        if (isAdded) setFragmentResult(TAG, bundleOf("isAppLockPinSet" to UserDetails.isAppLockPinSet))
    }
}
