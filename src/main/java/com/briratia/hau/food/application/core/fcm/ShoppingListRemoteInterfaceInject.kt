/*
 * Provides ShoppingListRemoteInterface on demand by turning a Koin scope lookup into a callable.
 */
package com.briratia.hau.food.application.core.fcm

import android.content.ComponentCallbacks
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListRemoteInterface
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ShoppingListRemoteInterfaceInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ShoppingListRemoteInterface {

    /**
     * Each call repeats the lookup. Whether it yields the same instance depends on how the
     * definition is registered with Koin.
     */
    override fun invoke(
    ): ShoppingListRemoteInterface =
        callbacks.getKoinScope().get(ShoppingListRemoteInterface::class, qualifier, parameters)
}
