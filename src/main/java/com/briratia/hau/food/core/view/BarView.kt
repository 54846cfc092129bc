/*
 * Custom layout that shows one bar of a bar graph with an icon, a percentage label and a legend,
 * all inflated from a binding. Each public property's setter pushes its value into the matching
 * child view and requests a redraw and layout. The init block, the XML attributes and the two
 * animate methods all work through those setters, so the binding must exist before any of them
 * runs.
 */
package com.briratia.hau.food.core.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.briratia.hau.food.core.R
import com.briratia.hau.food.core.databinding.ComponentBarGraphBinding
import com.briratia.hau.food.core.extensions.getIdentifier
import com.briratia.hau.food.core.extensions.pixelToDp
import java.text.NumberFormat

class BarView(
    context: Context,
    attr: AttributeSet
) : ConstraintLayout(context, attr) {
    private val maxBarHeight = 160.pixelToDp(context)
    private val minBarHeight = 30.pixelToDp(context)
    private var _binding: ComponentBarGraphBinding? = null
    /**
     * Throws if read before init has inflated the layout.
     */
    private val binding get() = _binding!!

    var color: Int = 0
        set(value) {
            field = value
            ViewCompat.setBackgroundTintList(binding.barGraphBar, ColorStateList.valueOf(field))
            invalidate()
            requestLayout()
        }

    var heightPercentage: Float = 0f
        set(value) {
            field = value
            // Maps value linearly between minBarHeight and maxBarHeight: 0 gives minBarHeight, 1
            // gives maxBarHeight and 0.5 the midpoint; the scaled part is truncated to Int before
            // minBarHeight is added.
            binding.barGraphBar.layoutParams.height =
                (((maxBarHeight - minBarHeight) * value).toInt() + minBarHeight)
            invalidate()
            requestLayout()
        }

    var icon: String = ""
        set(value) {
            field = value
            Glide.with(this)
                .load(context.getIdentifier(field))
                .into(binding.barGraphIcon)
            invalidate()
            requestLayout()
        }

    var percentage: Float = 0f
        set(value) {
            field = value
            // The value is a fraction, so 0.42 shows as 42% in locales that use that format.
            binding.barGraphPercentage.text =
                NumberFormat.getPercentInstance().format(field)
            invalidate()
            requestLayout()
        }

    var legend: String = ""
        set(value) {
            field = value
            binding.barGraphLegend.text = field
            invalidate()
            requestLayout()
        }

    init {
        // Inflated first because every setter called below reads binding.
        _binding = ComponentBarGraphBinding.inflate(LayoutInflater.from(context), this, true)

        val a = context.theme.obtainStyledAttributes(
            attr,
            R.styleable.BarView,
            0, 0
        )

        // Each assignment goes through its setter and updates the child views; the finally block
        // recycles the typed array even if a read throws.
        try {
            icon = a.getString(R.styleable.BarView_bar_icon) ?: ""
            color = a.getInteger(R.styleable.BarView_bar_color, 0)
            percentage = a.getFloat(R.styleable.BarView_bar_percentage, 0f)
            heightPercentage = a.getFloat(R.styleable.BarView_bar_height_percentage, 0f)
            legend = a.getString(R.styleable.BarView_bar_legend) ?: ""
        } finally {
            a.recycle()
        }

        invalidate()
    }

    fun animateBarHeight(value: Float) {
        // Runs from 0 to value over 800 ms, slowing toward the end, and each frame assigns
        // heightPercentage so the bar's layout height is recomputed.
        val animator = ValueAnimator.ofFloat(0f, value)
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { heightPercentage = it.animatedValue as Float }
        animator.duration = 800L
        animator.start()
    }

    fun animatePercentage(value: Float) {
        val animator = ValueAnimator.ofFloat(0f, value)
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { percentage = it.animatedValue as Float }
        animator.duration = 800L
        animator.start()
    }

    private companion object
}
