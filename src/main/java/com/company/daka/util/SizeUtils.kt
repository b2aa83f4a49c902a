/*
 * Converts density-independent sizes to the nearest whole pixel count for the current screen.
 */
package com.company.daka.util

import android.content.Context

object SizeUtils {

    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5,
        // so 28.
        return (dpValue * scale + 0.5f).toInt()
    }
}
