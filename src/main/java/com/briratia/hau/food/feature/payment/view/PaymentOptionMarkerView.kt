/*
 * Draws a marker shaped like a tag pointing left, filled in primaryOrange and outlined with the
 * border colour. Each onDraw rebuilds one reused Path from the current size, fills it, then
 * strokes it.
 */
package com.briratia.hau.food.feature.payment.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.hngry.R

class PaymentOptionMarkerView(
    context: Context, attrs: AttributeSet,
) : View(context, attrs) {

    private val strokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = context.resources.getDimension(R.dimen.payment_option_marker_border_size)
        color = ColorUtils.getColor(context, R.attr.storageOnboardingBackground)
    }

    private val fillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = ColorUtils.getColor(context, R.attr.primaryOrange)
    }

    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        // height / 2 is integer division before the float multiply, e.g. height 101 gives 50 * 0.8
        // = 40 px for the slanted tip.
        val indentSize = (height / 2) * 0.8f
        // A stroke is centred on its path, so insetting by half its width keeps the whole border
        // inside the view.
        val margin = context.resources.getDimension(R.dimen.payment_option_marker_border_size) / 2

        // The tip sits at the left middle, slants to x = indentSize at the top and bottom, and the
        // right side is straight.
        path.apply {
            // The path is reused across draws, so old segments must be cleared first.
            reset()
            moveTo(margin, height / 2f)
            lineTo(indentSize, height.toFloat() - margin)
            lineTo(width.toFloat() - margin, height.toFloat() - margin)
            lineTo(width.toFloat() - margin, margin)
            lineTo(indentSize, margin)
            close()
        }

        // Fill first so the stroke paints over the fill's edge.
        canvas.drawPath(path, fillPaint)
        canvas.drawPath(path, strokePaint)
    }

    private companion object
}
