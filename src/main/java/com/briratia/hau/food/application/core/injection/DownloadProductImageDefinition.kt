/*
 * Builds DownloadProductImageUseCase for Koin from the image repository, the Android context and a
 * HostFactory, all taken from the container.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import com.briratia.hau.food.feature.productimages.usecase.DownloadProductImageUseCase

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * Arguments resolve left to right, so a missing repository fails before the context is read.
 */
internal val downloadProductImageUseCaseCreator: Definition<DownloadProductImageUseCase> = {
    DownloadProductImageUseCase(get<ProductImageRepository>(), androidContext(), get<HostFactory>())
}
