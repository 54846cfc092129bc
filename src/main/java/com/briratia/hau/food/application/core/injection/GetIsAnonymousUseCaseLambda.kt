/*
 * Koin definition that creates a GetIsAnonymousUseCase around the login repository found in the
 * requesting scope, giving a new use case on each invocation.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.usecase.GetIsAnonymousUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetIsAnonymousUseCaseLambda :
    Function2<Scope, ParametersHolder, GetIsAnonymousUseCase> {

    override fun invoke(p1: Scope, p2: ParametersHolder): GetIsAnonymousUseCase = p1.run {
        GetIsAnonymousUseCase(
            loginRepository = get()
        )
    }
}
