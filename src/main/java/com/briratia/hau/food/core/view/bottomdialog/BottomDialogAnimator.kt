/*
 * Drives the enter, exit and drag animations of a bottom dialog inside a ConstraintLayout root.
 * show and hide re-anchor the content container to the parent's bottom edge and toggle the dimmed
 * background, and each change animates with a fade-and-bounds transition. After setup installs the
 * container's touch listener, touches go through a GestureDetector back into this class. onDown
 * records the container height, onScroll stretches or shrinks it, and a fling or release either
 * dismisses through hide and the stored callback or springs back to the recorded height.
 */
package com.briratia.hau.food.core.view.bottomdialog

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GestureDetectorCompat
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.briratia.hau.food.core.R

/**
 * A [BottomDialogAnimator] is responsible for all animations of a [BottomDialog].
 *
 * For enabling complex drag animation gestures a [GestureDetector.SimpleOnGestureListener] needs to
 * be implemented.
 */
internal class BottomDialogAnimator constructor(
    private val rootView: ConstraintLayout
) : GestureDetector.SimpleOnGestureListener() {

    private companion object {
        /**
         * GestureDetector reports fling velocity in pixels per second, and the scroll threshold is
         * compared against raw-coordinate pixel distances.
         */
        const val FLING_VELOCITY_TRESHOLD = 50.0f
        const val SCROLL_DISTANCE_THRESHOLD = 100.0f
    }

    //region Members

    private var originalContainerViewHeight = 0

    /**
     * A tension of 0.7 lets each animation pass its target slightly before settling.
     */
    private val overshootInterpolator = OvershootInterpolator(0.7f)

    //endregion

    //region Properties

    private val backgroundView: View
        get() = rootView.findViewById(R.id.dimmed_background)

    private val containerView: ConstraintLayout
        get() = rootView.findViewById(R.id.content_container)

    /**
     * The detector calls back into this instance, so the gesture overrides below only run for
     * events that the container's touch listener forwards.
     */
    private val gestureDetector = GestureDetectorCompat(rootView.context, this)

    //endregion

    private var onDismissedByGesture: () -> Unit = {}

    //region Methods

    private fun calculateTotalDistanceY(
        eventOne: MotionEvent,
        eventTwo: MotionEvent
    ) = eventOne.rawY - containerView.top - (eventTwo.rawY - containerView.top)

    /**
     * A new set is built per call, because hide attaches its own end listener to the set it gets.
     * All three transitions run together over 300 ms.
     */
    private fun createTransition() =
        TransitionSet().apply {
            addTransition(Fade(Fade.IN).setInterpolator(overshootInterpolator))
            addTransition(Fade(Fade.OUT).setInterpolator(overshootInterpolator))
            addTransition(ChangeBounds().setInterpolator(overshootInterpolator))
            ordering = TransitionSet.ORDERING_TOGETHER
            duration = 300L
        }

    private fun handleGestureEnded() {
        // The container is dismissed once it has shrunk below 70% of its height at touch-down. For
        // example, with an original height of 1000 px, 650 px dismisses, while 750 px springs
        // back.
        if (containerView.height < originalContainerViewHeight * 0.7f) {
            hide { onDismissedByGesture() }
        } else {
            resetContainerView()
        }
    }

    private fun hasGestureEnded(event: MotionEvent) =
        event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL

    private fun resetContainerView() {
        // The height change to the recorded value is animated, rather than jumping back.
        TransitionManager.beginDelayedTransition(containerView, createTransition())

        containerView.layoutParams = containerView.layoutParams.apply {
            height = originalContainerViewHeight
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupContainerViewTouchListener() {
        containerView.setOnTouchListener { _: View, motionEvent: MotionEvent ->
            when {
                // If a fling consumes the up event, this branch wins and handleGestureEnded is
                // skipped, so hide is not triggered twice.
                gestureDetector.onTouchEvent(motionEvent) -> true
                hasGestureEnded(motionEvent) -> {
                    handleGestureEnded()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Removes the bottom dialog from the centered view again.
     */
    fun hide(onAnimationComplete: () -> Unit) {
        // The caller's callback runs only after the exit transition ends.
        val transition = createTransition()
            .addListener(object: TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    onAnimationComplete()
                }
            })

        // The change is posted so it is applied after any pending layout pass.
        containerView.post {
            TransitionManager.beginDelayedTransition(rootView, transition)

            val topToBottomConstraintSet = ConstraintSet()
            topToBottomConstraintSet.clone(rootView)
            topToBottomConstraintSet.clear(
                containerView.id,
                ConstraintSet.BOTTOM
            )
            // Pinning the container's top to the parent's bottom moves it just below the visible
            // area.
            topToBottomConstraintSet.connect(
                containerView.id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            topToBottomConstraintSet.setVisibility(backgroundView.id, View.GONE)
            topToBottomConstraintSet.applyTo(rootView)
        }
    }

    override fun onDown(event: MotionEvent): Boolean {
        // This height is the baseline for onScroll resizing and for the 70% dismiss check.
        originalContainerViewHeight = containerView.height

        return true
    }

    override fun onFling(
        startEvent: MotionEvent,
        currentEvent: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        val totalDistance = calculateTotalDistanceY(startEvent, currentEvent)

        // A positive velocityY means a downward fling, and one faster than 50 dismisses. Otherwise
        // a near-still fling (between -50 and 50) dismisses when the finger ended more than 100 px
        // above its start point.
        return if (velocityY > FLING_VELOCITY_TRESHOLD ||
            (velocityY > -FLING_VELOCITY_TRESHOLD && totalDistance > SCROLL_DISTANCE_THRESHOLD)
        ) {
            hide { onDismissedByGesture() }
            true
        } else {
            false
        }
    }

    override fun onScroll(
        startEvent: MotionEvent,
        currentEvent: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // containerView.top cancels out, so the value is the start rawY minus the current rawY. It
        // is positive when the finger moved up.
        var totalDistance = calculateTotalDistanceY(startEvent, currentEvent)

        if (totalDistance > SCROLL_DISTANCE_THRESHOLD) {
            // Upward drags past 100 px are damped to a quarter, so 300 px counts as 100 + 200 ×
            // 0.25 = 150. Downward drags stay negative and shrink the height one to one.
            totalDistance = ((totalDistance - SCROLL_DISTANCE_THRESHOLD) * 0.25f) + SCROLL_DISTANCE_THRESHOLD
        }

        containerView.layoutParams = containerView.layoutParams.apply {
            height = originalContainerViewHeight + totalDistance.toInt()
        }

        return true
    }

    /**
     * Setup the animator, by adding all required gesture listeners for implementing complex
     * animations with user interactions.
     */
    fun setup(onDismissedByGesture: () -> Unit) {
        this.onDismissedByGesture = onDismissedByGesture
        // Long-press is disabled so a held drag keeps producing scroll events.
        gestureDetector.setIsLongpressEnabled(false)
        setupContainerViewTouchListener()
    }

    /**
     * Shows the bottom dialog in the centered view with a smooth animation.
     */
    fun show() {
        rootView.post {
            // The constraint changes applied below animate with the shared transition.
            TransitionManager.beginDelayedTransition(rootView, createTransition())

            val bottomToTopConstraintSet = ConstraintSet()
            bottomToTopConstraintSet.clone(rootView)
            bottomToTopConstraintSet.clear(containerView.id, ConstraintSet.TOP)
            bottomToTopConstraintSet.connect(
                containerView.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            // The dimmed background fades in together with the container sliding up.
            bottomToTopConstraintSet.setVisibility(backgroundView.id, View.VISIBLE)
            bottomToTopConstraintSet.applyTo(rootView)
        }
    }

    //endregion
}
