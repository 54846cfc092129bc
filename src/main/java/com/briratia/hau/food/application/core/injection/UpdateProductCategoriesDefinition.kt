/*
 * Builds UpdateProductCategories for Koin, resolving its six constructor dependencies from the
 * scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.usecase.UpdateProductCategories
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateProductCategoriesDefinition : Function2<Scope, ParametersHolder, UpdateProductCategories> {

    /**
     * Each scope.get() infers its type from its constructor parameter, so parameters that share a
     * type receive whatever single definition Koin holds for that type.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): UpdateProductCategories =
        UpdateProductCategories(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
