/*
 * Shows a row of eight lock icons over a horizontal track. A grey line joins the first and last
 * icon centres, and a blue line runs from the first centre toward the last unlocked icon. initView
 * builds the two lines and the evenly weighted icon row once. setUnlockIndex then swaps icons
 * below the clamped index to the unlocked drawable and, in a posted block after layout, sizes and
 * offsets both lines from the measured row width. Icons are found again by their "icon_i" tags, so
 * the tag format and stepCount must agree between the two methods.
 */
package com.company.daka.cutom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.company.daka.R

class UnlockStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Number of icons; the icon loops use it and the line arithmetic divides the row width by it.
     */
    private val stepCount = 8
    private val lockRes = R.drawable.ic_lock_white
    private val unlockedRes = R.drawable.ic_unlock_white

    /*** UI 配置
     */
    private val iconSize = dp(22f)              // 图标尺寸
    private val lineHeight = dp(3f)             // 横线高度

    /*** 控件
     */
    private lateinit var iconLayout: LinearLayout  // 图标布局
    private lateinit var foregroundLine: View      // 彩色线
    private lateinit var backgroundLine: View      // 灰底线

    init {
        initView()
    }

    private fun initView() {
        /*** 灰色背景线（底部总线）
         */
        backgroundLine = View(context).apply {
            setBackgroundColor(Color.parseColor("#88FFFFFF"))

            // The width starts at 0, so the line stays invisible until setUnlockIndex sizes it
            // after layout; vertical centring runs it through the middle of the icons.
            val lp = LayoutParams(
                0,
                lineHeight.toInt(),
                Gravity.CENTER_VERTICAL
            )
            setLayoutParams(lp)
        }
        // The lines are added before the icon row so the icons are drawn on top of them.
        addView(backgroundLine)

        /*** 蓝色前景线
         */
        foregroundLine = View(context).apply {
            setBackgroundColor(Color.parseColor("#4680F7"))
            val lp = LayoutParams(
                0,
                lineHeight.toInt(),
                Gravity.CENTER_VERTICAL
            )
            setLayoutParams(lp)
        }
        addView(foregroundLine)

        /*** 图标区
         */
        iconLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            val lp = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            setLayoutParams(lp)
        }

        // 添加 8 个图标
        repeat(stepCount) { index ->
            val icon = ImageView(context).apply {
                setImageResource(lockRes)
                val lp = LinearLayout.LayoutParams(
                    0,
                    iconSize.toInt(),
                    1f    // ⭐ 8 个图标均分宽度 → 自动平均间距
                )
                layoutParams = lp
                // setUnlockIndex finds each icon again through this tag.
                tag = "icon_$index"
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            iconLayout.addView(icon)
        }

        addView(iconLayout)
    }

    /**
     * Values outside 0 to 8 are clamped; for example 11 becomes 8, which unlocks every icon.
     */
    fun setUnlockIndex(index: Int) {

        // 限制 0~8
        val safeIndex = index.coerceIn(0, stepCount)

        /*** 设置图标解锁状态
         */
        repeat(stepCount) { i ->
            val icon = iconLayout.findViewWithTag<ImageView>("icon_$i")
            // Icons whose position is below safeIndex unlock; for safeIndex 3, icons 0, 1 and 2
            // show the unlocked drawable.
            icon.setImageResource(
                if (i < safeIndex) unlockedRes
                else lockRes
            )
        }

        /*** 等待布局绘制完成后，动态修正线的位置与宽度
         */
        post {

            // 单格宽度：均匀图标的宽度
            val span = iconLayout.width / stepCount

            // 图标中心位置（第一个图标中心=span/2）
            val startX = span / 2

            // 终点：最后一个图标中心
            val endX = span * (stepCount - 1) + span / 2

            /*** 灰色横线：从第一个图标中心 → 最后一个图标中心
             */
            val grayParams = backgroundLine.layoutParams as LayoutParams
            // Example: a 320 px row gives span 40, startX 20 and endX 300, so the grey line is 280
            // px long and starts 20 px in. Integer division drops any leftover pixels.
            grayParams.width = endX - startX
            grayParams.marginStart = startX
            // Assigning layoutParams again requests a new layout, so the new width and margin take
            // effect.
            backgroundLine.layoutParams = grayParams

            /*** 彩色横线：从第一个图标中心 → 当前解锁图标中心
             * 例：解锁 3 个 → safeIndex=3 → 长度到第三个图标
             */
            val colorParams = foregroundLine.layoutParams as LayoutParams
            // With span 40 and safeIndex 3 the length is 80, so the line ends at 100, which is the
            // centre of the third icon.
            colorParams.width = span * (safeIndex - 1)   // ⭐ 全部基于图标中心
            colorParams.marginStart = startX         // 彩色线与灰色线起点对齐
            foregroundLine.layoutParams = colorParams
        }
    }

    /**
     * Converts a dp value to pixels using the current display density.
     */
    private fun dp(dp: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
}
