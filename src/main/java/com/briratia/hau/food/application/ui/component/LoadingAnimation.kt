/*
 * Shows a looping Lottie animation from a raw resource, centred in a box that fills the space the
 * caller's modifier allows.
 */
package com.briratia.hau.food.application.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.briratia.hau.hngry.R

@Composable
fun LoadingAnimation(
    modifier: Modifier
) {
    // The composition loads asynchronously and is null until ready, so nothing is drawn for the
    // first frames.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.loading_animation)
    )
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Fixed at 120 dp and repeating forever, it plays until the caller drops it from
        // composition.
        LottieAnimation(
            modifier = Modifier.size(120.dp),
            composition = composition,
            isPlaying = true,
            iterations = LottieConstants.IterateForever
        )
    }
}
