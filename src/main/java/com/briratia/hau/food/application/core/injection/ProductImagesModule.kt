/*
 * Declares the Koin module for product images. The DAO, web API factory, web service and
 * repository are singles, so each is created on first request and then reused. The remaining
 * entries are factories that build a new object on every get(). Most definitions are supplied by
 * separate definition objects or creator lambdas, and only the two upload use cases are built
 * inline. Declaration order does not matter, because Koin resolves each get() only when an
 * instance is requested, but every dependency must exist in some loaded module.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.productimages.business.api.ProductImageWebApiFactory
import com.briratia.hau.food.feature.productimages.business.api.ProductImageWebService
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import com.briratia.hau.food.feature.productimages.usecase.ApplyPendingProductImageActionsUseCase
import com.briratia.hau.food.feature.productimages.usecase.AssignPendingProductImagesUseCase
import com.briratia.hau.food.feature.productimages.usecase.DeleteAllProductImagesFromDiskUseCase
import com.briratia.hau.food.feature.productimages.usecase.DeletePendingProductImagesUseCase
import com.briratia.hau.food.feature.productimages.usecase.DeleteProductImageFromDiskUseCase
import com.briratia.hau.food.feature.productimages.usecase.DeleteProductImageUseCase
import com.briratia.hau.food.feature.productimages.usecase.DownloadPendingProductImagesUseCase
import com.briratia.hau.food.feature.productimages.usecase.DownloadProductImageUseCase
import com.briratia.hau.food.feature.productimages.usecase.GetProductImageDetailsUseCase
import com.briratia.hau.food.feature.productimages.usecase.MigrateProductImagesUseCase
import com.briratia.hau.food.feature.productimages.usecase.SaveAndUploadProductImageUseCase
import com.briratia.hau.food.feature.productimages.usecase.SaveProductImageUseCase
import com.briratia.hau.food.feature.productimages.usecase.UpdateNoteForProductImageUseCase
import com.briratia.hau.food.feature.productimages.usecase.UploadPendingProductImagesUseCase
import com.briratia.hau.food.feature.productimages.usecase.UploadProductImageUseCase

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val productImagesModule = module {

    // The four singles here are created lazily on first resolution and then shared by all
    // consumers for the lifetime of the Koin container.
    single(definition = productImageDaoCreator)

    single(definition = ProductImageWebApiFactoryDefinition)

    single(definition = ProductImageWebServiceDefinition)

    single(definition = ProductImageRepositoryDefinition)

    factory(definition = SaveAndUploadProductImageUseCaseDefinition)

    factory(definition = SaveProductImageUseCaseDefinition)

    factory(definition = DeleteAllProductImagesFromDiskUseCaseDefinition)

    factory {
        // Constructor arguments are resolved by type, and androidContext() throws unless Koin was
        // started with an Android context.
        UploadProductImageUseCase(
            webService = get(),
            productImageRepository = get(),
            context = androidContext()
        )
    }

    factory {
        // Because UploadProductImageUseCase is registered as a factory, this use case gets its own
        // fresh instance rather than one shared with other callers.
        UploadPendingProductImagesUseCase(
            productImageRepository = get(),
            uploadProductImageUseCase = get()
        )
    }

    factory(definition = deleteProductImageFromDiskUseCaseCreator)

    factory(definition = downloadProductImageUseCaseCreator)

    factory(definition = downloadPendingProductImagesUseCaseCreator)

    factory(definition = ApplyPendingProductImageActionsUseCaseDefinition)

    factory(definition = GetProductImageDetailsUseCaseDefinition)

    factory(definition = DeleteProductImageUseCaseDefinition)

    factory(definition = DeletePendingProductImagesUseCaseDefinition)

    factory(definition = MigrateProductImagesUseCaseDefinition)

    factory(definition = AssignPendingProductImagesUseCaseDefinition)

    factory(definition = UpdateNoteForProductImageUseCaseDefinition)
}
