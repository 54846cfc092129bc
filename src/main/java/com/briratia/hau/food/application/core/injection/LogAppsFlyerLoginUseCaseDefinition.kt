/*
 * Koin definition that constructs LogAppsFlyerLoginUseCase from the Android Context and the
 * LoginRepository found in the scope. Both must be registered before this runs, and any passed
 * parameters are ignored.
 */
package com.briratia.hau.food.application.core.injection

import android.content.Context
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.login.usecase.LogAppsFlyerLoginUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LogAppsFlyerLoginUseCaseDefinition :
    (Scope, ParametersHolder) -> LogAppsFlyerLoginUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LogAppsFlyerLoginUseCase =
        LogAppsFlyerLoginUseCase(
            scope.get<Context>(),
            scope.get<LoginRepository>()
        )
}
