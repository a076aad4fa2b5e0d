/*
 * Reads ADB pairing details from camera frames. Each frame goes from analyze to ML Kit text
 * recognition, and the success listener then maps the on-screen scan rectangle into image
 * coordinates and hands both to parsePairingData. onData fires only when an IP, a port and a
 * 6-digit code are all found inside that rectangle, and it can fire again for every later frame
 * that matches. The ImageProxy is closed on every path, which CameraX needs before it delivers the
 * next frame.
 */
package com.cyterex.retailer.adb.utils

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.Serializable

class AdbPairingInfoAnalyzer(
    private val scanRect: android.graphics.RectF,
    private val previewWidth: Int,
    private val previewHeight: Int,
    private val onData: (AdbPairingData) -> Unit
) : ImageAnalysis.Analyzer {

    /**
     * One recognizer client is reused for every frame.
     */
    val recognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    override fun analyze(imageProxy: ImageProxy) {
        // Closes the frame immediately when it has no image. Otherwise the analyzer would stop
        // receiving frames.
        val mediaImage = imageProxy.image ?: run { imageProxy.close(); return }
        val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

        recognizer.process(inputImage)
            .addOnSuccessListener { visionText ->
                // Convert scanRect from preview coordinates to image coordinates. The text boxes
                // are upright, so a frame turned by 90 or 270 degrees has its sides swapped.
                val isTurned = imageProxy.imageInfo.rotationDegrees % 180 != 0
                // Example: a 640x480 frame rotated 90 degrees becomes 480 wide and 640 tall. With
                // a 1080-wide preview, a left edge of 108 maps to 108 × 480 / 1080 = 48.
                val imageWidth = (if (isTurned) imageProxy.height else imageProxy.width).toFloat()
                val imageHeight = (if (isTurned) imageProxy.width else imageProxy.height).toFloat()
                val imageScanRect = android.graphics.RectF(
                    scanRect.left * imageWidth / previewWidth,
                    scanRect.top * imageHeight / previewHeight,
                    scanRect.right * imageWidth / previewWidth,
                    scanRect.bottom * imageHeight / previewHeight
                )
                parsePairingData(visionText, imageScanRect)
            }
            .addOnCompleteListener {
                // Runs after both success and failure, so the frame is always released.
                imageProxy.close()
            }
    }

    /**
     * A later matching block overwrites earlier values, and the address and the code can come from
     * different blocks.
     */
    private fun parsePairingData(visionText: Text, scanRect: android.graphics.RectF) {
        // Regex for IP:PORT and 6-digit code
        val ipPortRegex = Regex("(\\d{1,3}(?:\\.\\d{1,3}){3}):(\\d+)")
        // Word boundaries stop it from taking six digits out of a longer run of digits.
        val codeRegex = Regex("\\b(\\d{6})\\b")

        var ipAddr: String? = null
        var port: Int? = null
        var pairingCode: String? = null

        // Only consider text blocks inside scanRect
        visionText.textBlocks.forEach { block ->
            val blockRect = block.boundingBox?.let { android.graphics.RectF(it) } ?: return@forEach
            // The whole block must lie inside the rectangle. Partial overlaps are skipped.
            if (!scanRect.contains(blockRect)) return@forEach
            val text = block.text
            ipPortRegex.find(text)?.let {
                ipAddr = it.groupValues[1]
                // A port too large for Int becomes null here.
                port = it.groupValues[2].toIntOrNull()
            }
            codeRegex.find(text)?.let {
                pairingCode = it.groupValues[1]
            }
        }

        if (ipAddr != null && port != null && pairingCode != null) {
            onData(AdbPairingData(ipAddr, port, pairingCode))
        }
    }

    /**
     * The fields are nullable, but this class only builds instances with all three values set.
     * Serializable lets the data be passed wherever Serializable is accepted.
     */
    data class AdbPairingData(
        val ipAddr: String?,
        val port: Int?,
        val pairingCode: String?
    ): Serializable
}
