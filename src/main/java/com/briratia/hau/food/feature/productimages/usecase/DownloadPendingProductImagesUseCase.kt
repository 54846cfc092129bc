/*
 * Works through the images stored in the Downloading state one at a time. Each download is handed
 * a new CompletableDeferred, which DownloadProductImageUseCase must complete. invoke awaits that
 * deferred before it starts the next image, so downloads run one after another. Errors are sorted
 * by their exception message text to decide whether to stop early. The sealed result tells the
 * caller whether the metadata should be refreshed.
 */
package com.briratia.hau.food.feature.productimages.usecase

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.business.api.ImageDownloadFailedException
import com.briratia.hau.food.feature.productimages.business.model.ImageState
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import com.briratia.hau.food.feature.productimages.usecase.DownloadProductImageUseCase.DownloadImageResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This use case iterates through all images in [ImageState.Downloading] and calls
 * [DownloadProductImageUseCase] for each of them. As soon as a download fails because of a missing
 * image, [DownloadPendingImagesResult.ImageDownloadFailed] is returned, otherwise
 * [DownloadPendingImagesResult.Success].
 */
class DownloadPendingProductImagesUseCase(
    private val productImageRepository: ProductImageRepository,
    private val downloadProductImageUseCase: DownloadProductImageUseCase
) {
    suspend operator fun invoke(): DownloadPendingImagesResult {
        return withContext(Dispatchers.IO) {

            val pendingImages =
                productImageRepository.getProductImageWithState(ImageState.Downloading)
            Log.i("Product image download: ${pendingImages.size} pending")

            for (image in pendingImages) {
                // This is a fresh deferred for each image. If the download use case never
                // completes it, await suspends and the loop stalls.
                val barrier = CompletableDeferred<DownloadImageResult>()
                downloadProductImageUseCase(image, barrier)
                when (val downloadResult = barrier.await()) {
                    DownloadImageResult.Success -> {
                        Log.d("Download completed successfully.")
                    }

                    is DownloadImageResult.Error -> {
                        // The failure kind is found by searching each exception message for the
                        // simple name of ImageDownloadFailedException, not by exception type. A
                        // null exception list or null messages count as unrelated errors.
                        when (
                            downloadResult.exceptions?.any {
                                it.message?.contains(ImageDownloadFailedException::class.java.simpleName) == true
                            } == true
                        ) {
                            true -> {
                                // cannot download the image. Inform the metadata to refresh
                                Log.i("Image download failed because of missing image. Refresh metadata.")
                                // This returns from withContext at once, so images later in the
                                // list are not attempted in this call.
                                return@withContext DownloadPendingImagesResult.ImageDownloadFailed
                            }

                            false -> {
                                Log.i("Image download failed because of unrelated error. Continue downloading.")
                            }
                        }
                    }
                }
            }
            // Success is also returned for an empty pending list and when every failure was
            // unrelated.
            return@withContext DownloadPendingImagesResult.Success
        }
    }

    sealed class DownloadPendingImagesResult {
        object Success : DownloadPendingImagesResult()
        object ImageDownloadFailed : DownloadPendingImagesResult()
    }
}
