/*
 * Draws a one-dp horizontal rule across its parent's full width, in the theme's divider colour;
 * any modifier passed in is applied before the width.
 */
package com.briratia.hau.food.application.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.briratia.hau.food.application.ui.theme.HngryTheme

@Composable
fun ListDivider(
    modifier: Modifier = Modifier
) {
    Divider(
        modifier = modifier.fillMaxWidth(),
        color = HngryTheme.colors.divider,
        thickness = 1.dp,
    )
}
