/*
 * Creates ClearPreferencesOnLogoutUseCase for Koin by resolving all five constructor arguments
 * from the scope, each by the type the constructor expects.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.usecase.ClearPreferencesOnLogoutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClearPreferencesOnLogoutUseCaseFactory : (Scope, ParametersHolder) -> ClearPreferencesOnLogoutUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): ClearPreferencesOnLogoutUseCase {
        // Arguments follow constructor order, and each type is inferred from its parameter
        // position.
        return ClearPreferencesOnLogoutUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
