/*
 * Fades a view's alpha back and forth forever, using an animator built once at construction. Each
 * pass takes 3.5 seconds and eases in and out. Call start to run it and cancel to stop it.
 */
package com.briratia.hau.food.feature.camera.view.details

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class TextPulsingAnimation(
    private val view: View,
    startAlpha: Float = 0.0f,
    endAlpha: Float = 1.0f
) {
    private val pulseTextAnimation: ObjectAnimator

    init {
        // Ensure the view is invisible before the animation starts
        view.alpha = 0.0f
        pulseTextAnimation = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("alpha", startAlpha),
            PropertyValuesHolder.ofFloat("alpha", endAlpha)
        ).apply {
            duration = 3500L
            repeatCount = ValueAnimator.INFINITE
            // REVERSE makes every other pass run backwards, so the fade returns smoothly instead
            // of jumping.
            repeatMode = ValueAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
        }
    }

    /**
     * Cancelling stops the animator where it is, so the view keeps whatever alpha it had reached.
     */
    fun cancel() {
        pulseTextAnimation.cancel()
        view.clearAnimation()
    }

    fun start() {
        pulseTextAnimation.start()
    }

    companion object
}
