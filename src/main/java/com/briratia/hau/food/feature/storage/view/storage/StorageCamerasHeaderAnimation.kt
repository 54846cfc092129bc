/*
 * Animates a RecyclerView header between two sizes by linearly interpolating its height, width,
 * horizontal margins and horizontal padding on every frame, then requesting layout. Each property
 * stops changing once the view already reports its end value.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.view.MarginLayoutParamsCompat
import androidx.recyclerview.widget.RecyclerView

class StorageCamerasHeaderAnimation(
    private val view: View,
    private val startHeight: Int,
    private val endHeight: Int,
    private val startWidth: Int,
    private val endWidth: Int,
    private val startHorizontalMargin: Int,
    private val endHorizontalMargin: Int,
    private val startHorizontalPadding: Int,
    private val endHorizontalPadding: Int
) : Animation() {
    override fun willChangeBounds(): Boolean = true

    /**
     * Truncates toward zero: start 100, end 40 at time 0.5 gives 100 + (-60 × 0.5) = 70.
     */
    private fun calculateNewValue(start: Int, end: Int, interpolatedTime: Float) =
        (start + (end - start) * interpolatedTime).toInt()

    override fun applyTransformation(interpolatedTime: Float, transformation: Transformation?) {
        if (view.height != endHeight) {
            view.layoutParams.height = calculateNewValue(startHeight, endHeight, interpolatedTime)
        }
        // Layout params without margins fall back to a zero-margin instance, so their start margin
        // reads as 0.
        val margin = MarginLayoutParamsCompat.getMarginStart(view.layoutParams as? ViewGroup.MarginLayoutParams ?: ViewGroup.MarginLayoutParams(0, 0))
        if (margin != endHorizontalMargin) {
            calculateNewValue(startHorizontalMargin, endHorizontalMargin, interpolatedTime).let {
                (view.layoutParams as RecyclerView.LayoutParams).apply {
                    marginStart = it
                    marginEnd = it
                    view.layoutParams = this
                }
            }
        }
        if (view.paddingStart != endHorizontalPadding) {
            val padding = calculateNewValue(startHorizontalPadding, endHorizontalPadding, interpolatedTime)
            view.setPadding(padding, view.paddingTop, padding, view.paddingBottom)
        }
        if (view.width != endWidth) {
            view.layoutParams.width = calculateNewValue(startWidth, endWidth, interpolatedTime)
        }
        // Height and width were changed on the existing params object, so this explicit request
        // makes them take effect.
        view.requestLayout()
    }
}
