/*
 * Koin factory that builds an EmailVerificationService from one dependency resolved by type; the
 * passed parameters are unused.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.login.EmailVerificationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EmailVerificationServiceDefinition {
    fun Scope.create(parameters: ParametersHolder): EmailVerificationService {
        return EmailVerificationService(get())
    }
}
