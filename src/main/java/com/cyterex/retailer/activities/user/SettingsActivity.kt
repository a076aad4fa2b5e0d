/*
 * A settings hub with a profile header, an app lock switch, links to other screens and logout. The
 * app lock switch never holds its own state. It opens AppLockPinDialog (set or remove, chosen from
 * UserDetails), and a fragment result listener puts the switch back in line with UserDetails
 * afterwards. Logout goes through confirmLogout and AuthViewModel. The result is observed here; on
 * success, UserDetails.logout ends the session with the server's message.
 */
package com.cyterex.retailer.activities.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.activities.key_requests.KeysHistoryActivity
import com.cyterex.retailer.activities.key_requests.KeysRequestActivity
import com.cyterex.retailer.activities.other.CustomerSupportActivity
import com.cyterex.retailer.activities.other.FeedbackActivity
import com.cyterex.retailer.activities.other.InstallationVideosActivity
import com.cyterex.retailer.databinding.ActivitySettingsBinding
import com.cyterex.retailer.db.UserDetails
import com.cyterex.retailer.dialogs.AppLockPinDialog
import com.cyterex.retailer.dialogs.user.ChangePasswordDialog
import com.cyterex.retailer.models.user.User
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.confirmLogout
import com.cyterex.retailer.utils.loadImage
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.AuthViewModel
import com.cyterex.retailer.view_models.UserViewModel

class SettingsActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingsBinding
    private val userViewModel: UserViewModel by viewModels()
    private val authViewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        setListeners()
        setObservers()
        getData()
    }

    private fun getData() {
        userViewModel.getProfile()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.btnMyProfile.setOnClickListener {
            startActivity(Intent(this, ProfileActivity::class.java))
        }
        // The initial state is set before the checked listener is attached, so this first sync
        // cannot open the dialog.
        binding.btnAppLock.isChecked(UserDetails.isAppLockPinSet)
        binding.btnAppLock.setOnClickListener { openAppLockPinDialog() }
        // The switch only mirrors UserDetails; a change made on it opens the PIN dialog, whose
        // result puts the switch back in line with what was stored.
        binding.btnAppLock.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != UserDetails.isAppLockPinSet) openAppLockPinDialog()
        }
        // When the dialog posts its result, the switch is set from UserDetails. That value equals
        // isAppLockPinSet, so the checked listener does not open a dialog again. For example, if
        // no PIN is set and the user turns the switch on, the dialog opens in set mode. If the
        // dialog is closed without saving and posts its result, the switch goes back to off.
        supportFragmentManager.setFragmentResultListener(AppLockPinDialog.TAG, this) { _, _ ->
            binding.btnAppLock.isChecked(UserDetails.isAppLockPinSet)
        }
        binding.btnChangePassword.setOnClickListener {
            ChangePasswordDialog.newInstance().show(supportFragmentManager, ChangePasswordDialog.TAG)
        }
        binding.btnUpdateBankDetails.setOnClickListener {
            startActivity(Intent(this, UpdateBankDetailsActivity::class.java))
        }
        binding.btnUpdateDocuments.setOnClickListener {
            startActivity(Intent(this, UpdateDocumentsActivity::class.java))
        }
        binding.btnManageFrpEmail.setOnClickListener {
            startActivity(Intent(this, ManageFrpEmailsActivity::class.java))
        }
        // The FRP email row and its button open the same screen.
        binding.llFrpEmail.setOnClickListener {
            startActivity(Intent(this, ManageFrpEmailsActivity::class.java))
        }
        binding.btnRequestKeys.setOnClickListener {
            startActivity(Intent(this, KeysRequestActivity::class.java))
        }
        binding.btnKeysHistory.setOnClickListener {
            startActivity(Intent(this, KeysHistoryActivity::class.java))
        }
        binding.btnInstallationVideos.setOnClickListener {
            startActivity(Intent(this, InstallationVideosActivity::class.java))
        }
        binding.btnFeedback.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
        binding.btnSupport.setOnClickListener {
            startActivity(Intent(this, CustomerSupportActivity::class.java))
        }
        binding.btnLogout.setOnClickListener {
            // The logout request's progress and outcome come back through the logoutData observer
            // below.
            confirmLogout(authViewModel)
        }
    }

    private fun openAppLockPinDialog() {
        // The tile's click and its switch may both report one tap; only one dialog is shown.
        if (supportFragmentManager.findFragmentByTag(AppLockPinDialog.TAG) != null) return
        // The dialog removes the PIN if one is set and sets one otherwise. showNow adds it at
        // once, so a second call from the same tap finds the tag above. A plain show would commit
        // later and let two dialogs through.
        AppLockPinDialog.newInstance(isRemoving = UserDetails.isAppLockPinSet)
            .showNow(supportFragmentManager, AppLockPinDialog.TAG)
    }

    private fun setObservers() {
        userViewModel.userData.observe(this) {
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage ?: "")
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> it.data?.let { data -> setData(data.data) }
            }
        }

        authViewModel.logoutData.observe(this) {
            when (it) {
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    showToast(it.errorMessage ?: "")
                }
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    // A success with a null body only closes the dialog and stays logged in.
                    it.data?.let { response -> UserDetails.logout(this, response.message) }
                }
            }
        }
    }

    private fun setData(user: User) {
        binding.ivProfilePic.loadImage(user.owner_photo)
        binding.tvUsername.text = user.owner_name
        // A null email shows as empty.
        binding.tvUserEmail.text = user.email ?: ""
        binding.tvUserPhoneNumber.text = user.owner_phone_number
        // The template is filled with an empty name when there is no distributor, but the line is
        // hidden in that case anyway.
        binding.tvDistributor.text = getString(R.string.distributor_template, user.distributor_name ?: "")
        binding.tvDistributor.visibility = if (user.distributor_name.isNullOrBlank()) View.GONE else View.VISIBLE

        mainLayoutVisible()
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
        // Retry fetches the profile again.
        binding.errorView.btnTryAgain.setOnClickListener { getData() }
    }
}
