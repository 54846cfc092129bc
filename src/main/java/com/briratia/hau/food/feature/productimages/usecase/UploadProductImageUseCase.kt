/*
 * Sends one product image file to the web service and, on success, saves the image back to the
 * repository as Uploaded. That takes it out of the Uploading set that
 * UploadPendingProductImagesUseCase reads.
 */
package com.briratia.hau.food.feature.productimages.usecase

import android.content.Context
import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.business.api.ProductImageWebService
import com.briratia.hau.food.feature.productimages.business.model.ImageState
import com.briratia.hau.food.feature.productimages.business.model.ProductImage
import com.briratia.hau.food.feature.productimages.business.model.ProductImageId
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class UploadProductImageUseCase(
    private val webService: ProductImageWebService,
    private val productImageRepository: ProductImageRepository,
    private val context: Context
) {

    /**
     * The path comes from the image id alone, under a productimages folder in app-internal
     * storage, so the file must already exist there under that name.
     */
    private fun getImageFile(id: ProductImageId): File = File(context.filesDir.absolutePath, "productimages/${id.stringValue}.jpg")

    suspend operator fun invoke(image: ProductImage): Unit = withContext(Dispatchers.IO) {
        val imageFile = getImageFile(image.imageId)
        when (webService.uploadProductImage(image, imageFile)) {
            is Result.Success -> {
                Log.i("Successfully uploaded image ${image.imageId}")
                // copy changes only the state, so every other field of the image is saved
                // unchanged.
                productImageRepository.updateProductImage(image.copy(imageState = ImageState.Uploaded))
            }

            is Result.Error -> {
                // An error changes nothing stored, so the image is still Uploading when pending
                // uploads run again.
                Log.i("Failed to upload image ${image.imageId}")
            }
        }
    }
}
