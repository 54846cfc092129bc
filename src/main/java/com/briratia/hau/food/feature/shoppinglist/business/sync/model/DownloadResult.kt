/*
 * Outcome of downloading one shopping list, as a sync-service result. Both variants carry the list
 * id; success bundles the deltas with hash data, the tag profile and the product images, while
 * failure holds exactly one DownloadError.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync.model

import com.briratia.hau.food.feature.productimages.business.model.ApiProductImages
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListHashData
import com.briratia.hau.food.feature.tags.model.ApiProductTagProfile
import java.util.UUID

sealed class DownloadResult : SyncServiceResult() {
    data class Success(
        val shoppingListId: UUID,
        val deltas: List<ShoppingListDelta>,
        val hashData: ShoppingListHashData,
        val tags: ApiProductTagProfile,
        val images: ApiProductImages
    ) : DownloadResult()

    data class Failure(
        val shoppingListId: UUID,
        val error: DownloadError
    ) : DownloadResult()
}
