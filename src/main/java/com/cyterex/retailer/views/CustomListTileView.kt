/*
 * Inflates the tile layout into this frame, then reads the CustomListTileView attributes once to
 * fill the icon, title and subtitle and to choose between the trailing arrow and the switch. After
 * construction only the switch stays live: isChecked reads it, isChecked(Boolean) sets it, and
 * setOnCheckedChangeListener hands the listener straight to it.
 */
package com.cyterex.retailer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.cyterex.retailer.R
import com.cyterex.retailer.databinding.CustomListTileBinding
import com.cyterex.retailer.utils.gone
import com.cyterex.retailer.utils.visible

/**
 * A settings row: icon, title, optional subtitle, and a trailing arrow, or a switch when isToggle
 * is set.
 */
class CustomListTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = CustomListTileBinding.inflate(LayoutInflater.from(context), this)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomListTileView)
        try {
            val iconId = a.getResourceId(R.styleable.CustomListTileView_iconSrc, 0)
            // A missing iconSrc reads as resource id 0, so 0 means no icon and the icon view is
            // hidden rather than left empty.
            if (iconId != 0) binding.icon.setImageResource(iconId) else binding.icon.gone()
            binding.title.text = a.getString(R.styleable.CustomListTileView_titleText)
            val subtitle = a.getString(R.styleable.CustomListTileView_subtitleText)
            // A null or blank subtitle leaves the subtitle view as the layout declares it; only
            // real text makes it visible.
            if (!subtitle.isNullOrBlank()) {
                binding.subtitle.text = subtitle
                binding.subtitle.visible()
            }
            // isToggle defaults to false, so a tile keeps the arrow unless the attribute is set.
            if (a.getBoolean(R.styleable.CustomListTileView_isToggle, false)) {
                binding.mSwitch.visible()
                binding.ivTrailing.gone()
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            a.recycle()
        }
    }

    val isChecked: Boolean
        get() = binding.mSwitch.isChecked

    /**
     * Setting the state here also fires a listener given to setOnCheckedChangeListener when the
     * state actually changes, as CompoundButton does for changes made in code.
     */
    fun isChecked(checked: Boolean) {
        binding.mSwitch.isChecked = checked
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding.mSwitch.setOnCheckedChangeListener(listener)
    }
}
