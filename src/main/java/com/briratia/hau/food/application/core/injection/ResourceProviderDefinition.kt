/*
 * Koin factory that builds ResourceProvider directly from the Android context, so Koin must have
 * been started with that context set.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.resource.ResourceProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResourceProviderDefinition {
    fun Scope.create(parameters: ParametersHolder): ResourceProvider {
        return ResourceProvider(androidContext())
    }
}
