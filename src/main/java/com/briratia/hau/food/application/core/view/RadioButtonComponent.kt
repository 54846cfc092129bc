/*
 * Wraps a radio-button view binding and configures its title, subtitle, colours, click handling,
 * selection and visibility through chainable setters that return this. setColors builds state-list
 * drawables for the container and checkmark, and a ColorStateList for both texts. After that,
 * setSelected and setUnSelected only flip the views' selected flags, and the drawables and text
 * colours switch on their own. The binding is held weakly, and every setter goes through
 * withBinding, so calls do nothing once the binding has been collected.
 */
package com.briratia.hau.food.application.core.view

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.ComponentRadioButtonBinding
import java.lang.ref.WeakReference

open class RadioButtonComponent(binding: ComponentRadioButtonBinding) {
    /**
     * Weak so this component does not keep the views alive; if it is cleared, every setter
     * silently does nothing.
     */
    private val binding: WeakReference<ComponentRadioButtonBinding> = WeakReference(binding)

    /**
     * Mirrors the selected flag written to the views; withBinding skips the update, so it stays
     * unchanged if the binding is gone.
     */
    var isSelected: Boolean = false
        private set

    data class Colors(
        @ColorRes val textColor: Int,
        @AttrRes val backgroundColor: Int,
        @AttrRes val borderColor: Int,
        @AttrRes val checkMarkBackgroundColor: Int,
        @AttrRes val checkMarkBorderColor: Int,
    )

    /**
     * StateListDrawable uses the first entry whose states match, so pressed wins over selected
     * when both hold. The empty state set matches anything and must stay last, or it would hide
     * the other two.
     */
    private fun getDrawableStateList(
        binding: ComponentRadioButtonBinding,
        drawable: Drawable,
        @DrawableRes selectedRes: Int,
        @DrawableRes pressedRes: Int,
    ): StateListDrawable {
        val stateListDrawable = StateListDrawable()

        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_pressed),
            ContextCompat.getDrawable(binding.root.context, pressedRes)
        )
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_selected),
            ContextCompat.getDrawable(binding.root.context, selectedRes)
        )
        stateListDrawable.addState(
            intArrayOf(),
            drawable
        )
        return stateListDrawable
    }

    private fun getDrawableWithBorderColor(
        binding: ComponentRadioButtonBinding,
        @DrawableRes drawableRes: Int,
        @AttrRes backgroundColor: Int,
        @AttrRes borderColor: Int,
    ): Drawable {
        // mutate() gives this drawable its own state, so the colours set below do not leak into
        // other uses of the same resource.
        val stateDrawable = ContextCompat.getDrawable(binding.root.context, drawableRes)!!.mutate()
        // Inset drawables wrap the actual gradient shape
        val gradientDrawable = if (stateDrawable is InsetDrawable) stateDrawable.drawable else stateDrawable
        (gradientDrawable as GradientDrawable).let { selected ->
            selected.setStroke(1, ColorUtils.getColor(binding.root.context, borderColor))
            // Only the unselected shape is recoloured; the selected and pressed drawables come
            // straight from their resources. The stroke width of 1 is in pixels, and the cast
            // requires the resource to be a shape or an inset wrapping one.
            selected.setColor(ColorUtils.getColor(binding.root.context, backgroundColor))
        }
        // Returns the outer drawable, not the inner shape, so any inset padding is kept.
        return stateDrawable
    }

    private fun setBackground(
        binding: ComponentRadioButtonBinding,
        @AttrRes backgroundColor: Int,
        @AttrRes borderColor: Int,
    ) {
        // The unselected background takes the caller's colours and serves as the fallback entry of
        // the state list.
        val stateDrawable = getDrawableStateList(
            binding,
            getDrawableWithBorderColor(
                binding,
                R.drawable.component_radio_button_unselected,
                backgroundColor,
                borderColor
            ),
            R.drawable.component_radio_button_selected,
            R.drawable.component_radio_button_pressed
        )

        binding.componentRootContainer.background = stateDrawable
    }

    private fun setCheckMarkColors(
        binding: ComponentRadioButtonBinding,
        @AttrRes checkMarkBackgroundColor: Int,
        @AttrRes checkMarkBorderColor: Int,
    ) {
        val stateDrawable = getDrawableStateList(
            binding,
            getDrawableWithBorderColor(
                binding,
                R.drawable.component_radio_button_checkmark_unselected,
                checkMarkBackgroundColor,
                checkMarkBorderColor
            ),
            R.drawable.component_radio_button_checkmark_selected,
            R.drawable.component_radio_button_checkmark_pressed
        )
        binding.checkmark.background = stateDrawable
    }

    private fun setTextColor(
        binding: ComponentRadioButtonBinding,
        @ColorRes textColor: Int,
    ) {
        // Same state order as the drawables: pressed, then selected, then the default entry
        // matching everything.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )
        // Pressed and selected text share the green2 attribute; only the default state uses the
        // caller's colour.
        val colors = intArrayOf(
            ColorUtils.getColor(binding.root.context, R.attr.green2),
            ColorUtils.getColor(binding.root.context, R.attr.green2),
            ColorUtils.getColor(binding.root.context, textColor)
        )

        val colorStateList = ColorStateList(states, colors)

        binding.buttonTitle.setTextColor(colorStateList)
        binding.subtitle.setTextColor(colorStateList)
    }

    private fun withBinding(function: (binding: ComponentRadioButtonBinding) -> Unit) = binding.get()?.let(function)

    fun setBoldTitle(text: String): RadioButtonComponent = apply {
        withBinding { binding ->
            binding.buttonTitle.text = text
            binding.buttonTitle.visible(true)
            binding.buttonTitle.typeface = ResourcesCompat.getFont(binding.root.context, R.font.lato_bold)
        }
    }

    fun setColors(
        colors: Colors,
    ): RadioButtonComponent = apply {
        withBinding { binding ->
            setTextColor(binding, colors.textColor)
            setBackground(binding, colors.backgroundColor, colors.borderColor)
            setCheckMarkColors(binding, colors.checkMarkBackgroundColor, colors.checkMarkBorderColor)
        }
    }

    /**
     * The handler receives the component, not the clicked view, and changes no selection itself;
     * callers must call setSelected or setUnSelected.
     */
    fun setOnClickListener(onClick: (RadioButtonComponent) -> Unit): RadioButtonComponent = apply {
        withBinding { binding ->
            binding.componentRootContainer.setOnClickListener {
                onClick(this)
            }
        }
    }

    fun setSelected(): RadioButtonComponent = apply {
        withBinding { binding ->
            isSelected = true
            // Setting the view flags is what makes the state lists built in setColors switch to
            // the selected drawables and the green text.
            binding.componentRootContainer.isSelected = true
            binding.checkmark.isSelected = true
        }
    }

    fun setSubtitle(text: String): RadioButtonComponent = apply {
        withBinding { binding ->
            binding.subtitle.text = text
            binding.subtitle.visible(true)
        }
    }

    fun setTitle(title: Int): RadioButtonComponent = apply {
        withBinding { binding ->
            binding.buttonTitle.setText(title)
            binding.buttonTitle.visible(true)
        }
    }

    fun setUnSelected(): RadioButtonComponent = apply {
        withBinding { binding ->
            isSelected = false
            binding.componentRootContainer.isSelected = false
            binding.checkmark.isSelected = false
        }
    }

    /*===========
      Visibility
      ===========*/

    fun setVisible(
        isVisible: Boolean,
        visibility: Int,
    ): RadioButtonComponent = apply {
        withBinding { binding ->
            binding.root.visible(isVisible, visibility)
        }
    }

    fun show(): RadioButtonComponent = setVisible(true, View.GONE)
}
