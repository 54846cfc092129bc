/*
 * Exposes the palette provided through LocalHngryColors, readable only inside composable code.
 */
package com.briratia.hau.food.application.ui.theme

import androidx.compose.runtime.Composable

object HngryTheme {
    val colors: HngryColors @Composable get() = LocalHngryColors.current
}
