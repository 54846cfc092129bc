package com.briratia.hau.food.application.ui.component

import androidx.compose.runtime.Composable

/**
 * Renders SimpleAppBar with a fixed title and a back click that does nothing.
 */
@Composable
internal fun ComposableSingletonsSimpleAppBarKt2() {
    SimpleAppBar(title = "Random title", onUpClick = {})
}
