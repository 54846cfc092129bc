/*
 * Gives Koin a definition that builds a GetEasyToStoreProductUseCase, which needs no injected
 * dependencies.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.usecase.GetEasyToStoreProductUseCase
import org.koin.core.definition.Definition

internal val GetEasyToStoreProductDefinition : Definition<GetEasyToStoreProductUseCase> = {
    GetEasyToStoreProductUseCase()
}
