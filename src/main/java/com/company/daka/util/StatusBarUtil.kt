package com.company.daka.util

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager

/**
 * 状态栏工具类
 */
object StatusBarUtil {

    /**
     * Colours the status bar with color, at opacity alpha (0 transparent to 255 opaque).
     */
    fun setColor(activity: Activity, color: Int, alpha: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }
}
