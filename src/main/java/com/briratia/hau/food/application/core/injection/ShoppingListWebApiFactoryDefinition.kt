/*
 * Builds the ShoppingListWebApiFactory from the host factory and the HTTP client configuration
 * resolved from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebApiFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShoppingListWebApiFactoryDefinition : Function2<Scope, ParametersHolder, ShoppingListWebApiFactory> {
    /**
     * Both dependencies are resolved per invoke and passed positionally, host first and
     * configuration second.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) = ShoppingListWebApiFactory(
        scope.get<HostFactory>(),
        scope.get<HttpClientFactoryConfiguration>()
    )
}
