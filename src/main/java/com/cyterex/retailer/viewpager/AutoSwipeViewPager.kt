package com.cyterex.retailer.viewpager

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2

/**
 * Moves a ViewPager2 to its next page (wrapping to the first) at a fixed interval, while the pager
 * is attached to a window.
 */
class AutoSwipeViewPager {
    private val handler = Handler(Looper.getMainLooper())

    fun start(viewPager: ViewPager2, intervalMillis: Int) {
        handler.postDelayed(object : Runnable {
            override fun run() {
                // Stops once the pager has left the window (its screen is gone).
                if (!viewPager.isAttachedToWindow) return
                val count = viewPager.adapter?.itemCount ?: 0
                if (count > 1) viewPager.currentItem = (viewPager.currentItem + 1) % count
                handler.postDelayed(this, intervalMillis.toLong())
            }
        }, intervalMillis.toLong())
    }
}
