/*
 * Builds the shopping list delta undo manager for Koin, passing it a coroutine scope, the shopping
 * list repository by interface and the undo command, all resolved from the calling scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.business.undo.ApplyUndoShoppingListActionCommand
import com.briratia.hau.food.feature.shoppinglist.business.undo.ShoppingListDeltaUndoManager
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface

import kotlinx.coroutines.CoroutineScope

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ShoppingListDeltaUndoManagerFactory : Function2<Scope, ParametersHolder, ShoppingListDeltaUndoManager> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): ShoppingListDeltaUndoManager {
        // The scope is looked up by the name "APPLICATION_COROUTINE_SCOPE", which must match the
        // qualifier used where that CoroutineScope is declared; an unqualified CoroutineScope
        // definition does not satisfy this lookup.
        return ShoppingListDeltaUndoManager(
            scope = koinScope.get<CoroutineScope>(qualifier = named(name = "APPLICATION_COROUTINE_SCOPE")),
            shoppingListRepository = koinScope.get<ShoppingListRepositoryInterface>(),
            undoActionCommand = koinScope.get<ApplyUndoShoppingListActionCommand>()
        )
    }
}
