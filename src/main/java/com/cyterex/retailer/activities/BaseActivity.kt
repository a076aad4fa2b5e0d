/*
 * Base activity that turns on edge-to-edge drawing and gives subclasses two helpers: inset padding
 * for the view with id main, and one loading dialog created lazily and reused. onDestroy closes
 * that dialog so it is not left showing after the activity goes.
 */
package com.cyterex.retailer.activities

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.cyterex.retailer.R
import com.cyterex.retailer.dialogs.DlgLoading
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)

abstract class BaseActivity : Hilt_BaseActivity() {
    private var dlgLoading: DlgLoading? = null

    override fun onDestroy() {
        super.onDestroy()
        closeLoadingDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
    }

    fun applyPaddingForSystemViews() {
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            // Get system bars and notch insets
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Cutout offsets are added on the left and right only; top and bottom use the system
            // bar insets alone.
            val cutoutInsets = insets.displayCutout // Nullable for cutouts

            // Apply padding for system bars and cutouts
            v.setPadding(
                systemBarsInsets.left + (cutoutInsets?.safeInsetLeft ?: 0),
                systemBarsInsets.top,
                systemBarsInsets.right + (cutoutInsets?.safeInsetRight ?: 0),
                systemBarsInsets.bottom
            )

            // Returning CONSUMED stops the insets reaching child views, so only this root view
            // gets the padding.
            WindowInsetsCompat.CONSUMED
        }
    }


    fun showLoadingDialog() {
        if (dlgLoading == null) dlgLoading = DlgLoading(this@BaseActivity)
        if (!this@BaseActivity.dlgLoading?.isShowing!!) dlgLoading?.show()
    }

    fun closeLoadingDialog() {
        if (dlgLoading != null) {
            if (dlgLoading?.isShowing!!) dlgLoading?.dismiss()
        }
    }
}
