/*
 * Creates ObserveCompartmentsOfActiveList for Koin, giving it the shopping list DAO and the
 * storage DAO from the calling scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.usecase.ObserveCompartmentsOfActiveList
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveCompartmentsOfActiveListDefinition : (Scope, ParametersHolder) -> ObserveCompartmentsOfActiveList {
  override fun invoke(factory: Scope, parametersHolder: ParametersHolder): ObserveCompartmentsOfActiveList {
    // Other storage definitions also request StorageDao, and whether they share one instance
    // depends on how that DAO is registered.
    return ObserveCompartmentsOfActiveList(
      shoppingListDao = factory.get<ShoppingListDao>(),
      storageDao = factory.get<StorageDao>(),
    )
  }
}
