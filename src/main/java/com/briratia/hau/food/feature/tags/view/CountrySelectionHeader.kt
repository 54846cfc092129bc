/*
 * Shows a localized header text as a lazy list item, styled as h6 in the theme's secondary text
 * color.
 */
package com.briratia.hau.food.feature.tags.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.briratia.hau.food.application.ui.theme.HngryTheme

import com.briratia.hau.hngry.R

/**
 * The LazyItemScope receiver means this can only be called from inside a lazy list item block.
 */
@Composable
fun LazyItemScope.CountrySelectionHeader() {

    // The chained paddings add up to 12dp above, 20dp below and 20dp on each side.
    Text(
        modifier = Modifier
            .padding(top = 12.dp, bottom = 20.dp)
            .padding(horizontal = 20.dp),
        text = stringResource(R.string.country_selection_header),
        style = MaterialTheme.typography.h6.copy(
            color = HngryTheme.colors.textSecondary
        )
    )
}
