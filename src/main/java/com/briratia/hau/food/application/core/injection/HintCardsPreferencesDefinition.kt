/*
 * Builds HintCardsPreferences from the hintCards value of the SharedPreferencesController resolved
 * in the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.feature.hints.business.HintCardsPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HintCardsPreferencesDefinition : (Scope, ParametersHolder) -> HintCardsPreferences {
    override fun invoke(scope: Scope, paramHolder: ParametersHolder): HintCardsPreferences {
        // get() needs an explicit type here because its result feeds a property access, not a
        // parameter whose type could be inferred.
        return HintCardsPreferences(
            scope.get<SharedPreferencesController>().hintCards
        )
    }
}
