/*
 * A span that measures and draws its range with a given Typeface at a fixed pixel size, replacing
 * whatever the paint had before. Both paint callbacks apply the same change, so the measured width
 * matches the drawn text.
 */
package com.briratia.hau.food.feature.payment.view

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefacesSpan(
    s: String?,
    private val newType: Typeface,
    private val textSize: Float,
) : TypefaceSpan(s) {

    /**
     * Fakes the style bits the old typeface had but tf lacks; an old BOLD with tf NORMAL gives
     * fake bold.
     */
    private fun applyCustomTypeFace(paint: Paint, tf: Typeface, size: Float) {
        val oldStyle = paint.typeface?.style ?: 0
        val fakeStyle = oldStyle and tf.style.inv()
        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fakeStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
        paint.textSize = size
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType, textSize)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType, textSize)
    }
}
