/*
 * Koin definition that builds a NewTutorialViewModel around a router taken from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.tutorial.business.NewTutorialViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NewTutorialViewModelDefinition : Function2<Scope, ParametersHolder, NewTutorialViewModel> {
    /**
     * The router is resolved by its parameter type alone; whether it is shared depends on its own
     * registration.
     */
    override fun invoke(_this: Scope, parametersHolder: ParametersHolder): NewTutorialViewModel = NewTutorialViewModel(
        router = _this.get(
            null, null)
    )
}
