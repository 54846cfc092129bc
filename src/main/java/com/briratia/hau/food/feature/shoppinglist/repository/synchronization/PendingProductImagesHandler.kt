/*
 * Runs the service's pending product image use case and returns its download result unchanged.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

import com.briratia.hau.food.feature.productimages.usecase.DownloadPendingProductImagesUseCase

internal class PendingProductImagesHandler(
    private val service: ShoppingListSyncService,
) {
    suspend operator fun invoke(): DownloadPendingProductImagesUseCase.DownloadPendingImagesResult =
        service.applyPendingProductImageActionsUseCase()
}
