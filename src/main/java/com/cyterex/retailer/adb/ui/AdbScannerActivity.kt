package com.cyterex.retailer.adb.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.BaseActivity
import com.cyterex.retailer.adb.utils.AdbPairingInfoAnalyzer
import com.cyterex.retailer.databinding.ActivityAdbScannerBinding
import com.cyterex.retailer.utils.showToast
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Reads the IP address, port and pairing code off the phone's "Pair device with pairing code"
 * dialog through the camera, and returns them as the result extra [EXTRA_PAIRING_DATA]
 * (an [AdbPairingInfoAnalyzer.AdbPairingData]).
 */
class AdbScannerActivity : BaseActivity() {
    companion object {
        const val EXTRA_PAIRING_DATA = "pairingData"
    }

    private lateinit var binding: ActivityAdbScannerBinding
    private val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                startCamera()
            } else {
                showToast("Camera permission is needed to scan the pairing code")
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdbScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        analysisExecutor.shutdown()
    }

    private fun startCamera() {
        // The analyzer needs the scan rectangle and the preview size, known once laid out.
        binding.root.doOnLayout {
            val analyzer = AdbPairingInfoAnalyzer(
                binding.overlayView.scanRect,
                binding.previewView.width,
                binding.previewView.height
            ) { data ->
                // Several frames may hold the values before the screen closes; the first wins.
                if (!isFinishing) {
                    binding.overlayView.setPairingData(data)
                    setResult(RESULT_OK, Intent().putExtra(EXTRA_PAIRING_DATA, data))
                    finish()
                }
            }
            val cameraController = LifecycleCameraController(this).apply {
                setImageAnalysisAnalyzer(analysisExecutor, analyzer)
                bindToLifecycle(this@AdbScannerActivity)
            }
            binding.previewView.controller = cameraController
        }
    }
}
