/*
 * Sends every image that the repository reports as needing assignment to the web service in one
 * batch. On success, it clears the requiresAssign flag on each stored image.
 */
package com.briratia.hau.food.feature.productimages.usecase

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.business.toAPIProductImage
import com.briratia.hau.food.feature.productimages.business.toDomain
import com.briratia.hau.food.feature.productimages.business.api.ProductImageWebService
import com.briratia.hau.food.feature.productimages.business.model.ApiProductImages
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssignPendingProductImagesUseCase(
    private val productImageRepository: ProductImageRepository,
    private val webService: ProductImageWebService
) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        val assignImages = productImageRepository.getAssignRequiredProductImages()

        // Returns early, with no network call, when nothing is pending.
        if (assignImages.isEmpty()) {
            return@withContext
        }

        Log.i("Product image assign: ${assignImages.size} pending")

        // All pending images go into a single request after conversion with toAPIProductImage.
        val images = ApiProductImages(
            hash = "0",
            productImages = assignImages.map { it.toAPIProductImage() }
        )

        when (webService.assignProductImages(images)) {
            is Result.Success -> {
                Log.i("Successfully assigned images ${assignImages.size}")

                // Each image is mapped back to its domain form and saved with requiresAssign set
                // to false.
                assignImages.forEach {
                    productImageRepository.updateProductImage(
                        it.toDomain().copy(requiresAssign = false)
                    )
                }
            }

            is Result.Error -> {
                // On failure nothing is written, so every image keeps requiresAssign set.
                Log.i("Failed to assign images")
            }
        }
    }
}
