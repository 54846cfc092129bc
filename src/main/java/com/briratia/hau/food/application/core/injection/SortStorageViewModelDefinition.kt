/*
 * Koin definition that assembles the SortStorageViewModel from the sort order get and set use
 * cases, entitlements, runtime behavior, its router and analytics, all resolved from the same
 * scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.storage.business.SortStorageViewModel
import com.briratia.hau.food.feature.storage.usecase.GetStorageSortOrderUseCase
import com.briratia.hau.food.feature.storage.usecase.SetStorageSortOrderUseCase
import com.briratia.hau.food.feature.storage.view.storage.SortStorageRouter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SortStorageViewModelDefinition : (Scope, ParametersHolder) -> SortStorageViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SortStorageViewModel {
        // Each get is resolved by type in the listed order, and Koin throws if a type has no
        // definition, so all six must be available before this view model can be created.
        return SortStorageViewModel(
            scope.get<GetStorageSortOrderUseCase>(),
            scope.get<SetStorageSortOrderUseCase>(),
            scope.get<EntitlementsProvider>(),
            scope.get<RuntimeBehavior>(),
            scope.get<SortStorageRouter>(),
            scope.get<Analytics>(),
        )
    }
}
