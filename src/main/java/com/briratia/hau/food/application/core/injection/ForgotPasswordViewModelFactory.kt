/*
 * Builds ForgotPasswordViewModel for Koin from two dependencies resolved from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.login.ForgotPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [ForgotPasswordViewModel].
 */
internal object ForgotPasswordViewModelFactory : (Scope, ParametersHolder) -> ForgotPasswordViewModel {
    override fun invoke(scope: Scope, it: ParametersHolder): ForgotPasswordViewModel {
        // The two arguments are resolved by the types of the constructor's first and second
        // parameters, in that order.
        return ForgotPasswordViewModel(
            scope.get(),
            scope.get()
        )
    }
}
