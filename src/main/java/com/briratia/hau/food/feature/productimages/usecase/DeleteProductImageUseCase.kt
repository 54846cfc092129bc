/*
 * Deletes one product image record, found by id and note, and deletes its file on disk once
 * nothing refers to it. invoke loads the record on the IO dispatcher and passes it to
 * deleteProductImage. It then asks whether any record with the same image id remains before
 * calling DeleteProductImageFromDiskUseCase. deleteProductImage removes records that are still
 * uploading locally at once. Other records are stored as Deleting and sent to the web service, and
 * they are removed only on success.
 */
package com.briratia.hau.food.feature.productimages.usecase

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.business.api.ProductImageWebService
import com.briratia.hau.food.feature.productimages.business.model.ImageState
import com.briratia.hau.food.feature.productimages.business.model.ProductImage
import com.briratia.hau.food.feature.productimages.business.model.ProductImageId
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteProductImageUseCase(
    private val webService: ProductImageWebService,
    private val productImageRepository: ProductImageRepository,
    private val deleteProductImageFromDiskUseCase: DeleteProductImageFromDiskUseCase
) {
    private suspend fun deleteProductImage(image: ProductImage) {
        // Images that are still uploading are deleted locally only, without calling the web service.
        if (image.imageState == ImageState.Uploading) {
            productImageRepository.deleteProductImage(image)
            return
        }
        // Mark the image as being deleted before calling the web service
        val imageDeleting = image.copy(imageState = ImageState.Deleting)
        productImageRepository.updateProductImage(imageDeleting)

        // On Result.Error the record stays stored as ImageState.Deleting, and nothing here retries
        // it.
        when (webService.deleteImage(imageDeleting)) {
            is Result.Success -> {
                Log.i("Successfully deleted image ${imageDeleting.imageId}")
                productImageRepository.deleteProductImage(imageDeleting)
            }

            is Result.Error -> Log.i("Failed to delete image ${imageDeleting.imageId}")
        }
    }

    suspend operator fun invoke(productImageId: ProductImageId, note: String?) {
        withContext(Dispatchers.IO) {
            val productImage =
                productImageRepository.getProductImage(productImageId.uuidValue, note.orEmpty())
            if (productImage == null) {
                Log.e("Product image not found in database.")
                return@withContext
            }

            deleteProductImage(productImage)

            // This checks the state read before deleteProductImage ran, not the Deleting copy that
            // it stored.
            if (productImage.imageState != ImageState.Uploading && productImage.imageState != ImageState.Uploaded) {
                return@withContext
            }
            // delete corresponding image file from disk once no image references it anymore
            val uuid = productImage.imageId.uuidValue
            // Other records that share this image id keep the file; it is removed only when this
            // query returns none.
            val images = productImageRepository.getProductImages(imageId = uuid)
            if (images.isEmpty()) {
                deleteProductImageFromDiskUseCase(productImage)
            }
        }
    }
}
