/*
 * Supplies the CoroutineScope by casting the Koin-registered Android application to
 * FoodApplication, which therefore must be a CoroutineScope; resolution throws if the application
 * is another class.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.FoodApplication
import kotlinx.coroutines.CoroutineScope
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CoroutineScopeDefinition {
    fun Scope.create(parameters: ParametersHolder): CoroutineScope = androidApplication() as FoodApplication
}
