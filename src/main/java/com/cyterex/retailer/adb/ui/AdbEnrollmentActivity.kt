package com.cyterex.retailer.adb.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.adb.utils.AdbConnectionManager
import com.cyterex.retailer.adb.utils.AdbPairingInfoAnalyzer
import com.cyterex.retailer.databinding.ActivityAdbEnrollmentBinding
import com.cyterex.retailer.utils.Constants
import com.cyterex.retailer.utils.isVisible
import com.cyterex.retailer.utils.loadImage
import com.cyterex.retailer.utils.showErrorDialog
import com.cyterex.retailer.utils.showToast
import io.github.muntashirakon.adb.AbsAdbConnectionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Enrols a new customer phone over wireless debugging, in four steps: install the customer app
 * (its QR code), pair (IP, pairing port and code, typed or scanned), connect (the wireless
 * debugging port), then enrol: make the customer app's admin receiver the device owner.
 */
class AdbEnrollmentActivity : BaseActivity() {
    companion object {
        private const val EXTRA_CUSTOMER_APP_QR = "customerAppQr"

        /** The customer app's device-admin receiver that enrolment makes device owner. */
        const val DEVICE_ADMIN_COMPONENT = "${Constants.CUSTOMER_APP_PACKAGE_NAME}/.AdminReceiver"

        fun getIntent(context: Context, customerAppQr: String?): Intent {
            return Intent(context, AdbEnrollmentActivity::class.java).apply {
                putExtra(EXTRA_CUSTOMER_APP_QR, customerAppQr)
            }
        }
    }

    private lateinit var binding: ActivityAdbEnrollmentBinding

    private val scannerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data?.let {
                IntentCompat.getSerializableExtra(
                    it,
                    AdbScannerActivity.EXTRA_PAIRING_DATA,
                    AdbPairingInfoAnalyzer.AdbPairingData::class.java
                )
            }
            if (result.resultCode == RESULT_OK && data != null) {
                binding.etIpAddr.setText(data.ipAddr)
                binding.etPairingPort.setText(data.port?.toString())
                binding.etPairingCode.setText(data.pairingCode)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdbEnrollmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyPaddingForSystemViews()

        binding.ivServiceAppQrCode.loadImage(intent.getStringExtra(EXTRA_CUSTOMER_APP_QR))
        showStep(binding.llDownloadApp)
        setListeners()
    }

    private fun setListeners() = binding.run {
        toolbar.setNavigationOnClickListener { finish() }
        btnGoToNextStep.setOnClickListener { showStep(llPairing) }
        btnScanValues.setOnClickListener {
            scannerLauncher.launch(Intent(this@AdbEnrollmentActivity, AdbScannerActivity::class.java))
        }
        btnPairDevice.setOnClickListener {
            val ipAddr = etIpAddr.getText().trim()
            val port = etPairingPort.getText().trim().toIntOrNull()
            val pairingCode = etPairingCode.getText().trim()
            if (ipAddr.isEmpty() || port == null || pairingCode.isEmpty()) {
                showToast("Enter the IP address, pairing port and pairing code")
                return@setOnClickListener
            }
            runAdb({ it.pair(ipAddr, port, pairingCode) }) { paired ->
                if (paired) {
                    showToast("Paired with the device")
                    showStep(llConnect)
                } else {
                    showErrorDialog("Pairing failed: check the pairing code and port", false)
                }
            }
        }
        btnConnectDevice.setOnClickListener {
            val ipAddr = etIpAddr.getText().trim()
            val port = etConnectionPort.getText().trim().toIntOrNull()
            if (ipAddr.isEmpty() || port == null) {
                showToast("Enter the IP address and the wireless debugging port")
                return@setOnClickListener
            }
            runAdb({ it.connect(ipAddr, port) }) { connected ->
                if (connected) {
                    showToast("Connected to the device")
                    showStep(llEnrollment)
                } else {
                    showErrorDialog("The device refused the connection: pair it first", false)
                }
            }
        }
        btnEnroll.setOnClickListener {
            runAdb({ enroll(it) }) { output ->
                if (output.startsWith("Success")) {
                    showToast("Device enrolled")
                    finish()
                } else {
                    showErrorDialog(output)
                }
            }
        }
    }

    /** Shows the sections up to [step] and hides the later ones. */
    private fun showStep(step: View) {
        binding.run {
            val steps = listOf(llDownloadApp, llPairing, llConnect, llEnrollment)
            val current = steps.indexOf(step)
            steps.forEachIndexed { index, section -> section.isVisible(index <= current) }
        }
    }

    /**
     * Runs [work] with the connection manager off the main thread (the manager's first use also
     * makes its key pair), then [onResult] on the main thread; a failure shows its message.
     */
    private fun <T> runAdb(work: (AbsAdbConnectionManager) -> T, onResult: (T) -> Unit) {
        showLoadingDialog()
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching { work(AdbConnectionManager.getInstance(this@AdbEnrollmentActivity)) }
            }
            closeLoadingDialog()
            result.onSuccess(onResult).onFailure {
                showErrorDialog(it.message ?: getString(R.string.error_msg))
            }
        }
    }

    /**
     * The enrolment commands: check that the customer app is installed, then make its admin
     * receiver the device owner. Returns the device's answer to the second ("Success: ..." when done).
     */
    private fun enroll(manager: AbsAdbConnectionManager): String {
        val packages = shell(manager, "pm list packages ${Constants.CUSTOMER_APP_PACKAGE_NAME}")
        if ("package:${Constants.CUSTOMER_APP_PACKAGE_NAME}" !in packages.lines()) {
            return "The customer app is not installed on the device: install it from the QR code first"
        }
        return shell(manager, "dpm set-device-owner $DEVICE_ADMIN_COMPONENT")
    }

    private fun shell(manager: AbsAdbConnectionManager, command: String): String {
        return manager.openStream("shell:$command").use {
            it.openInputStream().bufferedReader().readText().trim()
        }
    }
}
