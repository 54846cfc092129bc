/*
 * Scale spec built like the rotation spec, a stiffness-50 spring. Scale and rotation therefore
 * share the same slow spring motion, whichever way the transition goes.
 */
package com.briratia.hau.food.feature.camera.view.promo

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

internal object PromoViewScaleSpec : @Composable (Transition.Segment<Boolean>) -> FiniteAnimationSpec<Float> {
    @Composable
    override fun invoke(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> {
        return spring(
            stiffness = 50F
        )
    }
}
