/*
 * Builds a horizontal, tappable row: init sets layout, padding and the theme's selectable
 * background, then reads the attributes to fill the title and icons and to show both halves of the
 * On/Off pair or neither. Taps on a half go through onSwitchClickListener, which stays null until
 * setOnSwitchClickListener is called. setSwitchState only changes the outlines and never calls the
 * listener, so after a tap the screen decides which half to outline.
 */
package com.cyterex.retailer.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.withStyledAttributes
import androidx.core.view.isVisible
import com.cyterex.retailer.R
import com.cyterex.retailer.databinding.LayoutDeviceFeatureBinding
import com.cyterex.retailer.utils.toPx

/**
 * One row of the device tab: start icon, text, an optional On/Off pair (fv_showSwitch) and an
 * optional end icon. A row without the pair is used through its own click listener; the pair
 * reports through setOnSwitchClickListener.
 */
class DeviceFeatureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutDeviceFeatureBinding.inflate(LayoutInflater.from(context), this)
    /**
     * While null, taps on either half are dropped by the safe call below.
     */
    private var onSwitchClickListener: ((Boolean) -> Unit)? = null

    val text: String
        get() = binding.title.text.toString()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 16 at the sides and 12 at top and bottom, each passed through toPx.
        setPadding(context.toPx(16), context.toPx(12), context.toPx(16), context.toPx(12))
        val outValue = TypedValue()
        // With resolveRefs true, resourceId receives the drawable that the theme's
        // selectableItemBackground points to, so the whole row shows pressed feedback.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)

        context.withStyledAttributes(attrs, R.styleable.DeviceFeatureView) {
            binding.title.text = getString(R.styleable.DeviceFeatureView_fv_text)

            val iconStart = getDrawable(R.styleable.DeviceFeatureView_fv_iconStart)
            binding.icon.setImageDrawable(iconStart)
            // Visibility follows the drawable: with no fv_iconStart the drawable is null and the
            // icon is hidden, so no empty space is kept.
            binding.icon.isVisible = iconStart != null

            val iconEnd = getDrawable(R.styleable.DeviceFeatureView_fv_iconEnd)
            binding.ivTrailing.setImageDrawable(iconEnd)
            binding.ivTrailing.isVisible = iconEnd != null

            val showSwitch = getBoolean(R.styleable.DeviceFeatureView_fv_showSwitch, false)
            // Both halves read the same flag, so they are always shown or hidden together.
            binding.cvSwitchOn.isVisible = showSwitch
            binding.cvSwitchOff.isVisible = showSwitch
        }

        // The On half reports true and the Off half false.
        binding.cvSwitchOn.setOnClickListener { onSwitchClickListener?.invoke(true) }
        binding.cvSwitchOff.setOnClickListener { onSwitchClickListener?.invoke(false) }
    }

    fun setOnSwitchClickListener(listener: (isOn: Boolean) -> Unit) {
        onSwitchClickListener = listener
    }

    /**
     * Outlines the half of the pair that matches the last sent state; null outlines neither.
     */
    fun setSwitchState(isOn: Boolean?) {
        // A half gets an outline of toPx(2) only when isOn matches it exactly; for example
        // setSwitchState(false) gives On a width of 0 and Off toPx(2).
        binding.cvSwitchOn.strokeWidth = if (isOn == true) context.toPx(2) else 0
        binding.cvSwitchOff.strokeWidth = if (isOn == false) context.toPx(2) else 0
    }
}
