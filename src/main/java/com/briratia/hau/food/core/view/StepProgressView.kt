/*
 * Draws a row or column of step circles, joining them with lines to show how many steps are
 * complete, optionally over a blurred shadow. Settings come from XML attributes in init or from
 * setViewAttributes. onMeasure derives the circle radius from the cross-axis size, and setting the
 * radius also sets spacing. onSizeChanged turns radius and spacing into circle centre coordinates,
 * and onDraw paints shadows first, then circles and lines. The paints are created lazily and
 * capture the colour and radius at first use, so updatePaints re-applies colour and stroke widths
 * after measuring and after settings change.
 */
package com.briratia.hau.food.core.view

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.briratia.hau.food.core.R
import com.briratia.hau.food.core.color.ColorUtils
import kotlin.math.min

class StepProgressView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {
    // Params
    var steps = 1
    /**
     * Values outside 0 until steps are ignored; with steps = 4, setting 4 or -1 keeps the previous
     * value. Because init assigns steps before completed, the XML value is checked against the XML
     * step count.
     */
    var completed = 1
        set(value) {
            if (value in 0 until steps) {
                field = value
                invalidate()
                requestLayout()
            }
        }
    private var orientation = ProgressViewOrientation.Vertical
    private var shadow = false
    private var fill = true
    private var spacingFactor = 2
    /**
     * Defaults to the theme's primary01 attribute, resolved through ColorUtils.
     */
    private var circleColor: Int = ColorUtils.getColor(context, R.attr.primary01)
    private var connectedCircles = false
    private var strokeLineWidth = 4f

    // Internal
    private var spacing = 0f
    /**
     * Setting the radius also recomputes spacing as radius × spacingFactor, so spacing is only
     * meaningful once onMeasure has assigned a radius.
     */
    private var circleRadius = 0f
        set(value) {
            field = value
            spacing = value * spacingFactor
        }
    /**
     * When non-null, replaces the measured cross-axis size (width when vertical, height when
     * horizontal) as the base for the radius.
     */
    private var composePixelSize: Float? = null
    /**
     * Centre coordinate of each circle along the main axis, one per step, rebuilt in
     * onSizeChanged.
     */
    private val circlePositions = mutableListOf<Float>()

    // Paints
    private val circlePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = circleColor
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = strokeLineWidth
        }
    }

    /**
     * Outline-only paint, used for circles past completed when fill is false.
     */
    private val circleStroke: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = circleColor
            style = Paint.Style.STROKE
            strokeWidth = strokeLineWidth
        }
    }

    private val shadowPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = Color.BLACK
            alpha = 100
            style = Paint.Style.FILL
            maskFilter = BlurMaskFilter(32f, BlurMaskFilter.Blur.NORMAL)
        }
    }

    /**
     * Without connected circles the line is as thick as a circle's diameter plus the stroke, so
     * the completed circles merge into one solid band; with connected circles it is a thin stroke.
     */
    private val linePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = circleColor
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = if (connectedCircles) {
                strokeLineWidth
            } else {
                circleRadius * 2 + strokeLineWidth
            }
        }
    }

    /**
     * Blurred band one diameter wide, drawn behind the segments between completed circles.
     */
    private val lineShadowPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            alpha = 100
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = circleRadius * 2
            maskFilter = BlurMaskFilter(32f, BlurMaskFilter.Blur.NORMAL)
        }
    }

    companion object {
        /**
         * Pixel offset added to shadows on both axes, so each shadow sits below and to the right
         * of its circle.
         */
        private const val shadowSize = 20f
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.StepProgressView,
            0, 0
        ).apply {
            try {
                steps = getInteger(R.styleable.StepProgressView_steps, 1)
                completed = getInteger(R.styleable.StepProgressView_completed, 0)

                // fromCode returns null for an unknown code, in which case the current
                // orientation, Vertical, is kept.
                orientation = ProgressViewOrientation.fromCode(
                    getInteger(
                        R.styleable.StepProgressView_orientation,
                        orientation.code
                    )
                ) ?: orientation
                shadow = getBoolean(R.styleable.StepProgressView_shadow, false)
                fill = getBoolean(R.styleable.StepProgressView_fill, true)
                spacingFactor = getInteger(R.styleable.StepProgressView_spacing, 2)
                // circleRadius is still 0 here, so spacing stays 0 until onMeasure assigns a
                // radius.
                spacing = circleRadius * spacingFactor
                circleColor = getColor(
                    R.styleable.StepProgressView_color,
                    ColorUtils.getColor(context, R.attr.primary01)
                )
                connectedCircles = getBoolean(R.styleable.StepProgressView_connected, false)
                strokeLineWidth = getFloat(R.styleable.StepProgressView_strokeLineWidth, 4f)
            } finally {
                // Releases the TypedArray even if reading an attribute throws.
                recycle()
            }
        }
        invalidate()
    }

    private fun drawProgress(canvas: Canvas?) {
        circlePositions.forEachIndexed { index, circlePosition ->
            val mid =
                (if (orientation == ProgressViewOrientation.Vertical) width else height) / 2f
            // With fill off, circles after index completed are drawn as outlines, while the
            // completed circle itself and the earlier ones stay filled.
            val circlePaint = if (!fill && index > completed) circleStroke else this.circlePaint
            if (orientation == ProgressViewOrientation.Vertical) {
                canvas?.drawCircle(
                    mid,
                    circlePosition,
                    circleRadius,
                    circlePaint
                )
            } else {
                canvas?.drawCircle(
                    circlePosition,
                    mid,
                    circleRadius,
                    circlePaint
                )
            }
            if (connectedCircles) {
                // Holds for every circle after the first, so connected mode joins all neighbours
                // whatever the progress. Each line runs from the previous circle's far edge to
                // this circle's near edge: with radius 25 and centres 29 and 129, it runs from 54
                // to 104.
                if ((1..steps).contains(index)) {
                    val yi = circlePositions[index - 1] + circleRadius
                    val yf = circlePosition - circleRadius

                    if (orientation == ProgressViewOrientation.Vertical) {
                        canvas?.drawLine(mid, yi, mid, yf, linePaint)
                    } else {
                        canvas?.drawLine(yi, mid, yf, mid, linePaint)
                    }
                }
            } else if ((1..completed).contains(index)) {
                val y = circlePositions[index - 1]

                if (orientation == ProgressViewOrientation.Vertical) {
                    canvas?.drawLine(mid, y, mid, circlePosition, linePaint)
                } else {
                    canvas?.drawLine(y, mid, circlePosition, mid, linePaint)
                }
            }
        }
    }

    private fun drawShadows(canvas: Canvas?) {
        circlePositions.forEachIndexed { index, circlePosition ->
            val mid =
                (if (orientation == ProgressViewOrientation.Vertical) width else height) / 2f + shadowSize

            val yi = circlePosition + shadowSize
            if (orientation == ProgressViewOrientation.Vertical) {
                canvas?.drawCircle(
                    mid,
                    yi,
                    circleRadius,
                    shadowPaint
                )
            } else {
                canvas?.drawCircle(
                    yi,
                    mid,
                    circleRadius,
                    shadowPaint
                )
            }
            // Shadow bands cover the same completed range as the unconnected lines, whether or not
            // the circles are connected.
            if ((1..completed).contains(index)) {
                val y = circlePositions[index - 1]

                if (orientation == ProgressViewOrientation.Vertical) {
                    canvas?.drawLine(
                        mid,
                        y,
                        mid,
                        circlePosition,
                        lineShadowPaint
                    )
                } else {
                    canvas?.drawLine(
                        y,
                        mid,
                        circlePosition,
                        mid,
                        lineShadowPaint
                    )
                }
            }
        }
    }

    /**
     * Pushes the new colour into the paints through updatePaints, because paints that already
     * exist keep the colour they were built with.
     */
    fun setCircleColor(circleColor: Int) {
        this.circleColor = circleColor
        updatePaints()
        invalidate()
    }

    /**
     * The lazy paints read circleColor, strokeLineWidth and circleRadius only when first created,
     * so this re-applies them. onMeasure calls it so that the line widths follow the newly
     * measured radius.
     */
    private fun updatePaints() {
        circlePaint.color = circleColor
        circlePaint.strokeWidth = strokeLineWidth
        circleStroke.color = circleColor
        circleStroke.strokeWidth = strokeLineWidth
        linePaint.color = circleColor
        linePaint.strokeWidth = if (connectedCircles) {
            strokeLineWidth
        } else {
            circleRadius * 2 + strokeLineWidth
        }
        lineShadowPaint.strokeWidth = circleRadius * 2
    }

    fun setViewAttributes(
        steps: Int = 1,
        completed: Int = 0,
        orientation: ProgressViewOrientation = ProgressViewOrientation.Vertical,
        shadow: Boolean = false,
        fill: Boolean = true,
        spacingFactor: Int = 2,
        circleColor: Int = ColorUtils.getColor(context, R.attr.primary01),
        connectedCircles: Boolean = false,
        strokeLineWidth: Float = 4f,
        composePixelSize: Float? = null
    ) {
        this.steps = steps
        // Goes through the completed setter, so it is checked against the steps value assigned
        // just above, and an out-of-range value keeps the old one.
        this.completed = completed
        this.orientation = orientation
        this.shadow = shadow
        this.fill = fill
        this.spacingFactor = spacingFactor
        // Uses the current radius; after requestLayout, onMeasure recomputes spacing through the
        // circleRadius setter.
        this.spacing = circleRadius * spacingFactor
        this.circleColor = circleColor
        this.connectedCircles = connectedCircles
        this.strokeLineWidth = strokeLineWidth
        this.composePixelSize = composePixelSize
        updatePaints()
        requestLayout()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Shadows are drawn first so that the circles and lines paint over them.
        if (shadow) {
            drawShadows(canvas)
        }
        drawProgress(canvas)
    }
    
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = 0f
        var height = 0f

        if (orientation == ProgressViewOrientation.Vertical) {
            width = composePixelSize ?: MeasureSpec.getSize(widthMeasureSpec).toFloat()
            // Example: width 100, spacingFactor 2 and steps 3 give radius 25, spacing 50 and
            // height 3×50 + 2×50 + 8 = 258, where the 8 is a 4-pixel margin at each end.
            circleRadius = width / 4 // The diameter takes half of the available width
            height = (circleRadius * 2) * steps + spacing * (steps - 1) + 4f + 4f

            // EXACTLY replaces the computed length with the parent's size, AT_MOST caps it at that
            // size, and UNSPECIFIED keeps the computed length.
            when (MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.EXACTLY -> {
                    height = MeasureSpec.getSize(heightMeasureSpec).toFloat()
                }
                MeasureSpec.AT_MOST -> {
                    height = min(
                        height,
                        MeasureSpec.getSize(heightMeasureSpec).toFloat()
                    )
                }
            }
        } else {
            // Mirrors the vertical case with width and height swapped.
            height = composePixelSize ?: MeasureSpec.getSize(heightMeasureSpec).toFloat()
            circleRadius =
                height / 4 // The diameter takes half of the available height
            width = (circleRadius * 2) * steps + spacing * (steps - 1) + 4f + 4f

            when (MeasureSpec.getMode(widthMeasureSpec)) {
                MeasureSpec.EXACTLY -> {
                    width = MeasureSpec.getSize(widthMeasureSpec).toFloat()
                }
                MeasureSpec.AT_MOST -> {
                    width = min(
                        width,
                        MeasureSpec.getSize(widthMeasureSpec).toFloat()
                    )
                }
            }
        }

        setMeasuredDimension(width.toInt(), height.toInt())
        // Refreshes the stroke widths that depend on the radius just set.
        updatePaints()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        circlePositions.clear()
        // The first centre sits 4 pixels plus one radius from the start, and each next one is a
        // diameter plus spacing further on. With the onMeasure example the centres are 29, 129 and
        // 229, and the last circle ends at 254, leaving the 4-pixel margin within 258.
        circlePositions.add(4f + circleRadius)
        for (i in 1 until steps) {
            circlePositions.add(circlePositions[i - 1] + spacing + (circleRadius * 2f))
        }
    }

    enum class ProgressViewOrientation(val code: Int) {
        Horizontal(1), Vertical(0);

        companion object {
            /**
             * Builds a code-to-value map on each call and returns null for a code that matches no
             * value.
             */
            fun fromCode(code: Int) = values().associateBy { it.code }[code]
        }
    }
}
