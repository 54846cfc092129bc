/*
 * Supplies the SearchDao by resolving the FoodDatabase from the scope and asking it for its search
 * DAO, so a FoodDatabase definition must be resolvable there.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.search.repository.SearchDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides Daos for the search repository.
 */
internal object SearchDaoFactory : (Scope, ParametersHolder) -> SearchDao {
    /**
     * The explicit type argument is required because the result is a receiver, not an argument, so
     * there is no expected type to infer from.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
            scope.get<FoodDatabase>().searchDao()
}
