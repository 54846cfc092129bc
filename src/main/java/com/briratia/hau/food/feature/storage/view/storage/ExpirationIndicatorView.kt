/*
 * Draws a row of overlapping circles, one for each expiration indicator type. setIndicators
 * resolves each type's colors and size into pixels, then asks for new layout and drawing.
 * onMeasure takes the width from the height and the indicator count, and stores the vertical
 * center. onSizeChanged sets the stroke widths. onDraw paints each circle as a fill, a colored
 * stroke and a shared outline, stepping right each time.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.hngry.R

import kotlin.math.ceil
import kotlin.math.roundToInt

class ExpirationIndicatorView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var indicators: List<IndicatorAttributes> = emptyList()
    private val outlinePaint: Paint
    private val strokePaint: Paint
    private val fillPaint: Paint
    private var verticalCenter: Float = 0F
    private var strokeWidth: Float = 1F

    /**
     * Colors and size are already resolved to pixels here. radius is half the size, and offset is
     * the step to the next circle: 60% of the size, so neighbors overlap by 40%.
     */
    private data class IndicatorAttributes(
        @ColorInt val stroke: Int,
        @ColorInt val fill: Int,
        val size: Float,
        val radius: Float = 0.5f * size,
        val offset: Float = size * 0.6f
    )

    init {
        outlinePaint = Paint()
        outlinePaint.isAntiAlias = true
        outlinePaint.style = Paint.Style.STROKE
        outlinePaint.color = ColorUtils.getColor(context, R.attr.primary04)

        strokePaint = Paint()
        strokePaint.isAntiAlias = true
        strokePaint.style = Paint.Style.STROKE

        fillPaint = Paint()
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.FILL
    }

    private fun toIndicatorAttribute(type: ExpirationIndicatorType, context: Context): IndicatorAttributes {
        return IndicatorAttributes(
            stroke = ColorUtils.getColor(context, type.strokeColor),
            fill = ColorUtils.getColor(context, type.fillColor),
            size = context.resources.getDimension(type.size)
        )
    }

    override fun onDraw(canvas: Canvas) {
        var startX = 0F
        for (indicator in indicators) {
            strokePaint.color = indicator.stroke
            fillPaint.color = indicator.fill

            // The fill and colored stroke are inset by two stroke widths and the outline by one.
            // The outline's band therefore sits just outside the colored stroke.
            canvas.drawCircle(startX + indicator.radius, verticalCenter, indicator.radius - strokeWidth * 2, fillPaint)
            canvas.drawCircle(startX + indicator.radius, verticalCenter, indicator.radius - strokeWidth * 2, strokePaint)
            canvas.drawCircle(startX + indicator.radius, verticalCenter, indicator.radius - strokeWidth, outlinePaint)

            startX += indicator.offset
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width treats each circle as exactly as wide as the view's height. For example,
        // height 20 with 3 indicators gives 20 + 2 * 12 = 44, and no indicators give width 0. The
        // spec's mode is ignored, and its size is used as is.
        val height = MeasureSpec.getSize(heightMeasureSpec)
        verticalCenter = 0.5f * height

        setMeasuredDimension(
            if (indicators.isNotEmpty()) ceil(height + (indicators.size - 1) * (1f * height * 0.6f)).toFloat().roundToInt() else 0,
            height
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Until the view first gets a size, strokeWidth keeps its default of 1 pixel and the
        // paints keep their own stroke width.
        strokeWidth = context.resources.getDimension(R.dimen.one_dp_stroke_width)
        outlinePaint.strokeWidth = strokeWidth
        strokePaint.strokeWidth = strokeWidth
    }

    fun setIndicators(expirationIndicators: List<ExpirationIndicatorType>) {
        indicators = expirationIndicators.map {
            toIndicatorAttribute(it, context)
        }
        // Layout is requested because the measured width depends on the indicator count.
        // invalidate makes onDraw run with the new colors.
        requestLayout()
        invalidate()
    }
}
