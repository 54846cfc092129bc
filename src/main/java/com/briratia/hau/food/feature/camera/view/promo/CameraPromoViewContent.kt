/*
 * Wraps the fragment's CameraPromoScreen composable as a composable function value, so it can be
 * passed as content.
 */
package com.briratia.hau.food.feature.camera.view.promo

import androidx.compose.runtime.Composable

internal class CameraPromoViewContent(
    private val fragment: CameraPromoFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = fragment.CameraPromoScreen()
}
