/*
 * Creates DeleteLoggedInUserUseCase for Koin from four dependencies resolved from the scope, plus
 * one member of ApplicationPreferences.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.feature.login.business.DeleteLoggedInUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteLoggedInUserUseCaseFactory : (Scope, ParametersHolder) -> DeleteLoggedInUserUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): DeleteLoggedInUserUseCase {
        // The fifth argument is the isOngoingUserDeletion member, taken when this factory runs,
        // rather than the ApplicationPreferences object itself.
        return DeleteLoggedInUserUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get<ApplicationPreferences>().isOngoingUserDeletion
        )
    }
}
