/*
 * Koin factory that builds a ResolveActionCodeUseCase from one dependency resolved by type,
 * ignoring any passed parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.login.ResolveActionCodeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResolveActionCodeUseCaseDefinition {
    fun Scope.create(parameters: ParametersHolder): ResolveActionCodeUseCase {
        return ResolveActionCodeUseCase(get())
    }
}
