/*
 * Supplies Koin with a CameraOnboardingConstants instance built by its no-argument constructor, so
 * this definition resolves nothing else from the dependency graph.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.onboarding.constants.CameraOnboardingConstants
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraOnboardingConstantsDefinition :
        Function2<Scope, ParametersHolder, CameraOnboardingConstants> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraOnboardingConstants =
            CameraOnboardingConstants()
}
