/*
 * Provides Koin with a GetStorageItemAvailabilityUseCase whose only dependency, the consumption
 * data repository, is resolved from the scope passed to invoke.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.repository.ConsumptionDataRepository
import com.briratia.hau.food.feature.storage.usecase.GetStorageItemAvailabilityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Because the object is itself the function, Koin can accept it wherever a definition lambda is
 * expected.
 */
internal object GetStorageItemAvailabilityUseCaseDefinition : (Scope, ParametersHolder) -> GetStorageItemAvailabilityUseCase {
    override fun invoke(factory: Scope, parametersHolder: ParametersHolder): GetStorageItemAvailabilityUseCase {
        return GetStorageItemAvailabilityUseCase(
            consumptionDataRepository = factory.get<ConsumptionDataRepository>(),
        )
    }
}
