/*
 * Fills the lower part of the view with one solid color, and the top edge of that fill is a cubic
 * Bézier curve. Each curve point in the companion object is a fraction of the view's width and
 * height, so the shape scales with the view's size. onDraw rebuilds the shared path on every pass,
 * and changing paintColor asks for a redraw.
 */
package com.briratia.hau.food.feature.storage.view.profile

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.hngry.R

class CurvedBackgroundView(context:Context?, attributes:AttributeSet?):View(context,attributes){
    private val paint: Paint = Paint()
    private val path: Path = Path()
    /**
     * The default comes from a theme attribute, and context!! throws if the view is built without
     * a context. The setter invalidates the view so the next onDraw picks up the new color.
     */
    var paintColor: Int = ColorUtils.getColor(context!!, R.attr.fridge_bg)
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL

        paint.color = paintColor

        val start = CurvedBackgroundView.START
        // For example, a 1000×500 view starts the curve at (0, 10), puts its control points at
        // (300, -15) and (720, 10), and ends it at (1000, 70).
        val startX: Float = width.times(start.first)
        val startY: Float = height.times(start.second)

        val control1 = CurvedBackgroundView.CONTROL1
        val control1X: Float = width.times(control1.first)
        val control1Y: Float = height.times(control1.second)

        val control2 = CurvedBackgroundView.CONTROL2
        val control2X: Float = width.times(control2.first)
        val control2Y: Float = height.times(control2.second)

        val end = CurvedBackgroundView.END
        val endX: Float = width.times(end.first)
        val endY: Float = height.times(end.second)

        // The path is a field that is reused on every draw, so it must be cleared here or earlier
        // shapes would pile up in it.
        path.reset()
        path.moveTo(startX, startY)

        path.cubicTo(
                control1X,
                control1Y,
                control2X,
                control2Y,
                endX,
                endY
        )

        val lowerRightX: Float = width.times(1.0f)
        val lowerRightY: Float = height.times(1.0f)

        val lowerLeftX: Float = width.times(0.0f)
        val lowerLeftY: Float = height.times(1.0f)

        // These lines run down the right edge, along the bottom and back to the start, which
        // closes the region under the curve so FILL paints it.
        path.lineTo(lowerRightX, lowerRightY)
        path.lineTo(lowerLeftX, lowerLeftY)
        path.lineTo(startX, startY)

        canvas.drawPath(path, paint)
    }

    companion object {
        private val START: Pair<Float, Float> = Pair(0.0f, 0.02f)
        /**
         * The negative y puts this control point above the view's top, which pulls the left part
         * of the curve up toward the top edge.
         */
        private val CONTROL1: Pair<Float, Float> = Pair(0.30f, -0.03f)
        private val CONTROL2: Pair<Float, Float> = Pair(0.72f, 0.02f)
        private val END: Pair<Float, Float> = Pair(1.0f, 0.14f)
    }
}
