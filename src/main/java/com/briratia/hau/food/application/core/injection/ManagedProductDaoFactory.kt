/*
 * Koin definition function for ManagedProductDao: takes FoodDatabase from the requesting scope and
 * returns its managedProductDao(); injection parameters are unused.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProductDao

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ManagedProductDaoFactory :
    Function2<Scope, ParametersHolder, ManagedProductDao> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ManagedProductDao {
        // Resolution fails here if no FoodDatabase definition is reachable, so the database must
        // be declared in a loaded module.
        val database = scope.get<FoodDatabase>()
        return database.managedProductDao()
    }
}
