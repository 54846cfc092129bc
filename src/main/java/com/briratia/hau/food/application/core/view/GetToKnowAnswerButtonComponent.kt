/*
 * Styles and drives one selectable answer row, showing an answer's title, icon and optional
 * animation. The constructor keeps the binding weakly, applies colors and title through
 * withBinding, and sets the icon and animation on the binding directly. The row and checkmark
 * backgrounds are StateListDrawables whose fallback layer is a recolored shape, so the views'
 * selected and pressed states pick the other layers. setSelected, setUnselected and toggle keep
 * isSelected and the views' selected state in step, and the public setters return the component
 * for chaining.
 */
package com.briratia.hau.food.application.core.view

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowAnswer
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.ComponentGetToKnowCheckboxBinding
import java.lang.ref.WeakReference

open class GetToKnowAnswerButtonComponent(
    binding: ComponentGetToKnowCheckboxBinding,
    answer: GetToKnowAnswer,
    colors: Colors
) {

    /**
     * Held weakly so the component does not keep the views alive; once the binding is collected,
     * every withBinding call does nothing.
     */
    private val bindingRef: WeakReference<ComponentGetToKnowCheckboxBinding> = WeakReference(binding)

    var isSelected: Boolean = false
        private set

    init {
        setColors(colors)
        setTitle(answer.questionStringId)
        binding.icon.setImageResource(answer.iconId)
        answer.animationId?.let { animationId -> binding.iconAnimationView.setAnimation(animationId) }
    }

    /**
     * The order of addState matters: a StateListDrawable uses the first entry whose states match,
     * so pressed wins over selected, and the empty state array matches any state and must come
     * last as the fallback.
     */
    private fun getDrawableStateList(binding: ComponentGetToKnowCheckboxBinding, drawable: Drawable, @DrawableRes selectedResId: Int, @DrawableRes pressedResId: Int): StateListDrawable = StateListDrawable().also { bgState ->
        bgState.addState(intArrayOf(android.R.attr.state_pressed), ContextCompat.getDrawable(binding.root.context, pressedResId))
        bgState.addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(binding.root.context, selectedResId))
        bgState.addState(intArrayOf(), drawable)
    }

    // Colors the shape inside an optional InsetDrawable wrapper and returns the mutated drawable
    private fun getDrawableWithBorderColor(binding: ComponentGetToKnowCheckboxBinding, @DrawableRes drawableResId: Int, @ColorRes backgroundColor: Int, @ColorRes borderColor: Int): Drawable =
        ContextCompat.getDrawable(binding.root.context, drawableResId)!!.mutate().also { drawable ->
            ((if (drawable is InsetDrawable) drawable.drawable else drawable) as GradientDrawable).also {
                // mutate() gives this drawable its own state, so recoloring does not leak to other
                // users of the same resource. The resource must be a GradientDrawable, bare or
                // inside an InsetDrawable, or the cast throws. The stroke width is in pixels.
                val strokeSize = 1
                ColorUtils.getColor(binding.root.context, borderColor).let { color ->
                    it.setStroke(strokeSize, color)
                }
                it.setColor(ColorUtils.getColor(binding.root.context, backgroundColor))
            }
        }

    private fun setBackground(binding: ComponentGetToKnowCheckboxBinding, @ColorRes backgroundColor: Int, @ColorRes borderColor: Int) =
        binding.componentRootContainer.setBackground(
            getDrawableStateList(
                binding,
                getDrawableWithBorderColor(binding, R.drawable.component_get_to_know_radio_button_unselected, backgroundColor, borderColor),
                R.drawable.component_radio_button_selected,
                R.drawable.component_radio_button_pressed
            )
        )

    /**
     * Uses the same fallback shape as the row background, but with the checkmark's own selected
     * and pressed drawables and colors.
     */
    private fun setCheckMarkColors(binding: ComponentGetToKnowCheckboxBinding, @ColorRes backgroundColor: Int, @ColorRes borderColor: Int) {
        binding.checkmark.setBackground(
            getDrawableStateList(
                binding,
                getDrawableWithBorderColor(binding, R.drawable.component_get_to_know_radio_button_unselected, backgroundColor, borderColor),
                R.drawable.component_get_to_know_radio_button_selected,
                R.drawable.component_get_to_know_radio_button_pressed
            )
        )
    }

    @SuppressLint("ResourceType")
    private fun setColors(colors: Colors) = apply {
        withBinding { binding ->
            setTextColor(binding, colors.textColor)
            setBackground(binding, colors.backgroundColor, colors.borderColor)
            setCheckMarkColors(binding, colors.checkMarkBackgroundColor, colors.checkMarkBorderColor)
        }
    }

    /**
     * Text switches to the green2 attribute color when pressed or selected, in the same state
     * order as the background lists; the colors argument sets only the default color.
     */
    private fun setTextColor(binding: ComponentGetToKnowCheckboxBinding, colors: Int) {
        binding.answer.setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(ColorUtils.getColor(binding.root.context, R.attr.green2), ColorUtils.getColor(binding.root.context, R.attr.green2), ColorUtils.getColor(binding.root.context, colors))
            )
        )
    }

    /**
     * Runs the block only while the binding is still reachable, so the isSelected writes inside
     * the state setters are skipped along with it.
     */
    private fun withBinding(function: (binding: ComponentGetToKnowCheckboxBinding) -> Unit) {
        bindingRef.get()?.let { binding ->
            function(binding)
        }
    }

    /**
     * isSelected is written first because the visible calls below read it; marking the container
     * and checkmark selected switches their backgrounds to the selected layer.
     */
    fun setSelected() = apply {
        withBinding { binding ->
            isSelected = true
            binding.componentRootContainer.isSelected = true
            binding.checkmark.isSelected = true
            binding.checkmark.visible(isSelected, View.INVISIBLE)
            binding.iconAnimationView.visible(!isSelected, View.INVISIBLE)
        }
    }

    fun setUnselected() = apply {
        withBinding { binding ->
            isSelected = false
            binding.componentRootContainer.isSelected = false
            binding.checkmark.isSelected = false
            binding.checkmark.visible(isSelected, View.INVISIBLE)
            binding.iconAnimationView.visible(!isSelected, View.VISIBLE)
        }
    }

    /**
     * Flips state through the two setters, so once the binding is collected isSelected stays the
     * same and toggle has no effect.
     */
    fun toggle() {
        when (isSelected) {
            true -> setUnselected()
            false -> setSelected()
        }
    }

    fun setTitle(@StringRes title: Int) = apply {
        withBinding { binding ->
            binding.answer.setText(title)
            binding.answer.visible(true)
        }
    }

    /**
     * textColor is a theme attribute id, while the other four are color resources.
     */
    data class Colors(
        @AttrRes val textColor: Int,
        @ColorRes val backgroundColor: Int,
        @ColorRes val borderColor: Int,
        @ColorRes val checkMarkBackgroundColor: Int,
        @ColorRes val checkMarkBorderColor: Int
    )
}
