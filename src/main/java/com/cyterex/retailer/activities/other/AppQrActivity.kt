/*
 * Shows a QR code image for one installation type, picked from settings that are fetched through
 * OtherViewModel. The caller passes the type as a string extra, and onCreate uses it to set the
 * title, the hint text and which buttons appear. Settings arrive as ApiResponse values through an
 * observer, which switches between the loading, error and main layouts. The settings are also kept
 * in a field, so button taps do nothing until a Success with data has been received.
 */
package com.cyterex.retailer.activities.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.adb.ui.AdbEnrollmentActivity
import com.cyterex.retailer.databinding.ActivityAppQrBinding
import com.cyterex.retailer.enums.loan.InstallationType
import com.cyterex.retailer.models.other.settings.SettingsData
import com.cyterex.retailer.network.ApiResponse
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.loadImage
import com.cyterex.retailer.utils.visible
import com.cyterex.retailer.view_models.OtherViewModel

class AppQrActivity : BaseActivity() {
    companion object {
        /**
         * Stores installationType.value under the "installationType" key, which is the same key
         * onCreate reads back.
         */
        fun getIntent(
            context: Context?,
            installationType: InstallationType
        ): Intent {
            return Intent(context, AppQrActivity::class.java).apply {
                putExtra(
                    "installationType", installationType.value
                )
            }
        }

    }

    private lateinit var binding: ActivityAppQrBinding
    private lateinit var installationType: InstallationType
    private val otherViewModel: OtherViewModel by viewModels()
    /**
     * Stays null until setData runs. The listeners check it before they use any QR URL.
     */
    private var settingsData: SettingsData.Settings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()
        // The !! throws if the extra is absent, so this activity has to be started with an intent
        // built by getIntent.
        installationType = InstallationType.fromValue(
            intent.getStringExtra("installationType")!!
        )
        binding.btnNewMethod.visibility =
            if (installationType == InstallationType.NEW_DEVICE) View.VISIBLE else View.GONE

        // Any type other than NEW_DEVICE or OLD_DEVICE falls to the last branch and shows the TV
        // locker texts.
        binding.run {
            if (installationType == InstallationType.NEW_DEVICE) {
                toolbar.title = getString(R.string.customer_app_qr)
                tvInfo.text = getString(R.string.scan_this_qr_code_to_install_the_customer_app)
                buttonGroup.visible()
                btnNewMethod.visible()
            }else if (installationType == InstallationType.OLD_DEVICE){
                toolbar.title = getString(R.string.running_app_qr)
                tvInfo.text = getString(R.string.scan_this_qr_code_to_install_the_running_app)
                buttonGroup.gone()
                btnNewMethod.gone()
            } else {
                toolbar.title = getString(R.string.tv_locker_qr)
                tvInfo.text = getString(R.string.tv_locker_qr_setup_instructions)
                buttonGroup.gone()
                btnNewMethod.gone()
            }
        }


        // Observers are registered before getData starts the request, so loading, error and
        // success states reach the UI.
        setObservers()
        setListeners()
        getData()
    }

    private fun setListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.buttonGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (!isChecked)
                return@addOnButtonCheckedListener
            settingsData?.let {
                // If btnDpcQrCode is checked, the DPC QR is shown. Any other checked id shows
                // customer_app_qr.
                if (checkedId == R.id.btnDpcQrCode) {
                    loadImage(it.test_dpc_qr)
                    binding.tvInfo.text =
                        getString(R.string.scan_this_qr_code_to_install_the_customer_app)
                } else {
                    loadImage(it.customer_app_qr)
                    binding.tvInfo.text =
                        getString(R.string.scan_this_qr_code_to_install_the_service_app)
                }
            }
        }
        binding.btnNewMethod.setOnClickListener {
            settingsData?.let {
                // Passes the customer app QR URL to the ADB enrollment screen instead of showing
                // it here.
                startActivity(AdbEnrollmentActivity.getIntent(this, it.customer_app_qr))
            }
        }
    }

    private fun getData() {
        otherViewModel.getSettings()
    }

    private fun setObservers() = with(otherViewModel) {
        // Inside with(otherViewModel), this name resolves to the view model's LiveData, not to the
        // activity's field of the same name.
        settingsData.observe(this@AppQrActivity) {
            when (it) {
                is ApiResponse.Error -> errorViewVisible(it.errorMessage)
                is ApiResponse.Loading -> loadingViewVisible()
                is ApiResponse.Success -> it.data?.data?.let { it1 ->
                    setData(it1)
                }
            }
        }
    }

    private fun setData(data: SettingsData.Settings) {
        settingsData = data
        loadImage(
            when (installationType) {
                InstallationType.NEW_DEVICE -> {
                    data.test_dpc_qr
                }

                InstallationType.OLD_DEVICE -> {data.customer_running_app_qr}
                else -> {
                    data.tv_locker_qr

                }
            }
        )
        mainLayoutVisible()
    }

    private fun loadImage(image: String?) {
        // DiskCacheStrategy.NONE stops Glide from keeping the QR image on disk.
        binding.ivQrCode.loadImage(image, diskCacheStrategy = DiskCacheStrategy.NONE)
    }

    private fun mainLayoutVisible() {
        binding.run {
            mainLayout.visible()
            loadingView.root.gone()
            errorView.root.gone()
        }
    }

    private fun loadingViewVisible() {
        binding.run {
            mainLayout.gone()
            loadingView.root.visible()
            errorView.root.gone()
        }
    }

    private fun errorViewVisible(errorMsg: String?) {
        binding.run {
            mainLayout.gone()
            loadingView.root.gone()
            errorView.root.visible()
            errorView.tvError.text = errorMsg
            // The click listener is replaced on each error. Retrying calls getViewModel's
            // getSettings again, and its result goes to the existing observer.
            errorView.btnTryAgain.setOnClickListener {
                getData()
            }
        }
    }
}
