/*
 * Inflates the card layout, sets the title, the value and any colours from the attributes once,
 * and keeps only the value view, so setValue can update the figure later while the title and
 * colours stay fixed.
 */
package com.cyterex.retailer.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.cyterex.retailer.R
import com.google.android.material.card.MaterialCardView

/**
 * A dashboard counter card (layout_info_card): a big value over a title.
 */
class InfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * A field because setValue writes to it; the other views are only needed during init.
     */
    private val tvValue: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_info_card, this, true)
        val cardView = findViewById<MaterialCardView>(R.id.cardView)!!
        val tvTitle = findViewById<TextView>(R.id.tvTitle)!!
        tvValue = findViewById<TextView>(R.id.tvValue)!!

        val a = context.obtainStyledAttributes(attrs, R.styleable.InfoCardView)
        try {
            tvTitle.text = a.getString(R.styleable.InfoCardView_ic_title)
            tvValue.text = a.getString(R.styleable.InfoCardView_ic_value)
            // The hasValue check keeps the layout's card colour when the attribute is absent;
            // without it the fallback 0 would replace that colour.
            if (a.hasValue(R.styleable.InfoCardView_backgroundColor)) {
                cardView.setCardBackgroundColor(a.getColor(R.styleable.InfoCardView_backgroundColor, 0))
            }
            if (a.hasValue(R.styleable.InfoCardView_ic_textColor)) {
                // One colour is applied to both the title and the value.
                val color = a.getColor(R.styleable.InfoCardView_ic_textColor, 0)
                tvTitle.setTextColor(color)
                tvValue.setTextColor(color)
            }
        } finally {
            a.recycle()
        }
    }

    /**
     * A null value clears the text.
     */
    fun setValue(value: String?) {
        tvValue.text = value
    }
}
