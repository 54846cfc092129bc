/*
 * Describes a login button's margins and background in two variants: a regular button and a button
 * for the last used login method. Margins are dimension resource ids that the caller resolves,
 * while the background is an already resolved color int. Both variants share the start and end
 * margins; the last-used variant has its own top and bottom margins and a themed background.
 */
package com.briratia.hau.food.feature.login.view

import android.content.Context
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.hngry.R

sealed class LoginButtonComponentStyle(
    private val context: Context
) {

    data class LoginButtonStyle(
        private val context: Context
    ) : LoginButtonComponentStyle(context) {

        @DimenRes
        override val marginStart = R.dimen.signin_button_google_layout_margin_start

        @DimenRes
        override val marginEnd = R.dimen.signin_button_google_layout_margin_end

        @DimenRes
        override val marginTop = R.dimen.signin_button_google_layout_margin_top

        @DimenRes
        override val marginBottom = R.dimen.signin_button_google_layout_margin_bottom

        /**
         * It stays 0 because the private setter is never called here; as a color int, 0 is fully
         * transparent.
         */
        @ColorInt
        override var backgroundColor: Int = 0
            private set
    }

    data class LastUsedLoginButtonStyle(
        private val context: Context
    ) : LoginButtonComponentStyle(context) {

        @DimenRes
        override val marginStart = R.dimen.signin_button_google_layout_margin_start

        @DimenRes
        override val marginEnd = R.dimen.signin_button_google_layout_margin_end

        @DimenRes
        override val marginTop = R.dimen.signin_button_last_login_google_layout_margin_top

        @DimenRes
        override val marginBottom = R.dimen.signin_button_last_login_google_layout_margin_bottom

        /**
         * The color is resolved once, at construction, from the theme attribute through the
         * context.
         */
        @ColorInt
        override val backgroundColor: Int = color(R.attr.primaryBlack_50)
    }

    /**
     * The argument is a theme attribute id, not a color resource, and is resolved against the
     * context's theme.
     */
    protected fun color(@AttrRes colorAttribute: Int): Int =
        ColorUtils.getColor(context, colorAttribute)

    @get:DimenRes
    abstract val marginStart: Int
    @get:DimenRes
    abstract val marginEnd: Int
    @get:DimenRes
    abstract val marginTop: Int
    @get:DimenRes
    abstract val marginBottom: Int
    @get:ColorInt
    abstract val backgroundColor: Int
}
