/*
 * Koin factory that builds a UserLoggingUseCase from one dependency resolved by type, ignoring
 * parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.main.usecase.UserLoggingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserLoggingUseCaseDefinition {
    fun Scope.create(parameters: ParametersHolder): UserLoggingUseCase {
        return UserLoggingUseCase(get())
    }
}
