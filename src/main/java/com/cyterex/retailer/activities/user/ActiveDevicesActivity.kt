/*
 * Lists the account's active sessions through UserViewModel and lets each row log out its device
 * through AuthViewModel.logout. The tapped id is kept so the logout answer can tell whether it was
 * this device. If it was, UserDetails.logout runs with the server message; otherwise a toast shows
 * and the list loads again.
 */
package com.cyterex.retailer.activities.user

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.adapters.user.ActiveDevicesListAdapter
import com.cyterex.retailer.databinding.ActivityActiveDevicesBinding
import com.cyterex.retailer.db.UserDetails
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.cyterex.retailer.utils.deviceId
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.AuthViewModel
import com.cyterex.retailer.view_models.UserViewModel

class ActiveDevicesActivity : BaseActivity() {
    private lateinit var binding: ActivityActiveDevicesBinding
    private lateinit var activeDevicesListAdapter: ActiveDevicesListAdapter
    private val userViewModel: UserViewModel by viewModels()
    private val authViewModel: AuthViewModel by viewModels()

    // The device being logged out; logging out this device itself ends the session here too.
    private var loggingOutDeviceId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActiveDevicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        setAdapter()
        setListeners()
        setObservers()
        getData()
    }

    private fun getData() {
        userViewModel.getActiveDevices()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        // The pull spinner stops right away. The reload's progress reaches the adapter through
        // activeDevicesData instead.
        binding.refreshLayout.setOnRefreshListener {
            getData()
            binding.refreshLayout.isRefreshing = false
        }
    }

    private fun setAdapter() {
        activeDevicesListAdapter = ActiveDevicesListAdapter(this) { deviceId ->
            loggingOutDeviceId = deviceId
            authViewModel.logout(deviceId)
        }.apply {
            setTryAgainClickListener { getData() }
        }
        binding.rvMain.apply {
            adapter = activeDevicesListAdapter
            layoutManager = LinearLayoutManager(this@ActiveDevicesActivity)
            addItemDecoration(AdaptiveSpacingItemDecoration(30, true))
        }
    }

    private fun setObservers() {
        userViewModel.activeDevicesData.observe(this) {
            activeDevicesListAdapter.handleApiResponse(it)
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
                    it.data?.let { response ->
                        if (loggingOutDeviceId == deviceId()) {
                            UserDetails.logout(this, response.message)
                        } else {
                            showToast(response.message)
                            // Reloading removes the logged-out device from the list.
                            getData()
                        }
                    }
                }
            }
        }
    }
}
