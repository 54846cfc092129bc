/*
 * Stops the drawer layout from intercepting move events inside a given rectangle while the start
 * drawer is open, so the views under that area handle those drags instead. The rectangle is set
 * through setIgnoreTouchBounds. Until it is set, and for events other than moves, interception
 * follows the normal DrawerLayout rules.
 */
package com.briratia.hau.food.core.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

class NonSwipeNavigationDrawer: DrawerLayout {

    private var ignoreTouchBounds: Rect? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private fun shouldIgnoreTouch(event: MotionEvent): Boolean {
        // The event's coordinates are truncated to ints before the hit test. Null bounds ignore no
        // touches.
        return ignoreTouchBounds?.let { area ->
            return@shouldIgnoreTouch area.contains(event.x.toInt(), event.y.toInt())
        } ?: run { false }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isDrawerOpen(GravityCompat.START) && ev.action == MotionEvent.ACTION_MOVE && shouldIgnoreTouch(ev)) {
            false
        } else super.onInterceptTouchEvent(ev)
    }

    fun setIgnoreTouchBounds(bounds: Rect) {
        this.ignoreTouchBounds = bounds
    }
}
