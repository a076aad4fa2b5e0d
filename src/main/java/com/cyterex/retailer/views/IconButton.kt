/*
 * Inflates the shortcut layout into this frame and fills it once from the attributes; with no
 * setters, the icon, label and subtitle are fixed after construction.
 */
package com.cyterex.retailer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.cyterex.retailer.R
import com.cyterex.retailer.utils.visible

/**
 * A dashboard shortcut (layout_icon_button): a round icon over a label and an optional subtitle.
 */
class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_icon_button, this, true)
        val icon = findViewById<ImageView>(R.id.icon)!!
        val textView = findViewById<TextView>(R.id.textView)!!
        val subtitleView = findViewById<TextView>(R.id.subtitleView)!!

        val a = context.obtainStyledAttributes(attrs, R.styleable.IconButton)
        try {
            // getDrawable gives null when ib_icon is absent, which leaves the icon empty.
            icon.setImageDrawable(a.getDrawable(R.styleable.IconButton_ib_icon))
            textView.text = a.getText(R.styleable.IconButton_android_text)
            val subtitle = a.getText(R.styleable.IconButton_android_subtitle)
            // A null or blank subtitle leaves the subtitle view as the layout declares it; only
            // real text makes it visible.
            if (!subtitle.isNullOrBlank()) {
                subtitleView.text = subtitle
                subtitleView.visible()
            }
        } finally {
            // Recycled in finally so a failing lookup still releases the array.
            a.recycle()
        }
    }
}
