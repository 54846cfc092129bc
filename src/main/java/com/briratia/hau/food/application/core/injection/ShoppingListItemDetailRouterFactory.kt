/*
 * Gives Koin a new ShoppingListItemDetailRouter on each call, ignoring both the scope and any
 * parameters passed at lookup.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglistitemdetail.view.ShoppingListItemDetailRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ShoppingListItemDetailRouterFactory: (Scope, ParametersHolder) -> ShoppingListItemDetailRouter =
    { _, _ -> ShoppingListItemDetailRouter() }
