/*
 * Lists notifications of one of two kinds, chosen with a toggle button group. The type field
 * decides what getNotifications fetches. The type changes only when a different button is checked,
 * and a fetch follows each change. The adapter renders every ApiResponse itself (loading, error
 * with retry, and list) and calls markNotificationsRead once a list has loaded.
 */
package com.cyterex.retailer.activities.user

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.adapters.user.NotificationsListAdapter
import com.cyterex.retailer.databinding.ActivityNotificationsBinding
import com.cyterex.retailer.enums.user.NotificationsType
import com.cyterex.retailer.recyclerview.AdaptiveSpacingItemDecoration
import com.cyterex.retailer.view_models.UserViewModel

class NotificationsActivity : BaseActivity() {
    private lateinit var binding: ActivityNotificationsBinding
    private lateinit var notificationsListAdapter: NotificationsListAdapter
    private val userViewModel: UserViewModel by viewModels()

    /**
     * The default matches the button checked in onCreate.
     */
    private var type = NotificationsType.notification

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        setAdapter()
        setListeners()
        setObservers()
        // The listener is already attached here, but the checked button maps to the current type,
        // so no fetch starts. The single initial fetch is the getData call that follows.
        binding.buttonGroup.check(R.id.btnNotifications)
        getData()
    }

    private fun getData() {
        userViewModel.getNotifications(type)
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.refreshLayout.setOnRefreshListener {
            getData()
            // The swipe spinner is cleared at once rather than waiting for the response.
            binding.refreshLayout.isRefreshing = false
        }
        // Only the newly checked button is acted on; the listener also fires for the unchecked one.
        binding.buttonGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                // Any checked ID other than btnDueAlerts maps to the notification type.
                val newType = if (checkedId == R.id.btnDueAlerts) NotificationsType.due_alert
                else NotificationsType.notification
                if (newType != type) {
                    type = newType
                    getData()
                }
            }
        }
    }

    private fun setAdapter() {
        // Once a list has loaded, the server is told that its notifications were read.
        notificationsListAdapter = NotificationsListAdapter(this) {
            userViewModel.markNotificationsRead()
        }.apply {
            setTryAgainClickListener { getData() }
        }
        binding.rvMain.apply {
            adapter = notificationsListAdapter
            layoutManager = LinearLayoutManager(this@NotificationsActivity)
            addItemDecoration(AdaptiveSpacingItemDecoration(30, true))
        }
    }

    private fun setObservers() {
        userViewModel.notificationsData.observe(this) {
            // Each response goes straight to the adapter. Its retry calls getData, which uses
            // whichever type is current.
            notificationsListAdapter.handleApiResponse(it)
        }
    }
}
