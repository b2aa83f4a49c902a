/*
 * Draws a circular counter. onDraw paints a white disc, then a faint full ring, then a blue arc
 * that sweeps clockwise from the top in proportion to progress over max. A centred child TextView
 * shows "progress/max", with the progress digits in blue and the rest in black. Setting progress
 * or max rebuilds that label and requests a redraw, and setting strokeWidth passes the width to
 * both ring paints, so the ring and the label follow these three properties.
 */
package com.company.daka.cutom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

@SuppressLint("SetTextI18n")
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Number of completed steps; with the default max of 8, a value of 3 sweeps 360 * 3 / 8 = 135
     * degrees.
     */
    var progress: Int = 0
        set(value) {
            field = value
            updateText()
            invalidate()
        }

    var max: Int = 8
        set(value) {
            field = value
            updateText()
            invalidate()
        }

    /**
     * Stroke width in pixels; onDraw also subtracts it from the radius, so a wider stroke draws a
     * smaller circle.
     */
    var strokeWidth = 24f
        set(value) {
            field = value
            paintBg.strokeWidth = strokeWidth
            paintProgress.strokeWidth = strokeWidth
            invalidate()
        }

    /**
     * The ring paints copy strokeWidth only when they are built; later changes reach them through
     * the strokeWidth setter.
     */
    private val paintBg = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#33FFFFFF") // 更淡的白
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
    }

    private val paintProgress = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#664680F7") // 半透明蓝色
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }

    private val paintInner = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val textView: TextView = TextView(context).apply {
        textSize = 16f
        typeface = Typeface.DEFAULT_BOLD
        gravity = Gravity.CENTER
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
    }

    init {
        // A FrameLayout skips onDraw by default, so this flag must be cleared for the rings to be
        // drawn.
        setWillNotDraw(false)
        // As a child, the label is drawn after onDraw and so appears on top of the white disc.
        addView(textView)
        updateText()
    }

    private fun updateText() {
        val numberText = "$progress/$max"
        val spannable = SpannableString(numberText).apply {
            // For "3/8" the blue span covers index 0 up to 1, the digit 3, and the black span
            // covers "/8" from 1 up to 3.
            setSpan(
                ForegroundColorSpan(Color.parseColor("#4680F7")),
                0,
                progress.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(ForegroundColorSpan(Color.BLACK), progress.toString().length, numberText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = spannable
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // The stroke is centred on the radius, so half of it lies outside; this leaves a margin of
        // half the stroke plus 8 px. Example: a 200x200 view with stroke 24 gives radius 100 - 24
        // - 8 = 68, with the outer edge at 80.
        val radius = minOf(width, height) / 2f - strokeWidth - 8

        val rect = RectF(
            cx - radius,
            cy - radius,
            cx + radius,
            cy + radius
        )

        canvas.drawCircle(cx, cy, radius, paintInner)//绘制白圆
        canvas.drawArc(rect, 0f, 360f, false, paintBg)//绘制背景圆环
        //当前进度 除以 总进度 乘以 360 得到进度弧的角度
        canvas.drawArc(rect, -90f, 360f * progress / max, false, paintProgress)//绘制打卡次数圆环
    }

}
