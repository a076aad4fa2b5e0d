/*
 * Lets a user register by signing in with Google through Credential Manager, then hands the email,
 * plus any referral code read from the Play install referrer, to CreateAccountActivity. A tap on
 * the Google button shows a loading dialog and requests the credential on an IO coroutine. The
 * response or exception is passed back on the main thread to handleSignIn or handleFailure, and
 * each of these closes the dialog. proceed skips the referrer lookup once
 * UserDetails.isReferCodeChecked is set; otherwise it connects an InstallReferrerClient, and every
 * callback outcome ends in openCreateAccount, which replaces this screen.
 */
package com.cyterex.retailer.activities.auth

import android.content.Intent
import android.os.Bundle
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.lifecycle.lifecycleScope
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.activities.other.CustomerSupportActivity
import com.cyterex.retailer.databinding.ActivityRegisterBinding
import com.cyterex.retailer.db.UserDetails
import com.cyterex.retailer.utils.Logger
import com.cyterex.retailer.utils.showErrorToast
import com.cyterex.retailer.utils.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterActivity : BaseActivity() {

    private lateinit var binding: ActivityRegisterBinding

    /**
     * Assigned only in proceed and read inside its listener, so it is always built before the
     * callback touches it.
     */
    private lateinit var referrerClient: InstallReferrerClient

    /**
     * Created in onCreate before setListeners runs, so the Google button handler can use it.
     */
    lateinit var credentialManager: CredentialManager

    companion object {
        private const val TAG = "RegisterActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        credentialManager = CredentialManager.create(this)
        setListeners()
    }

    private fun setListeners() {
        binding.btnLogin.setOnClickListener {
            // Closing this screen returns to whichever activity launched it, presumably the login
            // screen.
            finish()
        }

        binding.btnContactUs.setOnClickListener {
            startActivity(Intent(this@RegisterActivity, CustomerSupportActivity::class.java))
        }

        binding.btnContinueWithGoogle.setOnClickListener {
            // Either handleSignIn or handleFailure closes this dialog, whichever the coroutine
            // reaches.
            showLoadingDialog()
            val googleIdOption: GetSignInWithGoogleOption =
                GetSignInWithGoogleOption.Builder("YOUR_GOOGLE_SERVER_CLIENT_ID")
                    .setNonce("cyterex_")
                    .build()

            // Create the Credential Manager request
            val request: GetCredentialRequest =
                GetCredentialRequest.Builder().addCredentialOption(googleIdOption).build()

            // The activity's scope cancels the request when the screen is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val result =
                        credentialManager.getCredential(this@RegisterActivity, request)
                    // The handlers show toasts and start activities, so the result is moved back
                    // to the main thread.
                    withContext(Dispatchers.Main) {
                        handleSignIn(result)
                    }
                } catch (e: GetCredentialException) {
                    // Only GetCredentialException subtypes are caught here; handleFailure picks
                    // the message by subtype.
                    withContext(Dispatchers.Main) {
                        handleFailure(e)
                    }
                }
            }
        }
    }

    fun handleSignIn(result: GetCredentialResponse) {
        // Handle the successfully returned credential.
        when (val credential = result.credential) {
            // GoogleIdToken credential
            is CustomCredential -> {
                // Only Google ID token credentials are accepted; any other custom type falls
                // through to the error toast.
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    try {
                        val googleIdTokenCredential =
                            GoogleIdTokenCredential.createFrom(credential.data)
                        // The id of a Google ID token credential is the account's email, which
                        // becomes the identifier passed on.
                        val email: String = googleIdTokenCredential.id
                        Logger.d(TAG, "Signed in with google: $email")
                        proceed(email)
                    } catch (e: GoogleIdTokenParsingException) {
                        Logger.d(TAG, "Received an invalid google id token response", e)
                        showErrorToast()
                    }
                } else {
                    // Catch any unrecognized custom credential type
                    Logger.d(TAG, "Unexpected type of credential")
                    showErrorToast()
                }
            }

            else -> {
                Logger.d(TAG, "Unexpected type of credential")
                showErrorToast()
            }
        }
        // Runs on every branch; when proceed starts an asynchronous referrer lookup, the dialog is
        // closed before that lookup finishes.
        closeLoadingDialog()
    }

    fun handleFailure(e: Exception) {
        Logger.d(TAG, "Failed to login", e)
        // For example, dismissing the sign-in sheet raises GetCredentialCancellationException and
        // shows the cancelled message, while any unlisted subtype gets the generic error toast.
        when (e) {
            is GetCredentialCancellationException -> {
                showToast(getString(R.string.cancelled_by_user))
            }

            is GetCredentialInterruptedException -> {
                showToast(getString(R.string.login_interrupted_try_again))
            }

            is GetCredentialUnsupportedException -> {
                showToast(getString(R.string.google_log_in_is_disabled_or_unsupported))
            }

            else -> {
                showErrorToast()
            }
        }
        closeLoadingDialog()
    }

    private fun proceed(email: String) {
        Logger.d("isReferCodeChecked: ${UserDetails.isReferCodeChecked}")
        // The flag is set only after a successful referrer read, so later sign-ins skip the lookup
        // and pass an empty referral code.
        if (UserDetails.isReferCodeChecked) {
            openCreateAccount(email)
            return
        }

        referrerClient = InstallReferrerClient.newBuilder(this).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        //connection established
                        var referralCode = ""
                        try {
                            val response: ReferrerDetails = referrerClient.installReferrer
                            val installReferrer = response.installReferrer
                            // A null referrer makes this throw; the catch below absorbs it,
                            // leaving referralCode empty and the flag unset.
                            if (installReferrer!!.isNotEmpty()) {
                                // For example, a referrer of "ABC123" becomes the referral code,
                                // while "utm_source=google-play" contains "utm" when case is
                                // ignored, so referralCode stays empty.
                                if (!installReferrer.contains("utm", true)) {
                                    referralCode = installReferrer
                                }
                            }
                            // The flag is not set when reading throws, so a failed read is retried
                            // on the next sign-in.
                            UserDetails.isReferCodeChecked = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // The finally block ends the connection and opens the next screen even
                            // after a failure, passing whatever referralCode holds by then.
                            referrerClient.endConnection()
                            openCreateAccount(email, referralCode)
                        }
                    }

                    // Responses other than OK proceed without a code and leave the flag unset.
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        // API not available on the current Play Store app
                        openCreateAccount(email)
                    }

                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        // Connection couldn't be established
                        openCreateAccount(email)
                    }

                    else -> openCreateAccount(email)
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                openCreateAccount(email)
            }

        })
    }

    /**
     * The default empty string means no referral; finish removes this screen so Back does not
     * return to it.
     */
    private fun openCreateAccount(email: String, referralCode: String = "") {
        startActivity(CreateAccountActivity.getIntent(this@RegisterActivity, email, referralCode))
        finish()
    }
}
