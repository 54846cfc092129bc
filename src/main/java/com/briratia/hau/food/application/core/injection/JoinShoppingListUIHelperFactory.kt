package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.router.JoinShoppingListRouter
import com.briratia.hau.food.application.core.view.JoinShoppingListUIHelper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Provides [JoinShoppingListUIHelper]. */
internal val JoinShoppingListUIHelperFactory: (factory: Scope, parametersHolder: ParametersHolder) -> JoinShoppingListUIHelper = { factory, _ ->
    JoinShoppingListUIHelper(joinRouter = factory.get<JoinShoppingListRouter>())
}
