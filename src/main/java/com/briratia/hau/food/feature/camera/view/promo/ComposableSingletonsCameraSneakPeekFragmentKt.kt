/*
 * Holds a row-scoped composable lambda that draws the sneak-peek button label as centered white
 * text.
 */
package com.briratia.hau.food.feature.camera.view.promo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.briratia.hau.food.application.ui.theme.HngryTheme
import com.briratia.hau.food.application.ui.theme.latoFontFamily
import com.briratia.hau.hngry.R

/**
 * The RowScope receiver lets this lambda be passed straight into a row-based content slot such as
 * a Material Button.
 */
val lambda1: @Composable (RowScope.() -> Unit) =
    @Composable {
         Text(
            text = stringResource(R.string.camera_sneak_peak_button),
            modifier = Modifier.padding(horizontal = 42.dp, vertical = 8.dp),
            color = HngryTheme.colors.primaryWhite,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.button.copy(fontFamily = latoFontFamily),
        )
    }
