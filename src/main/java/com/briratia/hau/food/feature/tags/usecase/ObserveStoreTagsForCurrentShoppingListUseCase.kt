/*
 * Turns the most recent shopping list into a live list of store filters, each holding a store, its
 * products on the list and a count of unbought entries. invoke restarts per list and combines its
 * items with its store tags. Tags narrowed to the selected countries are grouped per store by
 * filterForActive, with unbought untagged products under a None filter. A list with no tags gets
 * getDefaultTags instead. Preferences are read only on each emission, so changing them alone emits
 * nothing.
 */
package com.briratia.hau.food.feature.tags.usecase

import android.content.Context
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.model.ProductStoreTag
import com.briratia.hau.food.feature.tags.model.StoreTagDetails
import com.briratia.hau.food.feature.tags.model.StoreTagFilter
import com.briratia.hau.food.feature.tags.repository.ProductTagRepository
import com.briratia.hau.food.feature.tags.repository.toView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.transformLatest
import java.util.UUID

class ObserveStoreTagsForCurrentShoppingListUseCase(
    private val tagRepository: ProductTagRepository,
    private val shoppingListDao: ShoppingListDao,
    private val shoppingListPreferences: ShoppingListPreferences,
    private val context: Context,
) {
    /**
     * transformLatest cancels the inner combine when a newer list arrives, so two lists never mix.
     * A null list maps to emptyFlow, which emits nothing. A list with no items yields an empty
     * result even when tags exist.
     */
    operator fun invoke(): Flow<List<StoreTagFilter>> =
        shoppingListDao.getMostRecentListObservable().transformLatest { currentList ->
            emitAll(
                currentList?.let { list ->
                    shoppingListDao.observeShoppingListItems(list.id).combine(
                        tagRepository.observeStoreTagsForList(list.id),
                    ) { products, tags ->
                        if (products.isEmpty()) return@combine emptyList()

                        // Tags can be non-empty yet all removed by the country filter; then only
                        // the None filter can come back, never the defaults.
                        if (tags.isNotEmpty()) {
                            filterForActive(
                                tags = filterForSelectedCountries(tags),
                                listId = list.id,
                                products = products,
                            )
                        } else {
                            Log.i("No tags for list ${list.id}")
                            getDefaultTags(list.id)
                        }
                    }
                } ?: emptyFlow(),
            )
        }

    /**
     * Products count as untagged against the country-filtered tags, so one tagged only with stores
     * outside the selected countries lands in the None filter.
     */
    private fun filterForActive(
        tags: List<ProductStoreTag>,
        listId: UUID,
        products: List<ShoppingListItem>,
    ): List<StoreTagFilter> {
        Log.i("Get active tags for $listId")
        // Products that no tag refers to
        val untagged = products.filter { item -> tags.none { item.isProduct(it.identifier) } }
        // The None filter lists every untagged product, bought ones too, but counts only unbought
        // ones, and is left out when all are bought. For example, 3 untagged with 1 bought gives 3
        // products and a count of 2.
        val untaggedProducts = untagged.takeIf { it.isNotEmpty() }?.let {
            val unbought = it.filter { item -> !item.isBought }
            unbought.takeIf { it.isNotEmpty() }?.let { list ->
                StoreTagFilter(
                    shoppingListId = listId,
                    storeTag = StoreTagDetails.None(context),
                    products = it.map { item -> item.productIdentifier },
                    activeItemCount = list.size,
                )
            }
        }
        // Tag entries are grouped by tagId, and a group is dropped when none of its products is
        // still unbought. activeItemCount counts tag entries, not list items. For example, 3 entries
        // with 1 bought product gives 2.
        return tags.asSequence()
            .filter { tag -> products.any { item -> item.isProduct(tag.identifier) } }
            .groupBy { it.tagId }
            .mapNotNull { (_, tag) ->
                val unbought = tag.filter { storeTag ->
                    products.any { item -> item.isProduct(storeTag.identifier) && !item.isBought }
                }
                // products keeps every entry of the group, bought or not, while the count uses
                // only unbought ones; the store view comes from the group's first entry.
                unbought.takeIf { it.isNotEmpty() }?.let {
                    StoreTagFilter(
                        shoppingListId = listId,
                        storeTag = tag.first().toView(context),
                        products = tag.map { it.identifier },
                        activeItemCount = unbought.size,
                    )
                }
            }.toList()
            .plus(untaggedProducts)
            .filterNotNull()
            .sorted()
    }

    private suspend fun getDefaultTags(listId: UUID): List<StoreTagFilter> {
        val generalStores = tagRepository.getGeneralStores().map { it.toView(context) }
        // With no country selected, only general stores are offered.
        val selectedCountries = shoppingListPreferences.selectedStoreCountries
        return if (selectedCountries.isNotEmpty()) {
            // No tags => create for selected country
            Log.i("Get stores for country $selectedCountries")

            // The cast below expects each specific store's view to be
            // StoreTagDetails.SpecificStore; a store is kept when any of its countries is
            // selected.
            val specificStores = tagRepository.getSpecificStores()
                .map { it.toView() }

            (generalStores + specificStores.filter {
                (it as StoreTagDetails.SpecificStore).countries.any { country ->
                    country in selectedCountries
                }
            }).map {
                // Default filters carry no products and a zero count.
                StoreTagFilter(
                    shoppingListId = listId,
                    storeTag = it,
                    products = emptyList(),
                    activeItemCount = 0,
                )
            }.sorted()
        } else {
            generalStores.map {
                StoreTagFilter(
                    shoppingListId = listId,
                    storeTag = it,
                    products = emptyList(),
                    activeItemCount = 0,
                )
            }.sorted()
        }
    }

    /**
     * A specific store passes only when its countries are non-null and share one with the
     * selection, so an empty selection removes every specific store.
     */
    private fun filterForSelectedCountries(tags: List<ProductStoreTag>): List<ProductStoreTag> {
        val selectedCountries = shoppingListPreferences.selectedStoreCountries
        return tags.filter {
            it is ProductStoreTag.GeneralStore ||
                (it is ProductStoreTag.SpecificStore && it.countries?.any { country ->
                    country in selectedCountries
                } == true)
        }
    }

    /**
     * Both branches also require the note id to match; custom products compare
     * internalDatabaseName with the identifier's name.
     */
    private fun ShoppingListItem.isProduct(identifier: ProductIdentifier): Boolean {
        return when (identifier) {
            is ProductIdentifier.Managed ->
                productId == identifier.productId && noteId == identifier.noteId.value

            is ProductIdentifier.Custom ->
                internalDatabaseName == identifier.name && noteId == identifier.noteId.value
        }
    }
}
