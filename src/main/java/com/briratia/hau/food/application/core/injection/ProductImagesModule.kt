package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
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

/**
 * Koin resolves each get() by type when an instance is first requested, so declaration order here
 * does not matter. FoodDatabase must come from another module loaded alongside this one.
 */
val productImagesModule = module {

    // single: every consumer shares one DAO taken from the shared FoodDatabase.
    single { get<FoodDatabase>().productImageDao() }

    single { ProductImageWebApiFactory(get()) }

    single { ProductImageWebService(get()) }

    single {
        val context = androidContext()
        // filesDir keeps its contents until app data is cleared, while the system may purge the
        // cache directory.
        ProductImageRepository(
            get(),
            context.filesDir,
            context.externalCacheDir ?: context.cacheDir
        )
    }

    // factory: each get() builds a new use case. Only the singles above are shared between them.
    factory {
        // Its save and upload dependencies are fresh factory instances resolved from this module.
        SaveAndUploadProductImageUseCase(
            saveProductImageUseCase = get(),
            uploadProductImageUseCase = get(),
            productImageRepository = get()
        )
    }

    factory {
        SaveProductImageUseCase(
            productImageRepository = get()
        )
    }

    factory {
        DeleteAllProductImagesFromDiskUseCase(
            productImageRepository = get()
        )
    }

    // androidContext() throws unless Koin was started with an Android context.
    factory {
        UploadProductImageUseCase(
            productImageWebService = get(),
            productImageRepository = get(),
            context = androidContext()
        )
    }

    factory {
        UploadPendingProductImagesUseCase(
            repository = get(),
            uploadProductImageUseCase = get()
        )
    }

    factory { DeleteProductImageFromDiskUseCase(repository = get()) }

    factory { DownloadProductImageUseCase(repository = get()) }

    factory { DownloadPendingProductImagesUseCase(repository = get()) }

    factory { ApplyPendingProductImageActionsUseCase(repository = get()) }

    factory { GetProductImageDetailsUseCase(repository = get()) }

    factory { DeleteProductImageUseCase(repository = get()) }

    factory { DeletePendingProductImagesUseCase(repository = get()) }

    factory { MigrateProductImagesUseCase(repository = get()) }

    factory { AssignPendingProductImagesUseCase(repository = get()) }

    factory { UpdateNoteForProductImageUseCase(repository = get()) }
}
