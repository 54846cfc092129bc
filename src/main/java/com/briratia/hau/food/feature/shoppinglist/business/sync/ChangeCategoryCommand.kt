/*
 * Applies a category-change delta to one shopping list item on the IO dispatcher. It first finds
 * the item the delta names, then uses isChangeValid to decide whether to write anything. It next
 * flags categories the product repository doesn't know, and finally stores the new category both
 * on the list item and for the product. A missing item gives Failure, while a change judged
 * pointless still gives Success.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.util.getItemFromDelta
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeCategoryCommand(
    val shoppingListDao: ShoppingListDao, val productRepository: ProductRepository,
    val shoppingListPreferences: ShoppingListPreferences
) {


    // Valid if the category differs, or if a known product's category has never been updated yet
    fun isChangeValid(item: ShoppingListItem?, category: ShoppingListDelta.ChangeCategory) = item?.categoryId != category.categoryId || (item?.productId != emptyUUID && item?.isCategoryEverUpdated == false)

    suspend operator fun invoke(category: ShoppingListDelta.ChangeCategory): ApplyResult {
        return withContext(Dispatchers.IO) {
            Log.i("Applying change category delta for ${category.identifier}")
            // A null from getItemFromDelta means the item isn't on the list, so the delta is
            // rejected as an InvalidChange rather than silently ignored.
            val item = getItemFromDelta(category, shoppingListDao)
                ?: return@withContext ApplyResult.Failure(
                    category.shoppingListId,
                    listOf(ApplyError.InvalidChange(category, "Product not on list"))
                )
            // Example: item categoryId A, delta A, productId set and isCategoryEverUpdated false:
            // still valid, so the same category is written again.
            if (!isChangeValid(item, category)) {
                Log.i("Category didn't change. Ignoring delta.")
                return@withContext ApplyResult.Success(category.shoppingListId)
            }
            Log.i("Change category for ${category.identifier} to ${category.categoryId}")
            // A null categoryId is looked up as emptyUUID; if no category is found, only the
            // unknown-info flag is set and the change still goes ahead.
            if (productRepository.getCategory(category.categoryId ?: emptyUUID) == null) {
                Log.d("Unknown category. Set has unknown info flag.")
                shoppingListPreferences.unknownInfoPreference.put(true)
            }

            // The list row keeps a possibly null categoryId, while the product record below gets
            // emptyUUID in its place.
            shoppingListDao.changeItemCategory(category.categoryId, item.internalDatabaseName, item.productId, item.noteId, item.listId)
            productRepository.updateOrInsertProductCategory(category.shoppingListId, category.identifier, item.note, category.categoryId?: emptyUUID)

            return@withContext ApplyResult.Success(category.shoppingListId)
        }
    }

}
