/*
 * Shows SimpleAppBar on its own, with no state or navigation behind it.
 */
package com.briratia.hau.food.application.ui.component

import androidx.compose.runtime.Composable

/**
 * Renders SimpleAppBar with a fixed title and a back click that does nothing.
 */
@Composable
internal fun SimpleAppBarPreview() {
    SimpleAppBar(title = "Random title", onUpClick = {})
}
