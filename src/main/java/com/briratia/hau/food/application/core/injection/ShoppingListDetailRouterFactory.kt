package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.router.ShoppingListDetailRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory to create [ShoppingListDetailRouter]
 */
@Suppress("TestFunctionName")
internal val ShoppingListDetailRouterFactory = { _: Scope, _: ParametersHolder ->
    ShoppingListDetailRouter()
}
