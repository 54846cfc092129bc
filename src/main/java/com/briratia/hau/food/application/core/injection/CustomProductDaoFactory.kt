/*
 * Koin definition function for CustomProductDao: resolves FoodDatabase from the requesting scope
 * and returns its customProductDao(); injection parameters are unused.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.products.customproducts.repository.CustomProductDao

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CustomProductDaoFactory : Function2<Scope, ParametersHolder, CustomProductDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CustomProductDao {
        // Koin throws here if no FoodDatabase definition is reachable from the scope.
        val database = scope.get<FoodDatabase>()
        return database.customProductDao()
    }
}
