/*
 * Runs product-image server calls inside the WebService retry helpers and turns each Response into
 * a Result. Every attempt calls getWebApi again, so host selection and request-body creation
 * happen anew on each try. Upload and delete share the same steps. First the identifier becomes a
 * product path segment, then the endpoint with or without the note is chosen.
 */
package com.briratia.hau.food.feature.productimages.business.api

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.endpoint.WebService
import com.briratia.hau.food.core.extensions.sanitizedToString
import com.briratia.hau.food.feature.productimages.business.model.ApiProductImages
import com.briratia.hau.food.feature.productimages.business.model.ProductImage
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.products.ProductIdentifier

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

class ProductImageWebService(
    private val apiFactory: ProductImageWebApiFactory
) : WebService(apiFactory.getHostCount()) {

    /**
     * Assign and upload use tryWithRetry, while delete uses tryWithMinRetries.
     */
    suspend fun assignProductImages(images: ApiProductImages): Result<Unit> = tryWithRetry {
        getResult(apiFactory.getWebApi().assignProductImageList(images))
    }

    suspend fun deleteImage(image: ProductImage): Result<Unit> = tryWithMinRetries {
        getResult(
            with(image) {
                // A managed product is sent as its sanitized id string and a custom product as its
                // name, the same split that toDb stores.
                val productName = when (productIdentifier) {
                    is ProductIdentifier.Managed -> productIdentifier.productId.sanitizedToString()
                    is ProductIdentifier.Custom -> productIdentifier.name
                }

                // Products without a note use the endpoint without the note segment
                if (productNote.isNotEmpty()) {
                    // The note is lowercased the same way the converter stores it, so the path
                    // matches the note that was stored with the image.
                    apiFactory.getWebApi().deleteImage(
                        shoppingListId,
                        productName,
                        productNote.toDefaultLowercase(),
                        imageId.uuidValue
                    )
                } else {
                    apiFactory.getWebApi().deleteImage(shoppingListId, productName, imageId.uuidValue)
                }
            }
        )
    }

    suspend fun uploadProductImage(image: ProductImage, file: File): Result<Unit> = tryWithRetry {
        getResult(
            with(image) {
                val productName = when (productIdentifier) {
                    is ProductIdentifier.Managed -> productIdentifier.productId.sanitizedToString()
                    is ProductIdentifier.Custom -> productIdentifier.name
                }
                // Same endpoint choice as in deleteImage, based on whether the note is empty.
                if (productNote.isNotEmpty()) {
                    apiFactory.getWebApi().uploadProductImage(
                        shoppingListId,
                        productName,
                        productNote.toDefaultLowercase(),
                        imageId.uuidValue,
                        file.asRequestBody("image/jpeg".toMediaType())
                    )
                } else {
                    apiFactory.getWebApi().uploadProductImage(
                        shoppingListId, productName,
                        imageId.uuidValue,
                        file.asRequestBody("image/jpeg".toMediaType())
                    )
                }
            }
        )
    }
}
