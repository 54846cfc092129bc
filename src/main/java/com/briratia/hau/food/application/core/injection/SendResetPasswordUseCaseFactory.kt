/*
 * Builds SendResetPasswordUseCase for Koin around a FirebaseAuthApi taken from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.login.SendResetPasswordUseCase
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseAuthApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendResetPasswordUseCaseFactory : (Scope, ParametersHolder) -> SendResetPasswordUseCase {
    override fun invoke(scope: Scope, it: ParametersHolder): SendResetPasswordUseCase {
        // The explicit type argument pins the lookup to FirebaseAuthApi, and Koin throws if no
        // definition for that type is registered.
        return SendResetPasswordUseCase(scope.get<FirebaseAuthApi>())
    }
}
