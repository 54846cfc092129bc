/*
 * Builds the StoreTagLoader, whose only input is the Android context registered with Koin.
 * LoadStoreTagsUseCaseDefinition resolves this loader.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.tags.repository.StoreTagLoader
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreTagLoaderDefinition : (Scope, ParametersHolder) -> StoreTagLoader {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreTagLoader {
        // androidContext throws if Koin was started without an Android context.
        return StoreTagLoader(scope.androidContext())
    }
}
