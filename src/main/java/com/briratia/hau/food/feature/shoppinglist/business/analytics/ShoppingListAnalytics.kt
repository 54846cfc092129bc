/*
 * Defines every analytics event the shopping list feature can report, as a sealed hierarchy under
 * AnalyticsEvent. Each subclass fixes a constant identifier and, where it has data, builds its
 * parameters map in a getter from constructor values, so a new HashMap is made on every read. In
 * that map, null values become empty strings, lists become comma-joined text and numbers become
 * their string form. Events with no data are singleton objects; callers build an event with the
 * values at hand and pass it to whatever consumes AnalyticsEvent, which reads identifier and
 * parameters.
 */
package com.briratia.hau.food.feature.shoppinglist.business.analytics

import com.briratia.hau.food.core.analytics.AnalyticsEvent
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.products.repository.extensions.toUppercaseString
import com.briratia.hau.food.feature.search.business.analytics.AnalyticsSearchResult
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.tags.model.StoreTagDetails
import java.util.UUID

/**
 * Silences the class-name style inspection for the nested event types declared below.
 */
@Suppress("ClassName")
sealed class ShoppingListAnalytics : AnalyticsEvent() {

    /**
     * @param source analytics event feature
     * @param searchString current phrase for searching item to add
     * @param assignedTags currently selected Store Tags for created shopping list item
     * Values for [ItemAdd.parameters]
     * 1. name
     * 2. source (value of [ShoppingListAddItemSource])
     * 3. searchString
     * 4. assignedFilterTags (* comma separated list of the ids of all assigned Store Tags)
     */
    class ItemAdd(
        private val item: ShoppingListItem,
        private val source: ShoppingListAddItemSource,
        private val searchString: String?,
        private val assignedTags: List<StoreTagDetails>
    ) : ShoppingListAnalytics() {
        override val identifier = "addShoppingListItem"
        /**
         * A null searchString is sent as an empty string so the key is always present; tag ids are
         * joined without spaces, so tags with ids a and b give "a,b" and no tags give "".
         */
        override val parameters: Map<String, Any>
            get() = hashMapOf(
                "name" to item.analyticsString,
                "source" to source.analyticsValue,
                "searchString" to (searchString ?: ""),
                "assignedFilterTags" to assignedTags.map { it.tagId }.joinToString(",")
            )

        /**
         * An empty companion object gives a target that companion extension functions can be
         * declared on; the other empty companions in this file serve the same role.
         */
        companion object
    }

    class ItemRemove(private val item: ShoppingListItem) : ShoppingListAnalytics() {
        override val identifier = "removeShoppingListItem"
        override val parameters: Map<String, Any>
            get() = hashMapOf(
                "name" to item.analyticsString
            )
    }

    class ItemBuy(
        private val item: ShoppingListItem,
        private val isMomentRelevant: Boolean
    ) : ShoppingListAnalytics() {
        override val identifier = "buyShoppingListItem"
        /**
         * The flag is turned into text with toNumericalString, not sent as a Boolean.
         */
        override val parameters: Map<String, Any>
            get() = hashMapOf(
                "name" to item.analyticsString,
                "relevant" to isMomentRelevant.toNumericalString()
            )

        companion object
    }

    class ItemUnbuy(private val item: ShoppingListItem) : ShoppingListAnalytics() {
        override val identifier = "unbuyShoppingListItem"
        override val parameters: Map<String, Any>
            get() = hashMapOf(
                "name" to item.analyticsString
            )
    }

    class ItemChangeCategory(
        private val item: ShoppingListItem,
        private val oldCategory: UUID?,
        private val newCategory: UUID?
    ) : ShoppingListAnalytics() {
        override val identifier = "changeCategoryShoppingListItem"
        /**
         * A missing category on either side is sent as "", so moving an item out of no category
         * reports oldCategory as an empty string; present ids go through toUppercaseString.
         */
        override val parameters: Map<String, Any>
            get() = hashMapOf(
                "name" to item.analyticsString,
                "oldCategory" to (oldCategory?.toUppercaseString() ?: ""),
                "newCategory" to (newCategory?.toUppercaseString() ?: "")
            )

        companion object
    }

    class ItemChangeQuantity(
        private val item: ShoppingListItem,
        private val oldQuantity: Double,
        private val newQuantity: Double
    ) : ShoppingListAnalytics() {
        override val identifier = "changeQuantityShoppingListItem"
        /**
         * Double.toString always keeps a decimal part, so a change from 2 to 0.5 is sent as "2.0"
         * and "0.5".
         */
        override val parameters: Map<String, Any>
            get() = hashMapOf(
                "name" to item.analyticsString,
                "oldQuantity" to oldQuantity.toString(),
                "newQuantity" to newQuantity.toString()
            )

        companion object
    }

    class ItemChangeUnit(
        private val item: ShoppingListItem,
        private val oldUnit: QuantityUnit,
        private val newUnit: QuantityUnit
    ) : ShoppingListAnalytics() {
        override val identifier = "changeUnitShoppingListItem"
        /**
         * Units are identified by their symbol, so two units sharing a symbol cannot be told apart
         * in the event.
         */
        override val parameters: Map<String, Any>
            get() = hashMapOf(
                "name" to item.analyticsString,
                "oldUnit" to oldUnit.symbol,
                "newUnit" to newUnit.symbol
            )

        companion object
    }

    class ItemChangeNote(
        private val item: ShoppingListItem,
        private val oldNote: String,
        private val newNote: String
    ) : ShoppingListAnalytics() {
        override val identifier = "changeNoteShoppingListItem"
        /**
         * Notes are non-null here and are sent verbatim, including empty notes.
         */
        override val parameters: Map<String, Any>
            get() = hashMapOf(
                "name" to item.analyticsString,
                "oldNote" to oldNote,
                "newNote" to newNote
            )

        companion object
    }

    /**
     * Values for [SelectSearchResult.parameters]
     * 1. searchText
     * 2. selectedResult: index of the selected [AnalyticsSearchResult] in the search results or "-1" if it is not among them
     * 3. everything after 2nd parameter is list of [AnalyticsSearchResult] represented as string
     */
    class SelectSearchResult(
        private val searchText: String,
        private val selectedResult: AnalyticsSearchResult?,
        private val searchResults: List<AnalyticsSearchResult>
    ) : ShoppingListAnalytics() {
        override val identifier = "selectSearchResult"
        /**
         * indexOf compares by equals, so a null selectedResult or one not in the list yields "-1".
         */
        override val parameters: Map<String, Any>
            get() = hashMapOf(
                "searchText" to searchText,
                "selectedResult" to searchResults.indexOf(selectedResult).toString()
            ).apply {
                // Each result gets its own key, result0 to resultN-1, so with two results and the
                // second selected the map holds searchText, selectedResult "1", result0 and
                // result1, two more entries than there are results.
                searchResults.forEachIndexed { index, result ->
                    this["result$index"] = result.toString()
                }
            }

        companion object
    }

    object ListAdd : ShoppingListAnalytics() {
        override val identifier = "addShoppingList"
        /**
         * Unlike the classes above, this map is created once and shared by every send of the
         * event.
         */
        override val parameters = emptyMap<String, Any>()
    }


    class ListUpdate(private val list: ShoppingList) : ShoppingListAnalytics() {
        override val identifier = "updateShoppingList"
        /**
         * Only the list name is reported, not its items.
         */
        override val parameters: Map<String, Any>
            get() = hashMapOf(
                "name" to list.name
            )
    }

    class ListChangeSorting(
        private val oldSortOrder: ShoppingListSortOrder?,
        private val newSortOrder: ShoppingListSortOrder
    ) : ShoppingListAnalytics() {

        override val identifier = "changeShoppingListSorting"

        /**
         * A null old order, for example when none was set before, is sent as "", while the new
         * order is always present.
         */
        override val parameters: Map<String, Any>
            get() = hashMapOf(
                "newSorting" to sortOrderIdentifier(newSortOrder),
                "oldSorting" to (oldSortOrder?.let { sortOrderIdentifier(it) } ?: ""),
            )

        companion object {
            /**
             * @returns String value for [sortOrder] that should be used in analytics tracking
             * */
            internal fun sortOrderIdentifier(sortOrder: ShoppingListSortOrder): String {
                // Because this when is a returned expression over the enum, adding a
                // ShoppingListSortOrder constant fails compilation until a label is added here.
                return when (sortOrder) {
                    ShoppingListSortOrder.LAST_ADDED_ON_BOTTOM -> "Last added on bottom"
                    ShoppingListSortOrder.LAST_ADDED_ON_TOP -> "Last added on top"
                    ShoppingListSortOrder.CATEGORY -> "By category"
                    ShoppingListSortOrder.ALPHABETICALLY -> "Alphabetically"
                }
            }
        }
    }

    /**
     * This object and the other data-free objects below do not override parameters, so they send
     * whatever AnalyticsEvent supplies by default.
     */
    object ListShareLink : ShoppingListAnalytics() {
        override val identifier = "shareShoppingList"
    }

    object ListShareAsText : ShoppingListAnalytics() {
        override val identifier = "shareShoppingListAsText"
    }

    /**
     * Reported with no data; only the identifier tells the new-hash and old-hash sync mismatches
     * apart.
     */
    object SyncResponseNewHashMismatch : ShoppingListAnalytics() {
        override val identifier = "syncResponseNewHashMismatch"
    }

    object SyncResponseOldHashMismatch : ShoppingListAnalytics() {
        override val identifier = "syncResponseOldHashMismatch"
    }

    class SetStoreFilter(
        private val activeStores: List<UUID>,
        private val inactiveStores: List<UUID>,
        private val activateStore: UUID?,
        private val deactivateStore: UUID?
    ) : ShoppingListAnalytics() {
        /**
         * Store ids use UUID.toString, which gives lowercase hex, unlike the uppercase ids in
         * ItemChangeCategory.
         */
        override val identifier = "set_shopping_list_store_filter"
        /**
         * The deactivated store is sent under the key inactivate_store; a null activate or
         * deactivate store becomes "".
         */
        override val parameters: Map<String, Any>
            get() = hashMapOf(
                "active_stores" to activeStores.joinToString(","),
                "inactive_stores" to inactiveStores.joinToString(","),
                "activate_store" to (activateStore?.toString() ?: ""),
                "inactivate_store" to (deactivateStore?.toString() ?: "")
            )

        companion object
    }

    class ShowHouseholdCreatedInfo(
        private val exposureTime: Long
    ) : ShoppingListAnalytics() {
        /**
         * The key says seconds, but no unit conversion happens here, so exposureTime is sent as
         * given, as a decimal string.
         */
        override val identifier = "view_sl_success_created"
        override val parameters: Map<String, Any>
            get() = hashMapOf(
                "exposure_time_sec" to exposureTime.toString()
            )

        companion object
    }

    class ShowHouseholdJoinedInfo(
        private val exposureTime: Long
    ) : ShoppingListAnalytics() {
        /**
         * Same payload as the created-household event; only the identifier differs.
         */
        override val identifier = "view_sl_success_joined"
        override val parameters: Map<String, Any>
            get() = hashMapOf(
                "exposure_time_sec" to exposureTime.toString()
            )

        companion object
    }

    /**
     * The three category-order events below carry no data and differ only by identifier.
     */
    object EditCategoryOrder : ShoppingListAnalytics() {
        override val identifier = "edit_category_order"
    }

    object ChangeCategoryOrder : ShoppingListAnalytics() {
        override val identifier = "change_category_order"
    }

    object ResetCategoryOrder : ShoppingListAnalytics() {
        override val identifier = "reset_category_order"
    }

    companion object
}
