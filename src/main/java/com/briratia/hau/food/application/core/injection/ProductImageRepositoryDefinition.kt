/*
 * Builds a ProductImageRepository for Koin, supplying its single constructor dependency from the
 * requesting scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines how to inject the [ProductImageRepository] instance.
 */
internal object ProductImageRepositoryDefinition : Function2<Scope, ParametersHolder, ProductImageRepository> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductImageRepository {
        // The argument's type is inferred from the repository constructor, and resolution fails if
        // Koin has no definition for it.
        return ProductImageRepository(scope.get())
    }
}
