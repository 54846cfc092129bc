/*
 * Text view that pads every text it is given with one space on each side, so "abc" is displayed as
 * " abc ".
 */
package com.briratia.hau.food.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class ExtraSpaceTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun getAdjustedText(text: CharSequence?): String {
        return " $text "
    }

    @SuppressLint("SetTextI18n")
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // The padded result is a plain String.
        super.setText(getAdjustedText(text), type)
    }
}
