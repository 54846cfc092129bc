/*
 * Applies an add-tag delta on the IO dispatcher by storing a DbProductTag and then marking the tag
 * info as shown in preferences. The code here has no failure branch, so a call that completes
 * returns Success for the delta's list.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.database.DbProductTag
import com.briratia.hau.food.feature.tags.repository.ProductTagRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddTagCommand(
    private val productTagRepository: ProductTagRepository,
    private val shoppingListPreferences: ShoppingListPreferences
) {
    suspend operator fun invoke(
        change: ShoppingListDelta.AddTag
    ): ApplyResult = withContext(Dispatchers.IO) {
        Log.i("Applying add tag delta for ${change.identifier}")

        // A custom identifier fills productName and sets productId to emptyUUID; a managed one
        // fills productId and leaves productName empty, so only one of the two fields carries the
        // identifier's value.
        val dbTag = DbProductTag(
            shoppingListId = change.shoppingListId,
            productName = when (val identifier = change.identifier) {
                is ProductIdentifier.Custom -> identifier.name
                is ProductIdentifier.Managed -> ""
            },
            productId = when (val identifier = change.identifier) {
                is ProductIdentifier.Custom -> emptyUUID
                is ProductIdentifier.Managed -> identifier.productId
            },
            noteId = change.noteId.value,
            tag = change.tag.value,
            tagType = change.tagType
        )

        productTagRepository.insertProductTag(dbTag)

        // This runs only after the insert has returned, so the preference is left unchanged if
        // storing the tag throws.
        shoppingListPreferences.setTagInfoAlreadyShown()
        ApplyResult.Success(change.shoppingListId)
    }
}
