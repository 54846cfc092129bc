package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.business.undo.ObserveUndoActionsUseCase
import com.briratia.hau.food.feature.shoppinglist.business.undo.ShoppingListDeltaUndoManager
import com.briratia.hau.food.feature.shoppinglist.usecases.AttachShoppingListItemSynonymUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveRemainingAddToShoppingListCountUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Object that is used to instantiate an instance of [ObserveUndoActionsUseCase].
 * Its [invoke] method is called with the current scope and the definition parameters.
 */
internal object ObserveUndoActionsUseCaseDefinition : (Scope, ParametersHolder) -> ObserveUndoActionsUseCase {
    /**
     * Definition parameters are ignored; all three dependencies come from the given scope.
     */
    override fun invoke(factory: Scope, it: ParametersHolder): ObserveUndoActionsUseCase {
        // ShoppingListDeltaUndoManager is also requested by ChangeShoppingListUseCase; whether
        // both get the same instance depends on how it is registered.
        return ObserveUndoActionsUseCase(
            undoManager = factory.get<ShoppingListDeltaUndoManager>(),
            observeRemainingAddToShoppingListCountUseCase = factory.get<ObserveRemainingAddToShoppingListCountUseCase>(),
            attachShoppingListItemSynonymUseCase = factory.get<AttachShoppingListItemSynonymUseCase>()
        )
    }
}
