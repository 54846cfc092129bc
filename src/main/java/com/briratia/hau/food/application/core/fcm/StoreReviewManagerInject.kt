/*
 * Hands out StoreReviewManager through a function that resolves it from Koin only when called.
 */
package com.briratia.hau.food.application.core.fcm

import android.content.ComponentCallbacks
import com.briratia.hau.food.application.StoreReviewManager
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Keeps the ComponentCallbacks so the scope is taken from that component at call time, not at
 * construction.
 */
class StoreReviewManagerInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> StoreReviewManager {

    override fun invoke(
    ): StoreReviewManager =
        callbacks.getKoinScope().get(StoreReviewManager::class, qualifier, parameters)
}
