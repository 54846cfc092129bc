/*
 * Wraps the ProductTagDao from the scope in a ProductTagRepository. This forms the chain from
 * FoodDatabase to DAO to repository that every tag use case definition here resolves.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.tags.database.ProductTagDao
import com.briratia.hau.food.feature.tags.repository.ProductTagRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductTagRepositoryDefinition : (Scope, ParametersHolder) -> ProductTagRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductTagRepository {
        // The DAO comes through ProductTagDaoDefinition's route, so the repository fails to build
        // if the database cannot be resolved.
        return ProductTagRepository(scope.get<ProductTagDao>())
    }
}
