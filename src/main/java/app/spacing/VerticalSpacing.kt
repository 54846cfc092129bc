/*
 * Returns zero spacing no matter which vertical arrangement is passed in.
 */
package app.spacing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Suppress("UNUSED_PARAMETER")
fun zeroVerticalSpacing(vertical: Arrangement.Vertical): Dp = 0.dp
