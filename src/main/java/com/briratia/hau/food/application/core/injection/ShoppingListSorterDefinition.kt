/*
 * Creates a ShoppingListSorter, which needs no dependencies.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSorter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShoppingListSorterDefinition : Function2<Scope, ParametersHolder, ShoppingListSorter> {
    /**
     * A fresh sorter is returned on each invoke, and the scope and parameters are ignored.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
        ShoppingListSorter()
}
