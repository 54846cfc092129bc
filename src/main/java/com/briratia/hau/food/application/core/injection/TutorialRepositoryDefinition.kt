/*
 * Koin definition creating a TutorialRepository on top of the TutorialPreferences found in the
 * scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.tutorial.repository.TutorialRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TutorialRepositoryDefinition : Function2<Scope, ParametersHolder, TutorialRepository> {
    /**
     * The preferences are looked up by type alone, and the caller's parametersHolder is not passed
     * on.
     */
    override fun invoke(_this: Scope, parametersHolder: ParametersHolder): TutorialRepository = TutorialRepository(
        tutorialPreferences = _this.get(
            null, null)
    )
}
