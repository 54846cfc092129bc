/*
 * Koin definition for a TutorialViewModel, whose only dependency is a router resolved from the
 * scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.tutorial.business.TutorialViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TutorialViewModelDefinition : Function2<Scope, ParametersHolder, TutorialViewModel> {
    /**
     * The router's type comes from the constructor parameter, and no qualifier or parameters are
     * used.
     */
    override fun invoke(_this: Scope, parametersHolder: ParametersHolder): TutorialViewModel = TutorialViewModel(
        router = _this.get(
            null, null)
    )
}
