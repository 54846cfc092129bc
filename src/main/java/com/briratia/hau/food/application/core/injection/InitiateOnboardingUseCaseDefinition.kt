/*
 * Koin definition for InitiateOnboardingUseCase. It draws on the camera feature (CameraWebService
 * and CameraRepository), on the shopping-list web service and on GetCurrentShoppingListUseCase.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.api.CameraWebService
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.onboarding.usecase.InitiateOnboardingUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebService
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InitiateOnboardingUseCaseDefinition : (Scope, ParametersHolder) -> InitiateOnboardingUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InitiateOnboardingUseCase {
        // The four lookups run in argument order. GetCurrentShoppingListUseCase is itself resolved
        // from Koin, so it also needs a definition reachable from this scope, or creating this use
        // case throws.
        return InitiateOnboardingUseCase(
            scope.get<CameraWebService>(),
            scope.get<ShoppingListWebService>(),
            scope.get<GetCurrentShoppingListUseCase>(),
            scope.get<CameraRepository>(),
        )
    }
}
