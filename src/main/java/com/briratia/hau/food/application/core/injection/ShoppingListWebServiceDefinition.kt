package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebApiFactory
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Object that is used to instantiate an instance of [ShoppingListWebService].
 * Its [invoke] method is called with the current scope and the definition parameters.
 */
internal object ShoppingListWebServiceDefinition : (Scope, ParametersHolder) -> ShoppingListWebService {
    /**
     * Definition parameters are ignored; the web service gets only the api factory resolved from
     * the given scope.
     */
    override fun invoke(single: Scope, it: ParametersHolder): ShoppingListWebService {
        return ShoppingListWebService(apiFactory = single.get<ShoppingListWebApiFactory>())
    }
}
