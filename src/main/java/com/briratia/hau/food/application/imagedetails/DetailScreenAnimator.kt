/*
 * Turns taps on the detail photo into state changes. A confirmed single tap while fullscreen
 * resets the zoom and collapses the screen. A tap released inside the photo while collapsed goes
 * fullscreen, but only when that is enabled and no crossfade is running. Touches on the scroll
 * view, the photo and its interceptor all feed one gesture detector, with this class as its
 * listener. setup must be called first: it records the starting state and registers a completion
 * callback that keeps currentState and the photo's zoom flag in step after each transition ends.
 */
package com.briratia.hau.food.application.imagedetails

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import com.briratia.hau.food.core.log.Log
import com.ortiz.touchview.TouchImageView

internal class DetailScreenAnimator(
    context: Context,
    private val binding: DetailFragmentBindingAbstractor,
    private val transitionManager: DetailScreenTransitionManager
) : GestureDetector.SimpleOnGestureListener() {
    private var isFullscreenEnabled: Boolean = true
    private val gestureDetector = GestureDetectorCompat(context, this)
        .also {
            // Long press is turned off, so holding a finger down never triggers onLongPress.
            it.setIsLongpressEnabled(false)
        }
    private var currentState: DetailScreenState = DetailScreenState.Collapsed

    /**
     * Reused buffers so that bounds checks allocate nothing per tap.
     */
    private val outRect = Rect()
    private val location = IntArray(2)

    /**
     * Moves the view's drawing rect into screen coordinates by offsetting it by the view's
     * on-screen location, then tests the raw point. For example, a 1080x600 view at screen (0,200)
     * gives the rect (0,200,1080,800), so a tap at rawY 500 is inside.
     */
    private fun inViewInBounds(view: View, x: Int, y: Int): Boolean {
        view.getDrawingRect(outRect)
        view.getLocationOnScreen(location)
        outRect.offset(location[0], location[1])
        return outRect.contains(x, y)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setPhotoTouchListeners() {
        binding.photoTouchInterceptor?.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
        binding.photo?.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setScrollTouchListener() {
        // Returns true only when the detector reports the event as handled, zoom is on and the
        // photo consumes the forwarded event; otherwise the scroll view scrolls normally. A
        // NullPointerException is logged and the event is left unhandled.
        binding.scrollView?.setOnTouchListener { _, event ->
            try {
                if (gestureDetector.onTouchEvent(event)) {
                    if (binding.photo?.isZoomEnabled == true) {
                        binding.photo?.dispatchTouchEvent(event) ?: false
                    } else {
                        false
                    }
                } else {
                    false
                }
            } catch (e: NullPointerException) {
                Log.d("Invalid onTouch event: ${e.message}")
                false
            }
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (!binding.exists()) {
            return super.onSingleTapConfirmed(e)
        }
        // Taps while collapsed are left to the default handling.
        if (currentState == DetailScreenState.Collapsed) {
            return super.onSingleTapConfirmed(e)
        }
        binding.photo?.resetZoomAnimated()
        transitionManager.transitionToState(DetailScreenState.Collapsed)
        return super.onSingleTapConfirmed(e)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        binding.photo?.apply {
            // Raw coordinates are used because inViewInBounds compares against screen positions.
            if (!inViewInBounds(
                    this,
                    e.rawX.toInt(),
                    e.rawY.toInt()
                )
            ) {
                return super.onSingleTapUp(e)
            }
            if (currentState == DetailScreenState.Collapsed && isFullscreenEnabled) {
                if (!transitionManager.isAnimationRunning()) {
                    transitionManager.transitionToState(DetailScreenState.Fullscreen)
                }
            }
        }
        return super.onSingleTapUp(e)
    }

    /**
     * Returning true for the down makes the detector report the gesture as handled, so listeners
     * keep receiving the events that lead to tap callbacks.
     */
    override fun onDown(e: MotionEvent) = true

    /**
     * Counting scrolls as handled lets the scroll listener forward them to the photo while zoom is
     * enabled.
     */
    override fun onScroll(
        startEvent: MotionEvent,
        currentEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ) = true

    fun setFullscreenEnabled(isFullscreenEnabled: Boolean) {
        this.isFullscreenEnabled = isFullscreenEnabled
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setup(initialState: DetailScreenState) {
        currentState = initialState

        // Pinch zoom is allowed only in fullscreen.
        binding.photo?.isZoomEnabled = initialState == DetailScreenState.Fullscreen

        transitionManager.transitionCompletedListener = { state ->
            currentState = state
            binding.photo?.isZoomEnabled = state == DetailScreenState.Fullscreen
        }

        setScrollTouchListener()
        setPhotoTouchListeners()
    }
}
