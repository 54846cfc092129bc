/*
 * Draws a screen header: an orange top bar with a large title and a back button that calls the
 * given callback. The bar sits inside an elevated surface, and a short orange strip below it
 * carries the rounded bottom corners, so the header ends in a curved, shadowed edge.
 */
package com.briratia.hau.food.application.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.briratia.hau.food.application.ui.theme.HngryTheme
import com.briratia.hau.food.application.ui.theme.reklameFontFamily
import com.briratia.hau.hngry.R

/**
 * The composable holds no state: the title is shown as passed in, and each tap on the navigation
 * icon calls onUpClick, leaving the navigation itself to the caller.
 */
@Composable
fun SimpleAppBar(
    title: String,
    onUpClick: () -> Unit,
) {
    // Only the bottom corners are rounded; shared by the surface and the orange strip below the bar
    val shape = RoundedCornerShape(
        bottomStart = dimensionResource(id = R.dimen.header_corner_radius),
        bottomEnd = dimensionResource(id = R.dimen.header_corner_radius)
    )
    // The surface clips and shadows with the same shape as the strip, and wrapContentSize lets its
    // size follow the column inside it.
    Surface(
        Modifier.wrapContentSize(),
        shape = shape,
        elevation = dimensionResource(id = R.dimen.elevation)
    ) {
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The bar itself has square corners, so any rounding at the bottom of the header comes
            // from the strip below it.
            TopAppBar(
                title = {
                    Text(
                        title,
                        style = TextStyle(
                            fontSize = 32.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = reklameFontFamily
                        )
                    )
                },
                navigationIcon = {
                    IconButton(onClick = { onUpClick() }) {
                        SimpleAppBarBackIcon()
                    }
                },
                backgroundColor = HngryTheme.colors.primaryOrange,
                contentColor = HngryTheme.colors.primaryWhite
            )

            // This 20dp strip uses the bar's orange so it reads as part of the bar, and its
            // rounded bottom matches the surface outline.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
                    .background(
                        color = HngryTheme.colors.primaryOrange,
                        shape = shape
                    )
            )
        }
    }
}
