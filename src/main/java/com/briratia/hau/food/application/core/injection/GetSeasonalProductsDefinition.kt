/*
 * Koin definition that builds GetSeasonalProductsUseCase, resolving its productRepository through
 * get() from the Koin container.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.usecases.GetSeasonalProductsUseCase
import org.koin.core.definition.Definition

internal val GetSeasonalProductsDefinition: Definition<GetSeasonalProductsUseCase> = {
    GetSeasonalProductsUseCase(productRepository = get())
}
