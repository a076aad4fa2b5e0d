/*
 * Shows which Google account is linked for factory-reset protection, as an account card, an empty
 * view, a loading view or an error view, all driven by getFrpEmail. Linking runs the Credential
 * Manager sign-in in a lifecycle coroutine and passes the ID token to linkFrpEmail. Linking and
 * unlinking report through one shared handler. On success, that handler fetches the linked email
 * again, so the screen shows the new state. credentialManager is created in onCreate, which must
 * run before any link attempt.
 */
package com.cyterex.retailer.activities.user

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.databinding.ActivityManageFrpEmailsBinding
import com.cyterex.retailer.models.BaseResponse
import com.cyterex.retailer.models.frp.FrpEmailData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.Constants
import com.cyterex.retailer.utils.loadImage
import com.cyterex.retailer.utils.showErrorToast
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.UserViewModel
import kotlinx.coroutines.launch

/**
 * Shows the Google account linked for factory-reset protection. Linking signs in with Google
 * (Credential Manager) and sends the ID token; unlinking asks for confirmation first.
 */
class ManageFrpEmailsActivity : BaseActivity() {
    private lateinit var binding: ActivityManageFrpEmailsBinding
    /**
     * Assigned in onCreate; linkEmail reads it only after the user taps the link button.
     */
    private lateinit var credentialManager: CredentialManager
    private val userViewModel: UserViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageFrpEmailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        credentialManager = CredentialManager.create(this)

        setListeners()
        setObservers()
        getData()
    }

    private fun getData() {
        userViewModel.getFrpEmail()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.btnLinkEmail.setOnClickListener { linkEmail() }

        // Only the dialog's positive button sends the unlink request. The negative button has no
        // listener, so it just dismisses the dialog.
        binding.btnUnlinkEmail.setOnClickListener {
            MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.unlink_frp_email_question))
                .setMessage(getString(R.string.if_you_unlink_this_email_it_won_t_be_added_to_future_loans_but_it_will_stay_linked_to_past_ones))
                .setPositiveButton(getString(R.string.unlink_frp_email)) { _, _ ->
                    userViewModel.unlinkFrpEmail()
                }
                .setNegativeButton(getString(R.string.no), null)
                .show()
        }
    }

    private fun linkEmail() {
        // The sign-in option carries the app's web client ID and a fixed nonce from Constants.
        // Google places the nonce inside the returned ID token.
        val googleIdOption = GetSignInWithGoogleOption.Builder(Constants.GOOGLE_WEB_CLIENT_ID)
            .setNonce(Constants.GOOGLE_TOKEN_NONCE)
            .build()
        val request = GetCredentialRequest.Builder().addCredentialOption(googleIdOption).build()

        // getCredential suspends while the system sign-in sheet is open. Running in lifecycleScope
        // cancels it if the activity is destroyed.
        lifecycleScope.launch {
            try {
                val credential = credentialManager.getCredential(this@ManageFrpEmailsActivity, request).credential
                // Only a CustomCredential of the Google ID token type is accepted. Any other
                // credential gets the generic error toast.
                if (credential is CustomCredential &&
                    credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
                ) {
                    // createFrom throws GoogleIdTokenParsingException on malformed data, which the
                    // last catch handles.
                    val idToken = GoogleIdTokenCredential.createFrom(credential.data).idToken
                    userViewModel.linkFrpEmail(idToken)
                } else {
                    showErrorToast()
                }
            } catch (e: GetCredentialCancellationException) {
                showToast(getString(R.string.cancelled_by_user))
            } catch (e: GetCredentialException) {
                showErrorToast()
            } catch (e: GoogleIdTokenParsingException) {
                showErrorToast()
            }
        }
    }

    private fun setObservers() {
        userViewModel.frpEmailData.observe(this) {
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage ?: "")
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> it.data?.let { data -> setData(data.data) }
            }
        }

        // Linking and unlinking produce the same kind of response, so they share one handler.
        userViewModel.frpEmailLinkData.observe(this) { onLinkChanged(it) }
        userViewModel.frpEmailUnlinkData.observe(this) { onLinkChanged(it) }
    }

    /**
     * Closes the loading dialog on both outcomes. On success with a null body, the dialog closes
     * but the email is not fetched again.
     */
    private fun onLinkChanged(response: ApiResponse<BaseResponse>) {
        when (response) {
            is ApiResponse.Error -> {
                closeLoadingDialog()
                showToast(response.errorMessage ?: "")
            }

            is ApiResponse.Loading -> showLoadingDialog()

            is ApiResponse.Success -> {
                closeLoadingDialog()
                response.data?.let { data ->
                    showToast(data.message)
                    // The refetch either shows the newly linked account card or, after an unlink,
                    // the empty view.
                    getData()
                }
            }
        }
    }

    /**
     * data is null when no e-mail is linked: then only the link button (in noDataFoundView) is
     * offered instead of the account card.
     */
    private fun setData(data: FrpEmailData.Data?) {
        if (data == null) {
            noDataViewVisible()
            return
        }
        // The name falls back to an empty string when null. The email is shown as given.
        binding.ivAccountPic.loadImage(data.photo)
        binding.tvAccountName.text = data.name ?: ""
        binding.tvAccountEmail.text = data.email

        mainLayoutVisible()
    }

    /**
     * Exactly one of the account, no-data, loading and error views is visible at a time.
     */
    private fun mainLayoutVisible() {
        binding.mainLayout.visibility = View.VISIBLE
        binding.noDataFoundView.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun noDataViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.noDataFoundView.visibility = View.VISIBLE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
    }

    private fun loadingViewVisible() {
        binding.mainLayout.visibility = View.GONE
        binding.noDataFoundView.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
    }

    /**
     * Retry runs getData again for the linked email.
     */
    private fun errorViewVisible(errorMsg: String) {
        binding.mainLayout.visibility = View.GONE
        binding.noDataFoundView.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
        binding.errorView.tvError.text = errorMsg
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
