/*
 * Makes ApplyShoppingListDeltaCommandFactory available by returning the instance that the scope
 * resolves for ShoppingListCommandFactory, so no separate object is built.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.business.sync.ApplyShoppingListDeltaCommandFactory
import com.briratia.hau.food.feature.shoppinglist.business.sync.ShoppingListCommandFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplyShoppingListDeltaCommandFactoryDefinition : Function2<Scope, ParametersHolder, ApplyShoppingListDeltaCommandFactory> {
    /**
     * The `as` cast throws ClassCastException if the resolved command factory does not also
     * implement ApplyShoppingListDeltaCommandFactory.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        scope.get<ShoppingListCommandFactory>() as ApplyShoppingListDeltaCommandFactory
}
