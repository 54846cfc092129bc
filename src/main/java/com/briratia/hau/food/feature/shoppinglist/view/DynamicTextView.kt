/*
 * Text view that asks for a new layout pass after each setText(text, type) call, so its measured
 * size follows the new text.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class DynamicTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        requestLayout()
    }
}
