/*
 * Supplies the consumption-data DAO by asking the resolved FoodDatabase for it, not by
 * constructing one.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListConsumptionDataDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShoppingListConsumptionDataDaoDefinition :
    Function2<Scope, ParametersHolder, ShoppingListConsumptionDataDao> {
    /**
     * The database is resolved on every invoke, and its DAO accessor is called on the returned
     * instance.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        scope.get<FoodDatabase>().shoppingListConsumptionDataDao()
}
