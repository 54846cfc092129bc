/*
 * Edit text that shows a close icon at its end while it holds non-blank text, and clears the text
 * when that icon is tapped. onTextChanged keeps the icon in step with the text. onTouchEvent
 * detects taps on the icon and then passes every event on to the base class.
 */
package com.briratia.hau.food.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.briratia.hau.food.core.R

@Suppress("unused")
class ClearEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?)
    : AppCompatEditText(context, attrs) {

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        if (motionEvent != null) {
            with (motionEvent) {
                // Index 2 of compoundDrawables is the right-hand drawable; with width 500, a
                // 48-wide icon and paddingRight 16, taps at x of 436 or more count.
                val isDeleteActionTap = compoundDrawables[2] != null &&
                        motionEvent.x >= width - compoundDrawables[2].bounds.width() - paddingRight

                if (action == MotionEvent.ACTION_UP && isDeleteActionTap) {
                    text?.clear()
                }
                if (action == MotionEvent.ACTION_DOWN) {
                    // Calls performClick on press, and performClick here always returns true.
                    performClick()
                }
            }
        }
        return super.onTouchEvent(motionEvent)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        text?.let {
            val clearTextIcon =
                if (it.isBlank()) null
                else ContextCompat.getDrawable(context, R.drawable.ic_close)
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                compoundDrawablesRelative[0],
                compoundDrawablesRelative[1],
                clearTextIcon,
                compoundDrawablesRelative[3]
            )
        }
    }

    companion object
}
