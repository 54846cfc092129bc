/*
 * Composable button content that shows one centred label, looked up from a string resource id. The
 * label uses the given colour and the theme's button typography with latoFontFamily.
 */
package com.briratia.hau.food.feature.camera.view.promo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.briratia.hau.food.application.ui.theme.latoFontFamily

internal class PromoViewButtonContent(
    private val textRes: Int,
    private val textColor: Color,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // The padding of 35 dp horizontally and 8 dp vertically wraps the text inside the button.
        // For example, a 100 dp wide label makes content 170 dp wide and adds 16 dp to its height.
        Text(
            text = stringResource(textRes),
            modifier = Modifier
                .padding(horizontal = 35.dp, vertical = 8.dp),
            color = textColor,
            style = MaterialTheme.typography.button.copy(
                fontFamily = latoFontFamily
            ),
            textAlign = TextAlign.Center
        )
    }
}
