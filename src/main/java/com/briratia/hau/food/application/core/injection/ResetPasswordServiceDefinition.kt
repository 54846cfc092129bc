/*
 * Koin factory that builds a ResetPasswordService from one dependency resolved by type; the passed
 * parameters are unused.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.login.ResetPasswordService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResetPasswordServiceDefinition {
    fun Scope.create(parameters: ParametersHolder): ResetPasswordService {
        return ResetPasswordService(get())
    }
}
