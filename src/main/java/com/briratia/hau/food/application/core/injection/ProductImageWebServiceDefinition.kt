/*
 * Builds a ProductImageWebService for Koin, resolving its one constructor dependency from the
 * requesting scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.productimages.business.api.ProductImageWebService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines how to inject the [ProductImageWebService] instance.
 */
internal object ProductImageWebServiceDefinition : Function2<Scope, ParametersHolder, ProductImageWebService> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductImageWebService {
        // The dependency's type comes from the constructor parameter, and a missing Koin
        // definition for that type makes this call fail.
        return ProductImageWebService(scope.get())
    }
}
