package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.consent.repository.ConsentChangeRepository
import com.briratia.hau.food.feature.consent.repository.preferences.ConsentChangePreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The repository is built on the scope's ConsentChangePreferences, and injection parameters are ignored.
 */
internal object ConsentChangeRepositoryDefinition2 : Function2<Scope, ParametersHolder, ConsentChangeRepository> {
  override fun invoke(scope: Scope, it: ParametersHolder): ConsentChangeRepository {
    return ConsentChangeRepository(scope.get<ConsentChangePreferences>())
  }
}
