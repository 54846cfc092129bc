package com.briratia.hau.food.feature.shoppinglist.business.sync.model

import com.briratia.hau.food.feature.productimages.business.model.ApiProductImages
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListHashData
import com.briratia.hau.food.feature.shoppinglist.business.sync.DeltaSource
import com.briratia.hau.food.feature.tags.model.ApiProductTagProfile

import java.util.UUID

/**
 * All commands executed by the shopping list sync service.
 */
sealed class SyncServiceCommand {

    /**
     * Remove bought items that have expired.
     */
    object RemoveExpiredBoughtItems : SyncServiceCommand()

    /**
     * Download all shopping list items that have been changed (deltas) after the specified sync version.
     */
    data class DownloadDeltas(val shoppingListId: UUID, val lastSyncVersion: String) : SyncServiceCommand()

    /**
     * Save and apply downloaded [deltas].
     */
    data class ApplyDownloadedDeltas(
        val deltas: List<ShoppingListDelta>,
        val hashData: ShoppingListHashData,
        val deltaSource: DeltaSource,
        val updateLastSelected: Boolean = false
    ) : SyncServiceCommand()

    /**
     * Upload local deltas.
     */
    data class UploadDeltas(
        val limitRetries: Boolean
    ) : SyncServiceCommand()

    /**
     * Save and apply [deltas].
     */
    data class SaveAndApplyDeltas(
        val deltas: List<ShoppingListDelta>
    ) : SyncServiceCommand()

    /**
     * Process the [uploadResult] of a delta upload.
     */
    data class ProcessUploadResult(
        val uploadResult: UploadResults
    ) : SyncServiceCommand()

    /**
     * Apply the [imageMetadata] of the shopping list with [shoppingListId].
     */
    data class ApplyProductImages(
        val shoppingListId: UUID,
        val imageMetadata: ApiProductImages
    ) : SyncServiceCommand()

    /**
     * Apply the [tagProfile] of the shopping list with [shoppingListId].
     */
    data class ApplyProductTags(
        val shoppingListId: UUID,
        val tagProfile: ApiProductTagProfile
    ) : SyncServiceCommand()
}
