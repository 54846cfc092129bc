/*
 * Builds DownloadPendingProductImagesUseCase for Koin from the image repository and the
 * single-image download use case, both resolved from the container.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import com.briratia.hau.food.feature.productimages.usecase.DownloadPendingProductImagesUseCase
import com.briratia.hau.food.feature.productimages.usecase.DownloadProductImageUseCase

import org.koin.core.definition.Definition

/**
 * Each get fails at build time unless its type is declared in a loaded module.
 */
internal val downloadPendingProductImagesUseCaseCreator: Definition<DownloadPendingProductImagesUseCase> = {
    DownloadPendingProductImagesUseCase(get<ProductImageRepository>(), get<DownloadProductImageUseCase>())
}
