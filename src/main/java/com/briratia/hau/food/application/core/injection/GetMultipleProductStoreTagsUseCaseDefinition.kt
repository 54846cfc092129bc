/*
 * Builds the GetMultipleProductStoreTagsUseCase from the ProductTagRepository and the Android
 * context in the Koin scope. It mirrors the all-tags definition, which
 * StoreTagSelectionViewModelDefinition also resolves.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.tags.repository.ProductTagRepository
import com.briratia.hau.food.feature.tags.usecase.GetMultipleProductStoreTagsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetMultipleProductStoreTagsUseCaseDefinition :
    (Scope, ParametersHolder) -> GetMultipleProductStoreTagsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetMultipleProductStoreTagsUseCase {
        // The Android context must already be registered with Koin, or androidContext throws when
        // this definition runs.
        return GetMultipleProductStoreTagsUseCase(scope.get<ProductTagRepository>(), scope.androidContext())
    }
}
