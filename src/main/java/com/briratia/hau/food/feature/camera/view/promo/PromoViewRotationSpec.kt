/*
 * Rotation spec: a spring of stiffness 50, Compose's very-low stiffness, with default damping. It
 * settles slowly, and its length follows distance and velocity rather than a fixed duration.
 */
package com.briratia.hau.food.feature.camera.view.promo

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

internal object PromoViewRotationSpec : @Composable (Transition.Segment<Boolean>) -> FiniteAnimationSpec<Float> {
    @Composable
    override fun invoke(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> {
        return spring(
            stiffness = 50F
        )
    }
}
