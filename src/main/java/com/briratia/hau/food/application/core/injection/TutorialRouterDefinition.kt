/*
 * Creates a TutorialRouter for Koin through its no-argument constructor, ignoring the scope and
 * any parameters the caller supplies.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.tutorial.router.TutorialRouter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TutorialRouterDefinition : Function2<Scope, ParametersHolder, TutorialRouter> {
    override fun invoke(_this: Scope, parametersHolder: ParametersHolder): TutorialRouter = TutorialRouter()
}
