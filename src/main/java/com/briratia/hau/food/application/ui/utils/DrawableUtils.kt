/*
 * Builds a pressable rounded-rectangle background whose two states differ only in fill color.
 */
package com.briratia.hau.food.application.ui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Px
import androidx.appcompat.graphics.drawable.StateListDrawableCompat
import com.briratia.hau.food.core.color.ColorUtils

/**
 * Fill colors are resource IDs resolved through the context, while strokeColor is already a color
 * value and strokeWidth and cornerRadius are pixels.
 */
fun createStateListDrawableDrawable(context: Context, @ColorRes normalColor: Int, @ColorRes pressedColor: Int, @ColorInt strokeColor: Int, @Px strokeWidth: Int, @Px cornerRadius: Float): Drawable {
    val pressedDrawable = GradientDrawable().apply {
        setColor(ColorUtils.getColor(context, pressedColor))
        setStroke(strokeWidth, strokeColor)
        this.cornerRadius = cornerRadius
        shape = GradientDrawable.RECTANGLE
    }

    val normalDrawable = GradientDrawable().apply {
        setColor(ColorUtils.getColor(context, normalColor))
        setStroke(strokeWidth, strokeColor)
        this.cornerRadius = cornerRadius
        shape = GradientDrawable.RECTANGLE
    }

    return StateListDrawableCompat().apply {
        // State lists use the first entry that matches, so the pressed entry must come before the
        // empty catch-all, which matches every state.
        addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
        addState(intArrayOf(), normalDrawable)
    }
}
