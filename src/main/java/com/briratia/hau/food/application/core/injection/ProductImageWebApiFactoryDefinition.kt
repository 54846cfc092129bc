/*
 * Builds a ProductImageWebApiFactory for Koin, resolving both constructor dependencies from the
 * requesting scope on each invocation.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.productimages.business.api.ProductImageWebApiFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines how to inject the [ProductImageWebApiFactory] instance.
 */
internal object ProductImageWebApiFactoryDefinition : Function2<Scope, ParametersHolder, ProductImageWebApiFactory> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductImageWebApiFactory {
        // Both arguments are looked up by the parameter type Kotlin infers at their position, so
        // they follow the factory constructor's order.
        return ProductImageWebApiFactory(
            scope.get(),
            scope.get()
        )
    }
}
