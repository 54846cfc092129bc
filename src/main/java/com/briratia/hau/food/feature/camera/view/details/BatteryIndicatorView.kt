/*
 * Draws a vertical battery icon: a small cap centred at the top, a rounded outline below it, a
 * fill that rises from the bottom in proportion to the level, and a lightning bolt on top while
 * charging. setBatteryLevel stores a clamped level and the charging flag, then asks for a redraw.
 * onSizeChanged converts the fixed geometry into pixels from dimension resources, and every draw
 * method reads those scaled fields. onDraw paints the cap, outline and fill before the bolt so the
 * bolt sits over the fill. Both Paint objects are shared, so each draw method sets their colour
 * itself before drawing.
 */
package com.briratia.hau.food.feature.camera.view.details

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.hngry.R

class BatteryIndicatorView(context: Context, attrs: AttributeSet): View(context, attrs) {
    private var batteryLevel: Int = 0
    private var isCharging: Boolean = false

    /**
     * These defaults are raw pixels; onSizeChanged replaces all four with dimension-scaled values
     * before a normal draw.
     */
    private var strokeInset = 1f
    private var cornerRadius = 1f
    private var capHeight = 2f
    private var capWidth = 8f
    /**
     * Starts unscaled; onSizeChanged replaces it with every point multiplied by the one-dp
     * dimension.
     */
    private var lightningBoltCorners: List<Pair<Float, Float>> = rawLightningBoltCorners

    private val normalColor: Int = ColorUtils.getColor(context, R.attr.primary02)
    private val lowBatteryColor: Int = ColorUtils.getColor(context, R.attr.signalRed03)
    private val chargingColor: Int = ColorUtils.getColor(context, R.attr.cameraBatteryCharging)
    private val backgroundColor: Int = ColorUtils.getColor(context, R.attr.primary04)

    /**
     * Shared by drawOutline and drawLightningOutline, which each set its colour before use.
     */
    private val outlinePaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    /**
     * Shared by the cap, fill and bolt drawing; each of them overwrites the colour first, so none
     * may rely on an earlier setting.
     */
    private val fillPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private companion object {
        // Corners of the lightning bolt polygon, unscaled; the last point closes the shape
        @Deprecated("Unscaled values, use lightningBoltCorners", ReplaceWith("lightningBoltCorners"))
        private val rawLightningBoltCorners: List<Pair<Float, Float>> = listOf(
            12.7f to 7.5f,
            10.5f to 13f,
            12f to 13f,
            5.2f to 23f,
            7f to 14f,
            4.4f to 14f,
            5.6f to 7.5f,
            12.7f to 7.5f
        )
    }

    private fun drawCap(canvas: Canvas) {
        fillPaint.color = if (isCharging) chargingColor else normalColor

        // The cap is centred horizontally: on a 40 px wide canvas with capWidth 8 it spans x 16 to
        // 24, from strokeInset down by capHeight.
        canvas.drawRoundRect(
            canvas.width / 2 - capWidth / 2,
            strokeInset,
            canvas.width / 2 + capWidth / 2,
            strokeInset + capHeight,
            cornerRadius,
            cornerRadius,
            fillPaint
        )
    }

    private fun drawFill(canvas: Canvas) {
        // Charging overrides the level colour; otherwise levels 0 to 4 use the low-battery colour.
        fillPaint.color = when {
            isCharging -> chargingColor
            batteryLevel < 5 -> lowBatteryColor
            else -> normalColor
        }

        // Doubling the inset keeps the fill clear of the outline stroke with a visible gap.
        val insetAdjusted = 2 * strokeInset
        // Example: height 60, capHeight 2 and strokeInset 1.5 give insetAdjusted 3 and
        // batteryHeight 60 - 2 - 6 = 52.
        val batteryHeight = canvas.height.toFloat() - capHeight - 2 * insetAdjusted
        // With batteryHeight 52, level 50 gives 26; the lower bound keeps a sliver visible at
        // level 0, and the upper bound stops the fill from reaching the cap.
        val fillHeight: Float = ((batteryLevel / 100.0f) * batteryHeight)
            .coerceIn(minimumValue = strokeInset, maximumValue = batteryHeight)

        // The rectangle is anchored at the bottom inset and grows upward by fillHeight.
        canvas.drawRoundRect(
            insetAdjusted,
            canvas.height.toFloat() - insetAdjusted - fillHeight,
            canvas.width.toFloat() - insetAdjusted,
            canvas.height.toFloat() - insetAdjusted,
            cornerRadius,
            cornerRadius,
            fillPaint
        )
    }

    /**
     * The bolt is filled with the background colour and then stroked in the charging colour, so it
     * stands out against the charging-coloured fill.
     */
    private fun drawLightningOutline(canvas: Canvas) {
        fillPaint.color = backgroundColor
        outlinePaint.color = chargingColor
        // CornerPathEffect rounds each bolt corner by cornerRadius.
        outlinePaint.pathEffect = CornerPathEffect(cornerRadius)

        val path = Path()
        path.fillType = Path.FillType.EVEN_ODD

        // The first corner starts the path and the rest draw lines to it; the repeated last point
        // closes the polygon.
        lightningBoltCorners.forEachIndexed { i, (x, y) ->
            if (i == 0) path.moveTo(x, y)
            else path.lineTo(x, y)
        }

        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, outlinePaint)
    }

    private fun drawOutline(canvas: Canvas) {
        outlinePaint.color = if (isCharging) chargingColor else normalColor

        // The outline's top starts below the cap, at strokeInset + capHeight.
        canvas.drawRoundRect(
            strokeInset,
            strokeInset + capHeight,
            canvas.width.toFloat() - strokeInset,
            canvas.height.toFloat() - strokeInset,
            cornerRadius,
            cornerRadius,
            outlinePaint
        )
    }

    override fun onDraw(canvas: Canvas) {
        drawCap(canvas)
        drawOutline(canvas)
        drawFill(canvas)

        if (isCharging) {
            drawLightningOutline(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // getDimension returns both values in pixels for the current screen density.
        val dp = context.resources.getDimension(R.dimen.one_dp_stroke_width)
        val dpPointFive = context.resources.getDimension(R.dimen.one_point_five_dp_stroke_width)
        strokeInset = dpPointFive
        outlinePaint.strokeWidth = dpPointFive
        cornerRadius = 1f * dp
        capHeight = 2f * dp
        capWidth = 8f * dp
        lightningBoltCorners = rawLightningBoltCorners.map { (x, y) -> x * dp to y * dp }
    }

    /**
     * The level is clamped to 0..100, so 120 becomes 100 and -5 becomes 0; invalidate schedules
     * onDraw with the new state.
     */
    fun setBatteryLevel(batteryLevel: Int, isCharging: Boolean) {
        this.batteryLevel = batteryLevel.coerceIn(0, 100)
        this.isCharging = isCharging
        requestLayout()
        invalidate()
    }
}
