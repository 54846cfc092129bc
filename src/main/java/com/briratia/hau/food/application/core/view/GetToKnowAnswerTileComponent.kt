/*
 * Builds one answer tile for a grid, showing an answer's title and icon over state-dependent
 * backgrounds. The constructor keeps the binding weakly, applies colors and title through
 * withBinding, sets the icon directly and gives the root GridLayout params. setColors is public,
 * so the tile can be recolored later by rebuilding its background and text colors. setSelected
 * marks the container selected, so its background shows the selected layer.
 */
package com.briratia.hau.food.application.core.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.widget.GridLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowAnswer
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.ComponentGetToKnowTileBinding
import java.lang.ref.WeakReference

open class GetToKnowAnswerTileComponent(
    binding: ComponentGetToKnowTileBinding,
    answer: GetToKnowAnswer,
    colors: Colors
) {

    /**
     * Weak so the component never keeps the views alive; after the binding is collected, every
     * withBinding call does nothing.
     */
    private val bindingRef: WeakReference<ComponentGetToKnowTileBinding> = WeakReference(binding)

    private var isSelected: Boolean = false

    init {
        setColors(colors)
        setTitle(answer.questionStringId)
        binding.icon.setImageResource(answer.iconId)
        binding.root.layoutParams = getGridTileLayout(binding.root.context)
    }

    /**
     * Pressed is added before selected and the empty state goes last, because a StateListDrawable
     * takes the first matching entry and the empty array matches everything.
     */
    private fun getDrawableStateList(binding: ComponentGetToKnowTileBinding, drawable: Drawable, @DrawableRes selectedResId: Int, @DrawableRes pressedResId: Int) =
        StateListDrawable().also { bgState ->
            bgState.addState(intArrayOf(android.R.attr.state_pressed), ContextCompat.getDrawable(binding.root.context, pressedResId))
            bgState.addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(binding.root.context, selectedResId))
            bgState.addState(intArrayOf(), drawable)
        }

    // Colors the shape inside an optional InsetDrawable wrapper and returns the mutated drawable
    private fun getDrawableWithBorderColor(binding: ComponentGetToKnowTileBinding, @DrawableRes drawableResId: Int, @ColorRes backgroundColor: Int, @ColorRes borderColor: Int): Drawable =
        ContextCompat.getDrawable(binding.root.context, drawableResId)!!.mutate().also { drawable ->
            ((if (drawable is InsetDrawable) drawable.drawable else drawable) as GradientDrawable).also {
                // mutate() gave this drawable its own state, so other users of the resource keep
                // their colors. The shape must be a GradientDrawable, bare or inside an
                // InsetDrawable, or the cast throws. The stroke width is in pixels.
                val strokeSize = 1
                ColorUtils.getColor(binding.root.context, borderColor).let { color ->
                    it.setStroke(strokeSize, color)
                }
                it.setColor(ColorUtils.getColor(binding.root.context, backgroundColor))
            }
        }

    /**
     * Gives the tile a fixed width from a dimension, a wrapped height, vertical fill within its
     * cell and the same margin on all four sides. These are GridLayout params, so they take effect
     * under a GridLayout parent.
     */
    private fun getGridTileLayout(context: Context) =
        GridLayout.LayoutParams().also {
            it.width = context.resources.getDimensionPixelSize(R.dimen.get_to_know_answers_grid_tile_size)
            it.height = GridLayout.LayoutParams.WRAP_CONTENT
            it.setGravity(Gravity.FILL_VERTICAL)
            val margin = context.resources.getDimensionPixelSize(R.dimen.get_to_know_answers_grid_tile_margin)
            it.setMargins(margin, margin, margin, margin)
        }

    private fun setBackground(binding: ComponentGetToKnowTileBinding, @ColorRes backgroundColor: Int, @ColorRes borderColor: Int) =
        binding.componentRootContainer.setBackground(
            getDrawableStateList(
                binding,
                getDrawableWithBorderColor(binding, R.drawable.component_get_to_know_radio_button_unselected, backgroundColor, borderColor),
                R.drawable.component_radio_button_selected,
                R.drawable.component_radio_button_pressed
            )
        )

    /**
     * All three states map to the same color, so pressing or selecting a tile changes only its
     * background, not its text.
     */
    private fun setTextColor(binding: ComponentGetToKnowTileBinding, colors: Int) {
        binding.answer.setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(ColorUtils.getColor(binding.root.context, colors), ColorUtils.getColor(binding.root.context, colors), ColorUtils.getColor(binding.root.context, colors))
            )
        )
    }

    private fun withBinding(function: (binding: ComponentGetToKnowTileBinding) -> Unit) {
        bindingRef.get()?.let { binding ->
            function(binding)
        }
    }

    fun setColors(colors: Colors) = apply {
        withBinding { binding ->
            setTextColor(binding, colors.textColor)
            setBackground(binding, colors.backgroundColor, colors.borderColor)
        }
    }

    /**
     * Sets only the flag and the container's selected state, which switches its background to the
     * selected drawable.
     */
    fun setSelected() = apply {
        withBinding { binding ->
            isSelected = true
            binding.componentRootContainer.isSelected = true
        }
    }

    /**
     * Sets the text and makes the label visible; nothing happens if the binding has been
     * collected.
     */
    fun setTitle(@StringRes title: Int) = apply {
        withBinding { binding ->
            binding.answer.setText(title)
            binding.answer.visible(true)
        }
    }

    /**
     * textColor is a theme attribute id, while the two background colors are color resources.
     */
    data class Colors(
        @AttrRes val textColor: Int,
        @ColorRes val backgroundColor: Int,
        @ColorRes val borderColor: Int,
    )
}
