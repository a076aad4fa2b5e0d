package com.cyterex.retailer.fragments.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.cyterex.retailer.R
import com.cyterex.retailer.adapters.device.CommandHistoryListAdapter
import com.cyterex.retailer.databinding.FragmentDeviceOptionsBinding
import com.cyterex.retailer.dialogs.device.CustomerContactsDialog
import com.cyterex.retailer.dialogs.device.CustomerPhoneNumbersDialog
import com.cyterex.retailer.dialogs.device.CustomerSimChangeHistoryDialog
import com.cyterex.retailer.dialogs.device.DeviceLocationsDialog
import com.cyterex.retailer.dialogs.device.OfflineLocationDialog
import com.cyterex.retailer.dialogs.device.OfflineLockDialog
import com.cyterex.retailer.dialogs.device.OfflineUnlockKeyDialog
import com.cyterex.retailer.dialogs.device.ReminderAmountDialog
import com.cyterex.retailer.fragments.BaseFragment
import com.cyterex.retailer.models.device.DeviceInfoData
import com.cyterex.retailer.models.loan.Loan
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.openSmsApp
import com.cyterex.retailer.utils.showErrorToast
import com.cyterex.retailer.utils.showToast
import com.cyterex.retailer.view_models.DeviceViewModel
import com.cyterex.retailer.views.DeviceFeatureView

/**
 * The device tab of the loan-info screen: the device's lock state and features, the commands its
 * rows send (each recorded by the backend, after a confirmation), the offline (SMS) tools, the
 * lists the backend holds for the device, and the command history.
 */
class DeviceOptionsFragment : BaseFragment() {
    companion object {
        fun newInstance(loan: Loan) = DeviceOptionsFragment().apply {
            arguments = Bundle().apply {
                putSerializable("loan", loan)
            }
        }
    }

    private lateinit var binding: FragmentDeviceOptionsBinding
    private lateinit var loan: Loan
    private lateinit var historyListAdapter: CommandHistoryListAdapter
    private val deviceViewModel: DeviceViewModel by viewModels()
    private var deviceInfo: DeviceInfoData.DeviceInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            loan = it.getSerializable("loan") as Loan
        }

        // The reminder dialog is shown on childFragmentManager and hands back the checked amount.
        childFragmentManager.setFragmentResultListener(ReminderAmountDialog.TAG, this) { _, bundle ->
            val command = bundle.getString("command") ?: return@setFragmentResultListener
            deviceViewModel.sendCommand(loan.id, command, amount = bundle.getString("amount"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeviceOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLockState(loan.is_device_locked)
        setAdapter()
        setObservers()
        setListeners()
        getData()
    }

    private fun getData() {
        deviceViewModel.getDeviceInfo(loan.id)
        if (binding.rvHistory.isVisible) {
            deviceViewModel.getCommandHistory(loan.id)
        }
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Commands sent by a plain tap on their row.
     */
    private fun commandViews(): Map<String, DeviceFeatureView> = mapOf(
        "lock" to binding.btnLockDevice,
        "unlock" to binding.btnUnlockDevice,
        "reboot" to binding.btnRebootDevice,
        "shut_down" to binding.btnShutDownDevice,
        "set_wallpaper" to binding.btnSetWallpaper,
        "remove_wallpaper" to binding.btnRemoveWallpaper,
        "remove_password" to binding.btnRemovePassword,
        "alert_sound" to binding.btnAlertSound,
        "get_location" to binding.btnGetLocation,
        "get_contacts" to binding.btnGetContactList,
        "get_phone_number" to binding.btnGetPhoneNumber,
    )

    /**
     * Features switched on or off with the row's On/Off pair; the key is also the key of
     * DeviceInfo.features.
     */
    private fun featureViews(): Map<String, DeviceFeatureView> = mapOf(
        "block_social_apps" to binding.btnBlockSocialApps,
        "disable_calls" to binding.btnDisableCalls,
        "disable_camera" to binding.btnDisableCamera,
        "disable_usb_file_transfer" to binding.btnDisableUSBFileTransfer,
        "hide_app" to binding.btnHideApp,
        "disable_factory_reset" to binding.btnFactoryResetDisabled,
        "lock_on_sim_remove" to binding.btnLockOnSimRemove,
        "network_on_off" to binding.btnNetworkOnOff,
        "wifi_on_off" to binding.btnWifiOnOff,
        "location_on_off" to binding.btnLocationOnOff,
    )

    private fun setAdapter() {
        historyListAdapter = CommandHistoryListAdapter(requireContext())
        historyListAdapter.setTryAgainClickListener {
            deviceViewModel.getCommandHistory(loan.id)
        }
        binding.rvHistory.adapter = historyListAdapter
        binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun setObservers() {
        deviceViewModel.deviceInfoData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponse.Success -> {
                    it.data?.let { response ->
                        deviceInfo = response.data
                        setLockState(response.data.is_device_locked)
                        featureViews().forEach { (feature, view) ->
                            view.setSwitchState(response.data.features?.get(feature))
                        }
                    }
                }
                is ApiResponse.Loading -> {}
                is ApiResponse.Error -> context?.showToast(it.errorMessage ?: "")
            }
        }

        deviceViewModel.commandData.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResponse.Success -> {
                    closeLoadingDialog()
                    it.getDataIfNotHandled()?.let { response ->
                        context?.showToast(response.message)
                        getData()
                    }
                }
                is ApiResponse.Loading -> showLoadingDialog()
                is ApiResponse.Error -> {
                    closeLoadingDialog()
                    context?.showToast(it.errorMessage ?: "")
                }
            }
        }

        deviceViewModel.commandHistoryData.observe(viewLifecycleOwner) {
            historyListAdapter.handleApiResponse(it)
        }
    }

    private fun setListeners() {
        binding.refreshLayout.setOnRefreshListener {
            getData()
        }

        commandViews().forEach { (command, view) ->
            view.setOnClickListener {
                confirmCommand(view.text, command)
            }
        }

        featureViews().forEach { (feature, view) ->
            view.setOnSwitchClickListener { isOn ->
                val state = getString(if (isOn) R.string.on else R.string.off)
                confirmCommand("${view.text}: $state", feature, isOn)
            }
        }

        binding.btnEmiScreenReminder.setOnClickListener {
            ReminderAmountDialog.newInstance("emi_screen_reminder")
                .show(childFragmentManager, ReminderAmountDialog.TAG)
        }

        binding.btnEmiAudioReminder.setOnClickListener {
            ReminderAmountDialog.newInstance("emi_audio_reminder")
                .show(childFragmentManager, ReminderAmountDialog.TAG)
        }

        binding.btnOfflineLock.setOnClickListener {
            val info = deviceInfo ?: return@setOnClickListener onDeviceInfoMissing()
            OfflineLockDialog.newInstance(
                loan.customer_device_phone_number,
                info.offline_lock_sms,
                info.offline_unlock_sms
            ).show(childFragmentManager, OfflineLockDialog.TAG)
        }

        // The same location-request SMS as the offline-location dialog, sent without its
        // instructions.
        binding.btnGetLocationViaSms.setOnClickListener {
            val info = deviceInfo ?: return@setOnClickListener onDeviceInfoMissing()
            context?.openSmsApp(loan.customer_device_phone_number ?: "", info.offline_location_sms)
        }

        binding.btnGetOfflineLocation.setOnClickListener {
            val info = deviceInfo ?: return@setOnClickListener onDeviceInfoMissing()
            OfflineLocationDialog.newInstance(loan.customer_device_phone_number, info.offline_location_sms)
                .show(childFragmentManager, OfflineLocationDialog.TAG)
        }

        binding.btnOfflineUnlockKey.setOnClickListener {
            OfflineUnlockKeyDialog.newInstance(loan.id)
                .show(childFragmentManager, OfflineUnlockKeyDialog.TAG)
        }

        binding.btnLocations.setOnClickListener {
            DeviceLocationsDialog.newInstance(loan.id)
                .show(childFragmentManager, DeviceLocationsDialog.TAG)
        }

        binding.btnViewContacts.setOnClickListener {
            CustomerContactsDialog.newInstance(loan.id)
                .show(childFragmentManager, CustomerContactsDialog.TAG)
        }

        binding.btnPhoneNumbers.setOnClickListener {
            CustomerPhoneNumbersDialog.newInstance(loan.id)
                .show(childFragmentManager, CustomerPhoneNumbersDialog.TAG)
        }

        binding.btnSimChangeHistory.setOnClickListener {
            CustomerSimChangeHistoryDialog.newInstance(loan.id)
                .show(childFragmentManager, CustomerSimChangeHistoryDialog.TAG)
        }

        binding.btnViewHistory.setOnClickListener {
            binding.rvHistory.isVisible = !binding.rvHistory.isVisible
            if (binding.rvHistory.isVisible) {
                deviceViewModel.getCommandHistory(loan.id)
            }
        }
    }

    private fun confirmCommand(label: String, command: String, state: Boolean? = null) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.send_command_question_template, label))
            .setMessage(getString(R.string.are_you_sure_you_want_to_send_command_question_template, label))
            .setPositiveButton(R.string.send) { _, _ ->
                deviceViewModel.sendCommand(loan.id, command, state)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * The offline tools need the SMS texts from the device info; until it has loaded, ask again.
     */
    private fun onDeviceInfoMissing() {
        context?.showErrorToast()
        deviceViewModel.getDeviceInfo(loan.id)
    }

    private fun setLockState(isLocked: Boolean) {
        binding.tvIsLocked.text = getString(if (isLocked) R.string.locked else R.string.unlocked)
        binding.tvIsLocked.setTextColor(
            requireContext().getColor(if (isLocked) R.color.rejected_color else R.color.active_color)
        )
    }
}
