/*
 * Gives Koin a function that builds an UndoShoppingListActionCommandFactory from four dependencies
 * looked up by type in the given scope. The definition parameters are ignored.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.RemoveFromInventoryUseCase
import com.briratia.hau.food.feature.shoppinglist.business.undo.UndoShoppingListActionCommandFactory
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.storage.usecase.ChangeRemainingAddToShoppingListCountUseCase
import com.briratia.hau.food.feature.suggestions.usecase.IncrementAddCountUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Object that is used to instantiate an instance of [UndoShoppingListActionCommandFactory].
 * Its [invoke] method is called with the current scope and the definition parameters.
 */
internal object UndoShoppingListActionCommandFactoryDefinition : (Scope, ParametersHolder) -> UndoShoppingListActionCommandFactory {
    /**
     * Each call constructs a new factory. The dependencies it receives are whatever instances the
     * scope hands out for those types.
     */
    override fun invoke(factory: Scope, it: ParametersHolder): UndoShoppingListActionCommandFactory {
        // The changeAddedItemsCountUseCase argument is filled with the
        // ChangeRemainingAddToShoppingListCountUseCase binding, so matching is by type, not by
        // parameter name.
        return UndoShoppingListActionCommandFactory(
            shoppingListDao = factory.get<ShoppingListDao>(),
            removeFromInventoryUseCase = factory.get<RemoveFromInventoryUseCase>(),
            changeAddedItemsCountUseCase = factory.get<ChangeRemainingAddToShoppingListCountUseCase>(),
            incrementAddCountUseCase = factory.get<IncrementAddCountUseCase>()
        )
    }
}
