/*
 * Koin definition that supplies the ProductUsageDao by asking the FoodDatabase bound in the scope
 * for it.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.suggestions.database.ProductUsageDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductUsageDaoDefinition : (Scope, ParametersHolder) -> ProductUsageDao {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductUsageDao {
        // Resolution fails if no FoodDatabase is bound in the scope.
        return scope.get<FoodDatabase>().productUsageDao()
    }
}
