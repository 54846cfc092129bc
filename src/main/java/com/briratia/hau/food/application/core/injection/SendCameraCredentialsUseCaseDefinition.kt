/*
 * Supplies a SendCameraCredentialsUseCase to Koin, constructing it with one dependency resolved
 * from the scope; the parameters holder is left unread.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.onboarding.usecase.SendCameraCredentialsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendCameraCredentialsUseCaseDefinition : (Scope, ParametersHolder) -> SendCameraCredentialsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendCameraCredentialsUseCase {
        return SendCameraCredentialsUseCase(scope.get())
    }
}
