/*
 * Builds the CameraOnboardingStateMachine for Koin, handing it a coroutine scope and the
 * development settings taken from the dependency graph.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.feature.onboarding.business.statemachine.CameraOnboardingStateMachine
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CameraOnboardingStateMachineDefinition :
    Function2<Scope, ParametersHolder, CameraOnboardingStateMachine> {
    /**
     * The coroutine scope is fetched under the exact name APPLICATION_COROUTINE_SCOPE; any other
     * spelling at registration, or an unqualified scope, leaves this lookup unresolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraOnboardingStateMachine =
            CameraOnboardingStateMachine(scope.get<CoroutineScope>(named("APPLICATION_COROUTINE_SCOPE")), scope.get<DevelopmentSettings>())
}
