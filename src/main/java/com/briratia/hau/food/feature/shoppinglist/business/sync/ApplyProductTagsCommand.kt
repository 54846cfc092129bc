/*
 * Replaces the stored product tags of one shopping list with those from a fetched profile, but
 * only when the profile's hash differs from the hash last saved for that list. On the IO
 * dispatcher it reads the saved hash from preferences, deletes and reinserts tags through the
 * repository, then records the new hash.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.model.ApiProductTagProfile
import com.briratia.hau.food.feature.tags.repository.ProductTagRepository
import com.briratia.hau.food.feature.tags.repository.toDbProductTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class ApplyProductTagsCommand(
    private val productTagRepository: ProductTagRepository,
    private val shoppingListPreferences: ShoppingListPreferences,
) {
    suspend operator fun invoke(
        listId: UUID,
        productTagProfile: ApiProductTagProfile,
    ): ApplyResult {
        return withContext(Dispatchers.IO) {
            val oldProductTagHash = shoppingListPreferences.getProductTagHash(listId)
            // Equal hashes skip all database writes and the hash update.
            if (productTagProfile.hash == oldProductTagHash) {
                Log.i("Product tag hash not changed. Do nothing.")
            } else {
                Log.i("Storing ${productTagProfile.tags.size} tags for $listId")

                // Old tags are deleted even when the new profile is empty, so an empty profile
                // leaves the list with no tags.
                productTagRepository.deleteProductTagsForList(listId)
                if (productTagProfile.tags.isNotEmpty()) {
                    val dbProductTags = productTagProfile.tags.map { apiProductTag ->
                        apiProductTag.toDbProductTag()
                    }

                    productTagRepository.insertProductTags(dbProductTags)
                }

                // The hash is saved only after the writes. If deleting or inserting throws, the
                // old hash stays and the next call tries again.
                shoppingListPreferences.setProductTagHash(productTagProfile.hash, listId)
            }
            // Success is returned in both branches, and exceptions propagate uncaught.
            ApplyResult.Success(listId)
        }
    }
}
