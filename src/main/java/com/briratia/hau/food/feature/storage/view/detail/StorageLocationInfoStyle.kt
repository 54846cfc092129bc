/*
 * Builds the look of a storage location card for each expiration state: every subclass resolves
 * its text and icon colors from theme attributes and builds its own outline, background and
 * optional footer drawables. The values are set once, when the style is constructed, using the
 * protected helpers at the bottom of the base class, which read the context passed to the base
 * constructor. The drawables are new GradientDrawable instances made for each style, so two styles
 * never share one. The base equality and hash work on these resolved values rather than on the
 * context.
 */
package com.briratia.hau.food.feature.storage.view.detail

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes

import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.hngry.R

/**
 * The context is stored by the base constructor before any subclass property initializer runs, so
 * subclasses can call color and px in their initializers.
 */
internal sealed class StorageLocationInfoStyle(private val context: Context) {

    /**
     * Turns a theme attribute reference into a packed color int through ColorUtils, so the result
     * follows the theme of the given context.
     */
    @ColorInt
    protected fun color(@AttrRes attr: Int): Int = ColorUtils.getColor(context, attr)

    /**
     * A getter, not a stored value, so the dimension is read again on every access; toInt
     * truncates the float pixel size, so 2.75px becomes a 2px stroke.
     */
    protected val thick get() = px(R.dimen.storage_location_outline_width_thick).toInt()

    protected val thin get() = px(R.dimen.storage_location_outline_width_thin).toInt()

    /**
     * Returns the dimension already scaled to pixels as a float, which is the unit that
     * GradientDrawable corner radii and dash lengths use.
     */
    protected fun px(@DimenRes dimen: Int) = context.resources.getDimension(dimen)

    @get:ColorInt
    abstract val text: Int

    @get:ColorInt
    abstract val bottomBarText: Int

    @get:ColorInt
    abstract val iconTint: Int

    abstract val outline: Drawable

    abstract val background: Drawable

    /**
     * Nullable because the states without an expiry and the selected states draw no footer;
     * callers must handle null.
     */
    abstract val bottomBar: Drawable?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime subclass, so a Fresh style never equals a
        // NoExpirationSelected style even though they share several attributes.
        if (javaClass != other?.javaClass) return false

        other as StorageLocationInfoStyle

        if (text != other.text) return false
        if (bottomBarText != other.bottomBarText) return false
        if (iconTint != other.iconTint) return false
        // Drawables are compared with their own equals, so two separately built outlines only
        // match if that comparison treats them as equal.
        if (outline != other.outline) return false
        if (background != other.background) return false
        if (bottomBar != other.bottomBar) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text
        result = 31 * result + bottomBarText
        result = 31 * result + iconTint
        result = 31 * result + outline.hashCode()
        result = 31 * result + background.hashCode()
        // A missing bottom bar contributes 0, which keeps the hash consistent with equals treating
        // two null footers as equal.
        result = 31 * result + (bottomBar?.hashCode() ?: 0)
        return result
    }

    /**
     * Active, not yet expired state: a thick solid outline and a footer from the fresh palette.
     */
    data class Fresh(private val context: Context) : StorageLocationInfoStyle(context) {
        @ColorInt
        override val text: Int = color(R.attr.storage_location_active_fresh_text)

        @ColorInt
        override val bottomBarText: Int = color(R.attr.storage_location_active_fresh_text_max)

        @ColorInt
        override val iconTint: Int = color(R.attr.storage_location_active_fresh_icon)

        override val outline: GradientDrawable = roundedOutline(
            R.attr.storage_location_active_fresh_outline,
            thick
        )

        override val background: GradientDrawable =
            roundedRect(R.attr.storage_location_active_fresh_background)

        override val bottomBar: GradientDrawable =
            semiRoundedRect(R.attr.storage_location_active_fresh_footer)
    }

    /**
     * Inactive state: the same kind of layout as the active states but with a thin outline and the
     * default palette.
     */
    data class Default(private val context: Context) : StorageLocationInfoStyle(context) {
        @ColorInt
        override val text: Int = color(R.attr.storage_location_default_text)

        @ColorInt
        override val bottomBarText: Int = color(R.attr.storage_location_default_text_max)

        @ColorInt
        override val iconTint: Int = color(R.attr.storage_location_default_icon)

        override val outline: GradientDrawable = roundedOutline(
            R.attr.storage_location_default_outline,
            thin
        )

        override val background: GradientDrawable =
            roundedRect(R.attr.storage_location_default_background)

        override val bottomBar: GradientDrawable =
            semiRoundedRect(R.attr.storage_location_default_footer)
    }

    data class Expired(private val context: Context) : StorageLocationInfoStyle(context) {
        @ColorInt
        override val text: Int = color(R.attr.storage_location_active_expired_text)

        @ColorInt
        override val bottomBarText: Int = color(R.attr.storage_location_active_expired_text_max)

        @ColorInt
        override val iconTint: Int = color(R.attr.storage_location_active_expired_icon)

        override val outline: GradientDrawable = roundedOutline(
            R.attr.storage_location_active_expired_outline,
            thick
        )

        override val background: GradientDrawable =
            roundedRect(R.attr.storage_location_active_expired_background)

        override val bottomBar: GradientDrawable =
            semiRoundedRect(R.attr.storage_location_active_expired_footer)
    }

    data class ExpiringSoon(private val context: Context) : StorageLocationInfoStyle(context) {
        @ColorInt
        override val text: Int = color(R.attr.storage_location_active_soon_text)

        @ColorInt
        override val bottomBarText: Int = color(R.attr.storage_location_active_soon_text_max)

        @ColorInt
        override val iconTint: Int = color(R.attr.storage_location_active_soon_icon)

        override val outline: GradientDrawable = roundedOutline(
            R.attr.storage_location_active_soon_outline,
            thick
        )

        override val background: GradientDrawable =
            roundedRect(R.attr.storage_location_active_soon_background)

        override val bottomBar: GradientDrawable =
            semiRoundedRect(R.attr.storage_location_active_soon_footer)
    }

    /**
     * Uses a thin dashed outline and has no footer; its values come from the same unknown
     * attributes as UnknownExpiration, so the two look the same.
     */
    data class NoExpiration(private val context: Context) : StorageLocationInfoStyle(context) {
        @ColorInt
        override val text: Int = color(R.attr.storage_location_unknown_text)

        @ColorInt
        override val bottomBarText: Int = color(R.attr.storage_location_unknown_text_max)

        @ColorInt
        override val iconTint: Int = color(R.attr.storage_location_unknown_icon)

        override val outline: GradientDrawable =
            roundedOutline(
                R.attr.storage_location_unknown_outline,
                thin,
                px(R.dimen.storage_location_outline_dash_width)
            )

        override val background: GradientDrawable = roundedRect(
            R.attr.storage_location_unknown_background
        )

        override val bottomBar: Drawable? = null
    }

    data class UnknownExpiration(private val context: Context) :
        StorageLocationInfoStyle(context) {
        @ColorInt
        override val text: Int = color(R.attr.storage_location_unknown_text)

        @ColorInt
        override val bottomBarText: Int = color(R.attr.storage_location_unknown_text_max)

        @ColorInt
        override val iconTint: Int = color(R.attr.storage_location_unknown_icon)

        override val outline: GradientDrawable =
            roundedOutline(
                R.attr.storage_location_unknown_outline,
                thin,
                px(R.dimen.storage_location_outline_dash_width)
            )

        override val background: GradientDrawable = roundedRect(
            R.attr.storage_location_unknown_background
        )

        override val bottomBar: Drawable? = null
    }

    /**
     * Selected look for a location without expiry: the fresh palette with a thick outline but no
     * footer; bottomBarText reuses the plain text color because there is no footer attribute.
     */
    data class NoExpirationSelected(private val context: Context) : StorageLocationInfoStyle(context) {
        @ColorInt
        override val text: Int = color(R.attr.storage_location_active_fresh_text)

        @ColorInt
        override val bottomBarText: Int = color(R.attr.storage_location_active_fresh_text)

        @ColorInt
        override val iconTint: Int = color(R.attr.storage_location_active_fresh_icon)

        override val outline: GradientDrawable = roundedOutline(
            R.attr.storage_location_active_fresh_outline,
            thick
        )

        override val background: GradientDrawable =
            roundedRect(R.attr.storage_location_active_fresh_background)

        override val bottomBar: Drawable? = null
    }

    /**
     * Same resolved values as NoExpirationSelected; only the class differs, which is enough to
     * make them unequal.
     */
    data class UnknownExpirationSelected(private val context: Context) :
        StorageLocationInfoStyle(context) {
        @ColorInt
        override val text: Int = color(R.attr.storage_location_active_fresh_text)

        @ColorInt
        override val bottomBarText: Int = color(R.attr.storage_location_active_fresh_text)

        @ColorInt
        override val iconTint: Int = color(R.attr.storage_location_active_fresh_icon)

        override val outline: GradientDrawable =
            roundedOutline(R.attr.storage_location_active_fresh_outline, thick)

        override val background: GradientDrawable =
            roundedRect(R.attr.storage_location_active_fresh_background)

        override val bottomBar: Drawable? = null
    }

    /**
     * A dashed value of 0 gives a solid stroke, and any other value is used as both dash length
     * and gap, so 6f draws 6px dashes separated by 6px gaps.
     */
    protected fun roundedOutline(
        @AttrRes color: Int,
        width: Int,
        dashed: Float = 0f
    ): GradientDrawable =
        GradientDrawable().apply {
            cornerRadius = px(R.dimen.storage_location_corner_radius)
            // The match is an exact float comparison against 0f, so only a dash length of exactly
            // zero gives the solid branch.
            when (dashed) {
                0f -> setStroke(width, color(color))
                else -> setStroke(width, color(color), dashed, dashed)
            }
        }

    protected fun roundedRect(@AttrRes color: Int): GradientDrawable = GradientDrawable().apply {
        cornerRadius = px(R.dimen.storage_location_corner_radius)
        // Two equal colors make the gradient a single flat fill; the same attribute is resolved
        // twice.
        colors = intArrayOf(color(color), color(color))
    }

    /**
     * Starts from the fully rounded fill and then squares the top corners, so the footer can sit
     * flush under the card body and round only the bottom edge.
     */
    protected fun semiRoundedRect(@AttrRes color: Int): GradientDrawable =
        roundedRect(color).apply {
            val radius = px(R.dimen.storage_location_corner_radius)
            // radius pairs in order: top-left, top-right, bottom-right, bottom-left
            cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius)
        }
}
