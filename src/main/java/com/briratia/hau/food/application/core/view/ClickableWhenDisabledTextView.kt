/*
 * Makes a TextView that still reports touches while disabled. When the view is disabled, a
 * finger-down event calls onDisabledClickListener and is consumed. All other cases use normal
 * TextView handling.
 */
package com.briratia.hau.food.application.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class ClickableWhenDisabledTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    var onDisabledClickListener: View.OnClickListener? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The listener fires on the down event rather than on release, and a null event falls
        // through to the default handling.
        return if (event?.action == MotionEvent.ACTION_DOWN && !isEnabled) {
            onDisabledClickListener?.onClick(this)
            true
        } else {
            super.onTouchEvent(event)
        }
    }
}
