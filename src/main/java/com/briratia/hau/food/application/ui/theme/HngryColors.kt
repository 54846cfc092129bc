/*
 * Bundles the app's UI colours by role into one immutable value that a theme can provide.
 */
package com.briratia.hau.food.application.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * As a data class it offers copy() for variant palettes, and two instances are equal only when all
 * 23 colours match.
 */
data class HngryColors(
    val textPrimary:Color,
    val textSecondary:Color,
    val textTertiary:Color,
    val divider:Color,
    val primaryOrange:Color,
    val secondaryOrange:Color,
    val darkSecondaryOrange:Color,
    val primaryWhite:Color,
    val blackWhite:Color,
    val wizardListBackground:Color,
    val switchUncheckedTrackColor:Color,
    val primary03:Color,
    val itemSelectedBackground:Color,
    val itemSelectedBorder:Color,
    val itemBorder:Color,
    val itemTextSelected:Color,
    val secondary0302:Color,
    val fridgeBackground:Color,
    val zeroDegreeBackground:Color,
    val freezerBackground:Color,
    val pantryBackground:Color,
    val primary04:Color,
    val lightOrangeBackground:Color
)
