package com.cyterex.retailer.adb.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.cyterex.retailer.R
import com.cyterex.retailer.adb.utils.AdbPairingInfoAnalyzer
import com.cyterex.retailer.utils.toPx

/**
 * Lies over the camera preview: darkens everything outside the scan rectangle (the frame view of
 * layout_scanner_overlay_view), outlines it, and shows the pairing values found.
 */
class ScannerOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The scan rectangle in this view's coordinates, set at each layout. The overlay covers the
     * preview exactly, so these are preview coordinates too.
     */
    val scanRect = RectF()

    private val frameView: View
    private val tvIpAddr: TextView
    private val tvPort: TextView
    private val tvPairingCode: TextView
    private val dimPaint = Paint().apply { color = Color.argb(153, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = context.toPx(3).toFloat()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_scanner_overlay_view, this, true)
        frameView = findViewById(R.id.scannerFrameView)!!
        tvIpAddr = findViewById(R.id.tvIpAddr)!!
        tvPort = findViewById(R.id.tvPort)!!
        tvPairingCode = findViewById(R.id.tvPairingCode)!!
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The frame view is a direct child, so its bounds are already in this view's coordinates.
        scanRect.set(
            frameView.left.toFloat(),
            frameView.top.toFloat(),
            frameView.right.toFloat(),
            frameView.bottom.toFloat()
        )
    }

    override fun dispatchDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRect(0f, 0f, w, scanRect.top, dimPaint)
        canvas.drawRect(0f, scanRect.bottom, w, h, dimPaint)
        canvas.drawRect(0f, scanRect.top, scanRect.left, scanRect.bottom, dimPaint)
        canvas.drawRect(scanRect.right, scanRect.top, w, scanRect.bottom, dimPaint)
        canvas.drawRect(scanRect, framePaint)
        // The texts are drawn over the darkened part.
        super.dispatchDraw(canvas)
    }

    fun setPairingData(data: AdbPairingInfoAnalyzer.AdbPairingData) {
        tvIpAddr.text = data.ipAddr
        tvPort.text = data.port?.toString()
        tvPairingCode.text = data.pairingCode
    }
}
