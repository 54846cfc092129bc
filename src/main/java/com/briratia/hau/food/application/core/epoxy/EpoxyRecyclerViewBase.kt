/*
 * Paints a red fill over a swiped row's bounds and a centred remove label inside its right end,
 * with the paint and text measurements prepared once at construction and reused on every draw.
 */
package com.briratia.hau.food.application.core.epoxy

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.airbnb.epoxy.EpoxyRecyclerView
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.hngry.R

class EpoxyRecyclerViewBase(
    private val ctxt: Context,
    set: AttributeSet?
) : EpoxyRecyclerView(ctxt, set) {

    private val text: String = ctxt.getString(R.string.product_remove_button)
    private val margin = ctxt.resources.getDimensionPixelSize(R.dimen.swipe_action_margin).toFloat()
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        typeface = ResourcesCompat.getFont(ctxt, R.font.lato_bold)
        textSize = ctxt.resources.getDimensionPixelSize(R.dimen.swipe_action_text_size).toFloat()
        color = ColorUtils.getColor(ctxt, R.attr.primaryWhite)
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
    }
    private val textBounds = Rect().apply {
        textPaint.getTextBounds(text, 0, text.length, this)
    }
    private val textWidth = textPaint.measureText(text)

    private val background = ColorDrawable(ColorUtils.getColor(ctxt, R.attr.signalRed03))
    /**
     * Progress is ignored, so the drawing is identical at any swipe distance; nothing is drawn if
     * view or canvas is null.
     */
    val onSwipeProgress : (view: View?, progress: Float, canvas: Canvas?) -> Unit = { view, _, canvas ->
        if (view != null && canvas != null) {
            onItemSwiping(view, canvas)
        }
    }

    private fun onItemSwiping(view: View, canvas: Canvas) {
        background.setBounds(view.left, view.top, view.right, view.bottom)
        background.draw(canvas)

        val height = view.bottom - view.top
        // With CENTER alignment, x is the label's midpoint, placed one margin plus one full text
        // width left of the row's right edge.
        val x = view.right - margin - textWidth
        // exactCenterY is negative, so subtracting it moves the baseline down until the text's
        // middle meets the row's; height/2 truncates, so a 101 px row gives 50.
        val y = view.top - textBounds.exactCenterY() + (height / 2)
        canvas.drawText(text, x, y, textPaint)
    }

}
