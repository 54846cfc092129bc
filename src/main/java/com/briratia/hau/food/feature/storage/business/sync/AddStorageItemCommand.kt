/*
 * Builds a new storage item row from a product identifier and inserts it through StorageDao on the
 * IO dispatcher, then reports success for the owning shopping list.
 */
package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.business.model.DbStorageItem
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class AddStorageItemCommand(private val storageDao: StorageDao) {
    suspend operator fun invoke(
        shoppingListId: UUID,
        id: StorageItemId,
        identifier: ProductIdentifier,
        compartmentType: StorageCompartmentType,
        recommendedCompartmentType: StorageCompartmentType?,
        addedDate: Double,
        boughtUserId: UUID?,
    ): ApplyResult {
        return withContext(Dispatchers.IO) {
            // Only one product column is set: a Managed identifier fills the product id and leaves
            // the name null, and a Custom identifier does the reverse; the other unknown fields
            // start null and the last one starts at 0.
            val item = DbStorageItem(
                id.uuidValue,
                shoppingListId,
                compartmentType,
                (identifier as? ProductIdentifier.Managed)?.productId,
                null,
                (identifier as? ProductIdentifier.Custom)?.name,
                null,
                null,
                null,
                null,
                addedDate,
                boughtUserId,
                recommendedCompartmentType,
                0,
            )

            storageDao.insertStorageItem(item)

            // This is reached only after insertStorageItem returns, so if the insert throws, no
            // result is returned.
            ApplyResult.Success(shoppingListId)
        }
    }
}
