/*
 * Supplies the ProductTagDao by asking the FoodDatabase resolved from the scope for its tagDao, so
 * the DAO is never constructed directly.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.tags.database.ProductTagDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductTagDaoDefinition : (Scope, ParametersHolder) -> ProductTagDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductTagDao {
        // FoodDatabase must be registered before this DAO is requested, because the DAO is only
        // reachable through it.
        return scope.get<FoodDatabase>().tagDao()
    }
}
