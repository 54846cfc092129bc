/*
 * Resolves theme color attributes to color ints through MaterialColors and applies them as a
 * TextView's text color or an ImageView's color filter.
 */
package com.briratia.hau.food.core.color

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

import com.google.android.material.color.MaterialColors

object ColorUtils {
    @ColorInt
    fun getColor(context: Context, @AttrRes color: Int): Int {
        // Falls back to black when the theme does not define the attribute.
        return MaterialColors.getColor(context, color, Color.BLACK)
    }

    @JvmStatic
    fun setTextColor(textView: TextView, @AttrRes color: Int) {
        textView.setTextColor(getColor(textView.context, color))
    }

    @JvmStatic
    fun setTint(imageView: ImageView, @AttrRes color: Int) {
        imageView.setColorFilter(getColor(imageView.context, color))
    }
}
