package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.resource.ResourceProvider
import com.briratia.hau.food.feature.sharing.business.usecase.GetShareTokenFromUrlUseCase
import com.briratia.hau.food.feature.sharing.business.usecase.ValidateShareUrlUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides [GetShareTokenFromUrlUseCase]. */
internal val GetShareTokenFromUrlUseCaseFactory: (factory: Scope, parametersHolder: ParametersHolder) -> GetShareTokenFromUrlUseCase = { factory, _ ->
    GetShareTokenFromUrlUseCase(
        resourceProvider = factory.get<ResourceProvider>(),
        validateShareUrlUseCase = factory.get<ValidateShareUrlUseCase>()
    )
}
