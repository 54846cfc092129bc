/*
 * Draws the drawer arrow icon and, when enabled, a filled red-tinted circle over its top-left
 * corner; setEnabled redraws only when the flag actually changes.
 */
package com.briratia.hau.food.core.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import com.briratia.hau.food.core.R
import com.briratia.hau.food.core.color.ColorUtils

class BadgeIndicatorDrawable(context: Context) : DrawerArrowDrawable(context) {
    private var enabled = false

    private val badgePaint = Paint().also {
        it.color = ColorUtils.getColor(context, R.attr.signalRed03)
        it.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        if (!enabled) {
            return
        }

        val bounds = bounds

        // The center sits at 15% of the width and height and the radius is 30% of the width, so
        // 24x24 bounds give center (3.6, 3.6) and radius 7.2.
        canvas.drawCircle(
            bounds.width() * 0.15f,
            bounds.height() * 0.15f,
            bounds.width() * 0.3f,
            badgePaint
        )
    }

    fun setEnabled(enabled: Boolean) {
        if (this.enabled != enabled) {
            this.enabled = enabled
            invalidateSelf()
        }
    }

    companion object
}
