/*
 * Builds DeleteProductImageFromDiskUseCase for Koin from the Android context.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.productimages.usecase.DeleteProductImageFromDiskUseCase

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * androidContext() fails unless the Koin application was started with an Android context.
 */
internal val deleteProductImageFromDiskUseCaseCreator: Definition<DeleteProductImageFromDiskUseCase> = {
    DeleteProductImageFromDiskUseCase(androidContext())
}
