/*
 * Builds an ApplyStorageDeltasCommand from four dependencies looked up in the calling Koin scope.
 * Because the object is itself a function, Koin can use it as a definition and calls invoke
 * whenever the command is requested.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.business.sync.ApplyStorageDeltaCommandFactory
import com.briratia.hau.food.feature.storage.business.sync.ApplyStorageDeltasCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplyStorageDeltasCommandDefinition : (Scope, ParametersHolder) -> ApplyStorageDeltasCommand {
  override fun invoke(factory: Scope, parametersHolder: ParametersHolder): ApplyStorageDeltasCommand {
    // Each get runs at call time and throws if the scope has no matching definition.
    return ApplyStorageDeltasCommand(
      storageDao = factory.get<StorageDao>(),
      storagePreferences = factory.get<StoragePreferences>(),
      commandFactory = factory.get<ApplyStorageDeltaCommandFactory>(),
      shoppingListRepository = factory.get<ShoppingListRepository>()
    )
  }
}
