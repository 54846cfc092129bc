package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.business.undo.ApplyUndoShoppingListActionCommand
import com.briratia.hau.food.feature.shoppinglist.business.undo.UndoShoppingListActionCommandFactory
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListChangedUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Object that is used to instantiate an instance of [ApplyUndoShoppingListActionCommand].
 * Its [invoke] method is called with the current scope and the definition parameters.
 */
internal object ApplyUndoShoppingListActionCommandDefinition : (Scope, ParametersHolder) -> ApplyUndoShoppingListActionCommand {
    /**
     * Definition parameters are ignored; all three dependencies come from the given scope.
     */
    override fun invoke(factory: Scope, it: ParametersHolder): ApplyUndoShoppingListActionCommand {
        // Resolving UndoShoppingListActionCommandFactory pulls in its own dependencies as well, so
        // this definition fails whenever that one does.
        return ApplyUndoShoppingListActionCommand(
            shoppingListDao = factory.get<ShoppingListDao>(),
            commandFactory = factory.get<UndoShoppingListActionCommandFactory>(),
            updateWidgetListChangedUseCase = factory.get<UpdateWidgetListChangedUseCase>()
        )
    }
}
