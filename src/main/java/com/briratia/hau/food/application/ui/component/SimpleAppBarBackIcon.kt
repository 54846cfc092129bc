/*
 * Draws the standard filled back arrow for the simple app bar.
 */
package com.briratia.hau.food.application.ui.component

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * Back arrow with no content description, so accessibility services skip it.
 */
@Composable
internal fun SimpleAppBarBackIcon() {
    // A null description marks the icon as decorative; the clickable parent should supply the
    // label.
    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
}
