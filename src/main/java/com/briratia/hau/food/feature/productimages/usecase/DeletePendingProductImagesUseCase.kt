/*
 * Works through product images marked Deleting and skips any still needed for an assignment. For
 * each of the rest it asks the web service to delete the image. On success it removes the
 * repository record and deletes the image from disk only when no other record shares its uuid. On
 * failure it only logs, so the record stays Deleting and a later call retries it.
 */
package com.briratia.hau.food.feature.productimages.usecase

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.extensions.sanitizedToString
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.business.api.ProductImageWebService
import com.briratia.hau.food.feature.productimages.business.model.ImageState
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeletePendingProductImagesUseCase(private val productImageRepository: ProductImageRepository, private val webService: ProductImageWebService, private val deleteProductImageFromDiskUseCase: DeleteProductImageFromDiskUseCase) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val productImages = productImageRepository.getProductImageWithState(ImageState.Deleting)
            // The skip check matches these strings against each image's imageId.stringValue, so
            // both sides must format an id identically.
            val requiredImageIds = productImageRepository.getAssignRequiredProductImages().map { it.imageId.sanitizedToString() }

            Log.i("Product image deletion: ${productImages.size} pending")
            productImages.forEach { productImage ->
                // Skip images that are still required for an assignment
                if (!requiredImageIds.contains(productImage.imageId.stringValue)) {
                    val deleteResult = webService.deleteImage(productImage)
                    when (deleteResult) {
                        is Result.Success -> {
                            Log.i("Successfully deleted image ${productImage.imageId}")
                            productImageRepository.deleteProductImage(productImage)
                            // Several records can share one image uuid. For example, if two
                            // records share it, deleting the first leaves one, and the file stays
                            // on disk until that one is deleted too.
                            val remainingImages = productImageRepository.getProductImages(productImage.imageId.uuidValue)
                            if (remainingImages.isEmpty()) {
                                deleteProductImageFromDiskUseCase(productImage)
                            }
                        }
                        is Result.Error -> {
                            // Nothing is changed here, so the image is picked up again on the next
                            // call.
                            Log.i("Failed to delete image ${productImage.imageId}")
                        }
                    }
                }
            }
        }
    }
}
