/*
 * Alpha spec for a Boolean transition: a 300 ms tween that starts after a 1000 ms delay, so the
 * fade ends 1300 ms in. The same spec is returned whichever way the segment runs.
 */
package com.briratia.hau.food.feature.camera.view.promo

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

internal object PromoViewAlphaSpec : @Composable (Transition.Segment<Boolean>) -> FiniteAnimationSpec<Float> {
    @Composable
    override fun invoke(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> =
        tween(
            durationMillis = 300,
            delayMillis = 1000
        )
}
