/*
 * Offset spec for a Boolean transition: a 300 ms tween delayed 1000 ms. This matches
 * PromoViewAlphaSpec, so an offset and fade driven by the two run together and end 1300 ms in.
 */
package com.briratia.hau.food.feature.camera.view.promo

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal object PromoViewOffsetSpec : @Composable (Transition.Segment<Boolean>) -> FiniteAnimationSpec<Float> {
    @Composable
    override fun invoke(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> {
        return tween(
            durationMillis = 300,
            delayMillis = 1000
        )
    }
}
