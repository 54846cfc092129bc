/*
 * Suspend effect that sets the shared end-state flag to true when run. Nothing here resets it, so
 * repeated runs leave it true.
 */
package com.briratia.hau.food.feature.camera.view.promo

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class PromoViewEndStateEffect(
    private val endState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        endState.value = true
    }
}
