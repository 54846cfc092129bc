/*
 * Alpha spec with a 300 ms tween and no delay. Unlike PromoViewAlphaSpec's 1000 ms wait, it starts
 * at once and finishes 300 ms into the transition in either direction.
 */
package com.briratia.hau.food.feature.camera.view.promo

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal object PromoViewFridgeAlphaSpec :
    @Composable (Transition.Segment<Boolean>) -> FiniteAnimationSpec<Float> {
    @Composable
    override fun invoke(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> =
        tween(
            durationMillis = 300,
            delayMillis = 0
        )
}
