/*
 * Shrinks an activity's first content view to the visible window height when something such as the
 * keyboard covers a large part of the screen. apply registers a global layout listener on that
 * view and keeps its FrameLayout parameters. On each layout pass the visible frame height is
 * measured, and the view height is changed only when that height differs from the last pass.
 * remove unregisters the listener, restores full height and drops the held references, so it
 * should follow apply.
 */
package com.briratia.hau.food.application.core.view

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class FullscreenKeyboardAvoidance {
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var contentView: View? = null
    private var layoutParameters: FrameLayout.LayoutParams? = null
    private var previouslyUsableHeight: Int = 0

    fun apply(activity: Activity) {
        val contentLayout = activity.findViewById<FrameLayout>(android.R.id.content)
        // Only the first child of the content frame is watched and resized.
        contentView = contentLayout.getChildAt(0)

        layoutListener = createLayoutChangeListener()
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)

        // If the parameters are not FrameLayout ones this stays null, and resizing changes
        // nothing.
        layoutParameters = contentView?.layoutParams as? FrameLayout.LayoutParams
    }

    fun remove() {
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        // -1 is MATCH_PARENT.
        layoutParameters?.height = -1
        contentView = null
        layoutParameters = null
        layoutListener = null
    }

    private fun createLayoutChangeListener() = ViewTreeObserver.OnGlobalLayoutListener {
        // Skips work once the tree observer is no longer alive.
        if (contentView?.viewTreeObserver?.isAlive == false) return@OnGlobalLayoutListener
        resizeContentViewIfRequired()
    }

    private val usableHeight: Int
        get() {
            val rect = Rect().apply {
                contentView?.getWindowVisibleDisplayFrame(this)
            }
            // Height of the part of the window that is currently visible.
            return rect.bottom - rect.top
        }

    private fun resizeContentViewIfRequired() {
        val newUsableHeight = usableHeight

        // requestLayout below triggers another layout pass; this check stops that pass from
        // resizing again when the height has not changed.
        if (newUsableHeight != previouslyUsableHeight) {
            // This local shadows the field and holds the root view, not the content view.
            val contentView = contentView?.rootView
            val rootViewHeight = contentView?.height ?: 0
            val heightDifference = rootViewHeight - newUsableHeight

            // A loss of more than a quarter of the root counts as the keyboard: root 2000 with
            // visible 1200 loses 800 > 500, so the height becomes 1200, while visible 1900 loses
            // only 100 and keeps 2000.
            layoutParameters?.height = if (heightDifference > (rootViewHeight / 4)) {
                rootViewHeight - heightDifference
            } else {
                rootViewHeight
            }

            // The field, not the local root, is relaid out with the new height.
            this.contentView?.requestLayout()
            previouslyUsableHeight = newUsableHeight
        }
    }
}
