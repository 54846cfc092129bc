package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.resource.ResourceProvider
import com.briratia.hau.food.feature.sharing.business.usecase.ValidateShareUrlUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides [ValidateShareUrlUseCase]. */
internal val ValidateShareUrlUseCaseFactory: (factory: Scope, parametersHolder: ParametersHolder) -> ValidateShareUrlUseCase = { factory, _ ->
    ValidateShareUrlUseCase(resourceProvider = factory.get<ResourceProvider>())
}
