/*
 * Builds the GetAllStoreTagsUseCase from the shared ProductTagRepository and the Android context,
 * both taken from the Koin scope at the moment the definition runs.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.tags.repository.ProductTagRepository
import com.briratia.hau.food.feature.tags.usecase.GetAllStoreTagsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAllStoreTagsUseCaseDefinition : (Scope, ParametersHolder) -> GetAllStoreTagsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetAllStoreTagsUseCase {
        // androidContext only works if Koin was started with an Android context, so resolving this
        // use case earlier throws.
        return GetAllStoreTagsUseCase(scope.get<ProductTagRepository>(), scope.androidContext())
    }
}
