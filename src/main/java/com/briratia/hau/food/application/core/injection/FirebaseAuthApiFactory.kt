/*
 * Creates a FirebaseAuthApi for Koin with its no-argument constructor. This is the type that
 * SendResetPasswordUseCaseFactory asks the scope for.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseAuthApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirebaseAuthApiFactory : (Scope, ParametersHolder) -> FirebaseAuthApi {
    override fun invoke(scope: Scope, it: ParametersHolder): FirebaseAuthApi {
        return FirebaseAuthApi()
    }
}
