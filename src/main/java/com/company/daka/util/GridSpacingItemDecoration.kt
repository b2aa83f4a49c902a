package com.company.daka.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a grid of spanCount columns: `spacing` between cells (across and down) and `sideMargin`
 * outside the first and last column. Each column gets the same total width of insets.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val sideMargin: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Insets per cell so that every column loses the same width:
        // total = 2 * sideMargin + (spanCount - 1) * spacing, shared evenly.
        val perCell = (2 * sideMargin + (spanCount - 1) * spacing) / spanCount
        outRect.left = sideMargin + column * (spacing - perCell)
        outRect.right = perCell - outRect.left
        if (position >= spanCount) outRect.top = spacing
    }
}
