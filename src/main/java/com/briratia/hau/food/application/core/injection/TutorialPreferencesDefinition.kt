/*
 * Builds TutorialPreferences from the tutorial member of the SharedPreferencesController held in
 * the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.feature.tutorial.repository.preferences.TutorialPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TutorialPreferencesDefinition : Function2<Scope, ParametersHolder, TutorialPreferences> {
    /**
     * The controller is resolved by type without qualifier or parameters, and only its tutorial
     * value is passed on.
     */
    override fun invoke(_this: Scope, parametersHolder: ParametersHolder): TutorialPreferences = TutorialPreferences(
        sharedPreferences = _this.get<SharedPreferencesController>(
            null, null).tutorial
    )
}
