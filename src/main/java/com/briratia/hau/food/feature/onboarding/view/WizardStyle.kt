/*
 * Bundles the colours and drawables for one visual variant of a wizard screen into a sealed
 * hierarchy of seven styles. Each subclass resolves every property once, in its initializers,
 * using the Context passed to its constructor. The three protected helpers in the base class do
 * that lookup. A caller picks a subclass and reads the abstract properties. Nullable properties
 * signal that a variant has no value of that kind, so callers must branch on null rather than
 * assume every field is set.
 */
package com.briratia.hau.food.feature.onboarding.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.hngry.R

/**
 * The constructor Context is held privately so the helpers below can use it. The base constructor
 * runs before any subclass initializer, so the context is already set when the subclasses call
 * color() or drawable() in their property initializers.
 */
sealed class WizardStyle(private val context: Context) {

    /**
     * The id is a theme attribute, not a colour resource, so the result depends on the theme of
     * the given Context.
     */
    protected fun color(@AttrRes id: Int) = ColorUtils.getColor(context, id)

    /**
     * Wraps the resolved attribute colour in a ColorDrawable, giving a non-null Drawable for
     * properties that other variants fill with a drawable resource.
     */
    protected fun colorDrawable(@AttrRes id: Int) = ColorDrawable(color(id))

    /**
     * Returns Drawable?, so every override initialized through this helper is typed Drawable? as
     * well.
     */
    protected fun drawable(@DrawableRes id: Int) = ContextCompat.getDrawable(context, id)

    abstract val textColor: Int

    abstract val buttonTextColor: Int

    /**
     * Only OrangeGradient sets this, as a pair of light then dark colours. Every other variant
     * leaves it null.
     */
    abstract val backgroundGradient: Pair<Int, Int>?

    abstract val background: Drawable?

    abstract val backgroundColor: Int?

    data class Standard(private val context: Context) : WizardStyle(context) {
        // Standard is the only variant with hasFooterGradient = true and a drawable footer
        // background. It uses the dark gradient colour as the footer border, where the other
        // variants use the transparent colour.
        override val backgroundGradient: Pair<Int, Int>? = null
        override val closeTextColor = color(R.attr.textSecondary02)
        override val textColor = color(R.attr.textPrimary02)
        override val buttonTextColor = color(R.attr.textSecondary01)
        // background and backgroundColor read the same attribute, so the drawable and the plain
        // colour stay in step. Orange, DarkOrange and Green pair them the same way.
        override val background = colorDrawable(R.attr.background)
        override val backgroundColor = color(R.attr.background)
        override val footerBackground = drawable(R.drawable.bg_wizard_footer_white)
        override val footerBorderColor = color(R.attr.wizardFooterGradientColorDark)
        override val hasFooterGradient = true
        override val bodyButtonOutline = drawable(R.drawable.bg_button_outlined_round)
        override val footerButtonBackground = drawable(R.drawable.bg_button_primary_round)
        override val paginationColor: Int = color(R.attr.primary01)
    }

    /**
     * As a data class, equality and hashCode use only the constructor's context. Two instances
     * built on the same Context compare equal, and the resolved body properties play no part in
     * that comparison. The same holds for every variant here.
     */
    data class OrangeToGreenGradient(private val context: Context) : WizardStyle(context) {
        override val backgroundGradient: Pair<Int, Int>? = null
        override val closeTextColor = color(R.attr.wizardCloseTextColor)
        override val textColor = color(R.attr.wizardPrimaryColor)
        override val buttonTextColor = color(R.attr.wizardPrimaryColor)
        override val background = drawable(R.drawable.bg_wizard_orange_to_green_first)
        /**
         * Null because this variant draws its background from a drawable resource and has no
         * single colour. WhiteToGreenGradient and OrangeGradient do the same.
         */
        override val backgroundColor: Int? = null
        override val footerBackground = colorDrawable(R.attr.wizardFooterGradientColorTransparent)
        override val footerBorderColor = color(R.attr.wizardFooterGradientColorTransparent)
        override val hasFooterGradient = false
        override val bodyButtonOutline = drawable(R.drawable.bg_button_outlined_round_wizard_primary)
        override val footerButtonBackground = drawable(R.drawable.bg_button_primary_round)
        override val paginationColor: Int = color(R.attr.wizardPrimaryColor)
    }

    /**
     * Shares the text, close and pagination colours of Standard but uses a drawable background and
     * the transparent footer.
     */
    data class WhiteToGreenGradient(private val context: Context) : WizardStyle(context) {
        override val backgroundGradient: Pair<Int, Int>? = null
        override val closeTextColor = color(R.attr.textSecondary02)
        override val textColor = color(R.attr.textPrimary02)
        override val buttonTextColor = color(R.attr.textSecondary01)
        override val background = drawable(R.drawable.bg_wizard_background_color_to_green_first)
        override val backgroundColor: Int? = null
        override val footerBackground = colorDrawable(R.attr.wizardFooterGradientColorTransparent)
        override val footerBorderColor = color(R.attr.wizardFooterGradientColorTransparent)
        override val hasFooterGradient = false
        override val bodyButtonOutline = drawable(R.drawable.bg_button_outlined_round)
        override val footerButtonBackground = drawable(R.drawable.bg_button_primary_round)
        override val paginationColor: Int = color(R.attr.primary01)
    }

    data class OrangeGradient(private val context: Context) : WizardStyle(context) {
        override val backgroundColor: Int? = null
        /**
         * Light colour first, dark colour second. This is the only non-null gradient, and its type
         * narrows the base's nullable Pair.
         */
        override val backgroundGradient: Pair<Int, Int> =
            Pair(
                color(R.attr.wizardBackgroundGradientColorLight),
                color(R.attr.wizardBackgroundGradientColorDark)
            )
        override val closeTextColor = color(R.attr.wizardCloseTextColor)
        override val textColor = color(R.attr.wizardPrimaryColor)
        override val buttonTextColor = color(R.attr.wizardPrimaryColor)
        override val background = drawable(R.drawable.bg_wizard_orange)
        override val footerBackground = colorDrawable(R.attr.wizardFooterGradientColorTransparent)
        override val footerBorderColor = color(R.attr.wizardFooterGradientColorTransparent)
        override val hasFooterGradient = false
        override val bodyButtonOutline = drawable(R.drawable.bg_button_outlined_round_wizard_primary)
        override val footerButtonBackground = drawable(R.drawable.bg_button_primary_round)
        override val paginationColor: Int = color(R.attr.wizardPrimaryColor)
    }

    data class Orange(private val context: Context) : WizardStyle(context) {
        override val backgroundGradient: Pair<Int, Int>? = null
        override val closeTextColor = color(R.attr.wizardCloseTextColor)
        override val textColor = color(R.attr.wizardPrimaryColor)
        override val buttonTextColor = color(R.attr.wizardPrimaryColor)
        /**
         * Orange and DarkOrange differ only in the background attribute, primary01 versus
         * secondaryOrangeDark. All their other values match.
         */
        override val background = colorDrawable(R.attr.primary01)
        override val backgroundColor = color(R.attr.primary01)
        override val footerBackground = colorDrawable(R.attr.wizardFooterGradientColorTransparent)
        override val footerBorderColor = color(R.attr.wizardFooterGradientColorTransparent)
        override val hasFooterGradient = false
        override val bodyButtonOutline = drawable(R.drawable.bg_button_outlined_round_wizard_primary)
        override val footerButtonBackground = drawable(R.drawable.bg_button_primary_round)
        override val paginationColor: Int = color(R.attr.wizardPrimaryColor)
    }

    data class DarkOrange(private val context: Context) : WizardStyle(context) {
        override val backgroundGradient: Pair<Int, Int>? = null
        override val closeTextColor = color(R.attr.wizardCloseTextColor)
        override val textColor = color(R.attr.wizardPrimaryColor)
        override val buttonTextColor = color(R.attr.wizardPrimaryColor)
        override val background = colorDrawable(R.attr.secondaryOrangeDark)
        override val backgroundColor = color(R.attr.secondaryOrangeDark)
        override val footerBackground = colorDrawable(R.attr.wizardFooterGradientColorTransparent)
        override val footerBorderColor = color(R.attr.wizardFooterGradientColorTransparent)
        override val hasFooterGradient = false
        override val bodyButtonOutline = drawable(R.drawable.bg_button_outlined_round_wizard_primary)
        override val footerButtonBackground = drawable(R.drawable.bg_button_primary_round)
        override val paginationColor: Int = color(R.attr.wizardPrimaryColor)
    }

    /**
     * Green is the only variant that uses the white outlined drawable for both the body and footer
     * buttons. It also uses primaryWhite for button text and pagination.
     */
    data class Green(private val context: Context) : WizardStyle(context) {
        override val backgroundGradient: Pair<Int, Int>? = null
        override val closeTextColor = color(R.attr.wizardCloseTextColor)
        override val textColor = color(R.attr.wizardPrimaryColor)
        override val buttonTextColor = color(R.attr.primaryWhite)
        override val background = colorDrawable(R.attr.signalGreen03)
        override val backgroundColor = color(R.attr.signalGreen03)
        override val footerBackground = colorDrawable(R.attr.wizardFooterGradientColorTransparent)
        override val footerBorderColor = color(R.attr.wizardFooterGradientColorTransparent)
        override val hasFooterGradient = false
        override val bodyButtonOutline = drawable(R.drawable.bg_button_outlined_round_white)
        override val footerButtonBackground = drawable(R.drawable.bg_button_outlined_round_white)
        override val paginationColor: Int = color(R.attr.primaryWhite)
    }

    /**
     * Every variant uses bg_button_primary_round here except Green, which uses the white outlined
     * drawable.
     */
    abstract val footerButtonBackground: Drawable?

    abstract val paginationColor: Int

    /**
     * Only Standard sets this to true. Every other variant returns false and pairs it with a
     * transparent footer background and border.
     */
    abstract val hasFooterGradient: Boolean

    /**
     * This is a colour-wrapped drawable in every variant except Standard, where it comes from a
     * drawable resource and may therefore be null.
     */
    abstract val footerBackground: Drawable?

    abstract val footerBorderColor: Int

    /**
     * Either the plain outlined drawable (Standard, WhiteToGreenGradient), the wizard-primary
     * outlined one (the orange variants) or the white one (Green).
     */
    abstract val bodyButtonOutline: Drawable?

    abstract val closeTextColor: Int
}
