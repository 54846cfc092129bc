/*
 * Supplies Koin with a NewTutorialRouter built through its no-argument constructor, so neither the
 * scope nor any caller parameters affect it.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.tutorial.router.NewTutorialRouter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewTutorialRouterDefinition : Function2<Scope, ParametersHolder, NewTutorialRouter> {
    override fun invoke(_this: Scope, parametersHolder: ParametersHolder): NewTutorialRouter =
        NewTutorialRouter()
}
