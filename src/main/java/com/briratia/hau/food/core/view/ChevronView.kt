/*
 * Image view that shows a chevron pointing up or down by rotating itself around the X axis.
 * Setting direction changes the rotation instantly. flip animates a half turn from the current
 * angle and only then updates direction, which snaps rotationX to its resting value. isAnimating
 * reports whether the most recently started flip is still running.
 */
package com.briratia.hau.food.core.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ChevronView : AppCompatImageView {
    enum class Direction {
        UP, DOWN
    }

    private var animator: ValueAnimator? = null

    var direction: Direction = Direction.DOWN
        set(value) {
            rotationX = when (value) {
                Direction.UP -> 180f
                Direction.DOWN -> 0f
            }
            field = value
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private fun getAngle(): Float {
        return when (direction) {
            Direction.DOWN -> 0f
            Direction.UP -> 180f
        }
    }

    fun flip() {
        // From DOWN this animates 0 to 180 and the end sets UP, which keeps 180; from UP it
        // animates 180 to 360 and the end sets DOWN, which resets to 0, the same visible pose.
        val animator = ObjectAnimator.ofFloat(this, "rotationX", getAngle(), getAngle() + 180)
        animator.duration = 400
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                direction =
                    if (direction == Direction.UP) {
                        Direction.DOWN
                    } else {
                        Direction.UP
                    }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        this.animator = animator
        animator.start()
    }

    val isAnimating: Boolean
        get() = animator?.isRunning ?: false

    companion object
}
