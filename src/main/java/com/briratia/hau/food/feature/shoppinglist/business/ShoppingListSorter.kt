/*
 * Orders shopping-list view items for display by a chosen ShoppingListSortOrder. sort hands each
 * order to a private helper; three return a flat Plain list, and CATEGORY returns items grouped by
 * category UUID. Category rank comes from the given list of id strings, or from each
 * ProductCategory's defaultOrder when that list is empty.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem
import java.util.Locale

class ShoppingListSorter {

    private fun sortAlphabetically(list: List<ShoppingListViewItem>): ShoppingListSortResult {
        // Compares lowercased names in the default locale and uses the lowercased note to break
        // ties between equal names.
        return ShoppingListSortResult.Plain(
            list.sortedWith(
                compareBy(
                    { it.productName.toString().lowercase(Locale.getDefault()) },
                    { it.note.lowercase(Locale.getDefault()) })))
    }

    private fun sortByCategory(
        list: List<ShoppingListViewItem>,
        customSortedCategories: List<String>,
        allProductCategories: List<ProductCategory>
    ): ShoppingListSortResult {
        // With no custom order, ids are ranked by defaultOrder, e.g. category A with defaultOrder
        // 5 and B with 2 give [B, A].
        val sortedCategories = customSortedCategories.ifEmpty {
            allProductCategories.sortedBy { it.defaultOrder }.map { it.id.toString() }
        }
        // Maps each id string to its position, e.g. [B, A] gives B→0 and A→1; a repeated id keeps
        // its last position.
        val categoryPositions = sortedCategories.withIndex().associate {
            Pair(it.value, it.index)
        }

        // If the empty UUID has no position, those items get a null key, which compareBy puts
        // before all ranked items; name ties compare case-sensitively.
        val plainSortedList = list.sortedWith(
            compareBy(
                { item ->
                    // Items without a category or with an unknown one take the empty-UUID position
                    if (item.categoryId == null) {
                        categoryPositions[emptyUUID.toString()]
                    } else {
                        categoryPositions[item.categoryId.toString()] ?: categoryPositions[emptyUUID.toString()]
                    }
                },
                { it.productName.toString() }
            )
        )

        // Keys are the matching ProductCategory id or emptyUUID; groupBy keeps the sorted order
        // inside each group and orders keys by first appearance.
        val byCategory = plainSortedList.groupBy { item ->
            allProductCategories.firstOrNull { it.id == item.categoryId }?.id ?: emptyUUID
        }

        return ShoppingListSortResult.GroupedByCategory(byCategory)
    }

    private fun sortByLastAddedOnBottom(list: List<ShoppingListViewItem>): ShoppingListSortResult {
        // sortedBy is stable, so items with equal index keep their input order.
        return ShoppingListSortResult.Plain(list.sortedBy { it.index })
    }

    private fun sortByLastAddedOnTop(list: List<ShoppingListViewItem>): ShoppingListSortResult {
        return ShoppingListSortResult.Plain(list.sortedByDescending { it.index })
    }

    fun sort(
        sortOrder: ShoppingListSortOrder,
        shoppingListItems: List<ShoppingListViewItem>,
        customSortedCategories: List<String>,
        allProductCategories: List<ProductCategory>
    ): ShoppingListSortResult {
        return when (sortOrder) {
            ShoppingListSortOrder.LAST_ADDED_ON_BOTTOM ->
                this.sortByLastAddedOnBottom(shoppingListItems)

            ShoppingListSortOrder.LAST_ADDED_ON_TOP ->
                this.sortByLastAddedOnTop(shoppingListItems)

            ShoppingListSortOrder.CATEGORY ->
                this.sortByCategory(
                    shoppingListItems, customSortedCategories, allProductCategories)

            ShoppingListSortOrder.ALPHABETICALLY ->
                this.sortAlphabetically(shoppingListItems)
        }
    }
}
