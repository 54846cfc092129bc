/*
 * Runs the four pending image jobs in turn on the IO dispatcher: upload, assign, delete, then
 * download.
 */
package com.briratia.hau.food.feature.productimages.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyPendingProductImageActionsUseCase(
    private val uploadPendingProductImagesUseCase: UploadPendingProductImagesUseCase,
    private val deletePendingProductImagesUseCase: DeletePendingProductImagesUseCase,
    private val assignPendingProductImagesUseCase: AssignPendingProductImagesUseCase,
    private val downloadPendingProductImagesUseCase: DownloadPendingProductImagesUseCase
) {
    /**
     * Each step suspends until it finishes before the next one starts, and an exception thrown by
     * one step skips the steps after it.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        uploadPendingProductImagesUseCase()
        assignPendingProductImagesUseCase()
        deletePendingProductImagesUseCase()
        downloadPendingProductImagesUseCase()
    }
}
