/*
 * Gives Koin a CameraOnboardingRouter built by its no-argument constructor; the invoke return type
 * is inferred from that call.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.onboarding.view.CameraOnboardingRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraOnboardingRouterDefinition :
    Function2<Scope, ParametersHolder, CameraOnboardingRouter> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = CameraOnboardingRouter()
}
