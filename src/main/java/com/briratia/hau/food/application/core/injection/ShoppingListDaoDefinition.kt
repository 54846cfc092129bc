/*
 * Koin definition that takes ShoppingListDao from the registered FoodDatabase, so a FoodDatabase
 * definition must also be loaded.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import org.koin.core.definition.Definition

internal val ShoppingListDaoDefinition: Definition<ShoppingListDao> = {
    get<FoodDatabase>().shoppingListDao()
}
