/*
 * Uploads every stored product image still in the Uploading state, one at a time on the IO
 * dispatcher, handing each image and its state change to UploadProductImageUseCase.
 */
package com.briratia.hau.food.feature.productimages.usecase

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.business.model.ImageState
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadPendingProductImagesUseCase(
    private val productImageRepository: ProductImageRepository,
    private val uploadProductImageUseCase: UploadProductImageUseCase
) {

    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        val images = productImageRepository.getProductImageWithState(ImageState.Uploading)
        Log.i("Product image upload: ${images.size} pending")
        // Uploads run one after another, and a failed upload only logs, so that image stays
        // Uploading and the next call retries it.
        images.forEach { image ->
            uploadProductImageUseCase(image)
        }
    }
}
