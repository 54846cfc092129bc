/*
 * Suspend effect that sets the shared promo view state to LOTTIE_ANIMATION when run. It takes a
 * CoroutineScope, which matches the shape of a LaunchedEffect block.
 */
package com.briratia.hau.food.feature.camera.view.promo

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class CameraPromoScreenLottieEffect(
    private val cameraPromoViewState: MutableState<CameraPromoViewState>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        cameraPromoViewState.value = CameraPromoViewState.LOTTIE_ANIMATION
    }
}
