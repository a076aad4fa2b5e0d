package com.cyterex.retailer.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds spacing (in px) at the left and right of every item and, with isVerticalSpacing, above the
 * first item and below every item, so rows are evenly spaced.
 */
class AdaptiveSpacingItemDecoration(
    private val spacing: Int,
    private val isVerticalSpacing: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = spacing
        outRect.right = spacing
        if (isVerticalSpacing) {
            if (parent.getChildAdapterPosition(view) == 0) outRect.top = spacing
            outRect.bottom = spacing
        }
    }
}
