package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.router.ShoppingListRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory to create [ShoppingListRouter]
 */
@Suppress("TestFunctionName")
internal val ShoppingListRouterFactory = { _: Scope, _: ParametersHolder ->
    ShoppingListRouter()
}
