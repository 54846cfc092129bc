/*
 * Builds a ConsentChangeRepository for Koin over the ConsentChangePreferences resolved from the
 * scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.consent.repository.ConsentChangeRepository
import com.briratia.hau.food.feature.consent.repository.preferences.ConsentChangePreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsentChangeRepositoryDefinition : Function2<Scope, ParametersHolder, ConsentChangeRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConsentChangeRepository {
        // ConsentChangePreferencesDefinition in this package builds that preferences object, and
        // runtime parameters are ignored.
        return  ConsentChangeRepository(scope.get<ConsentChangePreferences>())
    }
}
