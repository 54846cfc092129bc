/*
 * Applies a remove-tag delta on the IO dispatcher by building the matching DbProductTag row and
 * deleting it through the repository.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.tags.database.DbProductTag
import com.briratia.hau.food.feature.tags.repository.ProductTagRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveTagCommand(
    private val productTagRepository: ProductTagRepository
) {

    suspend fun invoke(tag: ShoppingListDelta.RemoveTag): ApplyResult = withContext(Dispatchers.IO) {
        Log.i("Applying remove tag delta for ${tag.identifier}")

        with(tag) {
            // The row is keyed according to the product type. A managed product gets an empty name
            // and its id. A custom product gets its name and the empty UUID.
            DbProductTag(
                shoppingListId = shoppingListId,
                productName = when (identifier) {
                    is ProductIdentifier.Managed -> ""
                    is ProductIdentifier.Custom -> identifier.name
                },
                productId = when (identifier) {
                    is ProductIdentifier.Managed -> identifier.productId
                    is ProductIdentifier.Custom -> emptyUUID
                },
                noteId = noteId.value,
                tag = tag.tag.value,
                tagType = tagType
            ).also {
                productTagRepository.deleteProductTag(it)
            }
        }

        // Success is returned once the delete call returns, and its outcome is not inspected.
        return@withContext ApplyResult.Success(tag.shoppingListId)
    }

}
