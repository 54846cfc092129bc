package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.router.JoinShoppingListRouter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides [JoinShoppingListRouter]. */
internal val JoinShoppingListRouterFactory: (scope: Scope, parametersHolder: ParametersHolder) -> JoinShoppingListRouter = { _, _ ->
    JoinShoppingListRouter()
}
