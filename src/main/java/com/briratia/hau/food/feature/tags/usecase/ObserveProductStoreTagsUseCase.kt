/*
 * Streams a product's store tags in a shopping list as sorted view models, keeping general stores
 * and stores tagged for a selected country. The combine recomputes whenever the tags or the
 * country selection change. If no store matches, the second list of the pair holds the list's
 * most-tagged stores; otherwise it is empty.
 */
package com.briratia.hau.food.feature.tags.usecase

import android.content.Context
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.model.ProductStoreTag
import com.briratia.hau.food.feature.tags.model.StoreCountry
import com.briratia.hau.food.feature.tags.model.StoreTagDetails
import com.briratia.hau.food.feature.tags.repository.ProductTagRepository
import com.briratia.hau.food.feature.tags.repository.toView
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ObserveProductStoreTagsUseCase(
    private val tagRepository: ProductTagRepository,
    private val shoppingListPreferences: ShoppingListPreferences,
    private val context: Context,
) {
    operator fun invoke(
        shoppingListId: UUID,
        product: ProductIdentifier,
    ): Flow<Pair<List<StoreTagDetails>, List<StoreTagDetails>>> =
        combine(
            tagRepository.observeStoreTagsForProduct(shoppingListId, product),
            shoppingListPreferences.observeSelectedCountries(),
        ) { tags, _ ->
            val stores =
                filterForSelectedCountries(tags).map { it.toView(context) }.sorted()
            Pair(stores, if (stores.isNotEmpty()) emptyList() else getMostUsedStores(shoppingListId))
        }

    // Top five stores by number of tags in the shopping list, used when the product has none.
    private suspend fun getMostUsedStores(shoppingListId: UUID): List<StoreTagDetails> {
        val tags = tagRepository.getStoreTagsForList(shoppingListId)
        val filtered = filterForSelectedCountries(tags)
        // Group size counts how often each store is tagged across the list, so tags A, A, B rank A
        // first with 2; each group's first tag stands for the store.
        return filtered
            .groupBy { it.tagId }
            .toList()
            .sortedByDescending { (_, value) -> value.size }
            .take(5)
            .mapNotNull { (_, tag) -> tag.firstOrNull()?.toView(context) }
    }

    private fun filterForSelectedCountries(list: List<ProductStoreTag>): List<ProductStoreTag> {
        val selectedCountries: Set<StoreCountry> = shoppingListPreferences.selectedStoreCountries

        // Tags of any other subtype are dropped, as are specific stores whose countries are null
        // or match no selected country.
        return list.filter { tag ->
            when (tag) {
                is ProductStoreTag.GeneralStore -> true
                is ProductStoreTag.SpecificStore -> tag.countries?.any { selectedCountries.contains(it) } == true
                else -> false
            }
        }
    }

    private companion object
}
