/*
 * Koin definition that builds SynonymRepository, resolving its one constructor argument by the
 * type Kotlin infers from the constructor.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.synonym.repository.SynonymRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SynonymRepositoryDefinition : (Scope, ParametersHolder) -> SynonymRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = SynonymRepository(scope.get())
}
