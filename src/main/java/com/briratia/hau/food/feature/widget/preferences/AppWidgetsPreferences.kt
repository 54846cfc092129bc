/*
 * Stores per-widget shopping list settings in SharedPreferences as two string sets: one of
 * "widgetId|listId|flag" entries and one of "widgetId|isSmall" entries. Each public read reparses
 * the stored set into a map keyed by widget id. Each write loads that map, changes one entry, then
 * saves the whole set back with apply. No map is kept between calls, so every call parses the
 * currently stored state.
 */
package com.briratia.hau.food.feature.widget.preferences

import android.content.SharedPreferences
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.widget.business.ShoppingListSelection
import java.util.UUID

class AppWidgetsPreferences(private val sharedPreferences: SharedPreferences) {

    /**
     * When lastSelectedList is true, the widget follows the last viewed list, but shoppingListId
     * is still stored and is still matched by getWidgetIdsForShoppingListId.
     */
    private data class ShoppingListConfig(val shoppingListId: UUID, val lastSelectedList: Boolean)

    /**
     * For example, widget 7 with flag false becomes "7|", then the id, then "|false". A UUID
     * string holds only hex digits and hyphens, so splitting on "|" gives exactly three parts.
     */
    private fun createPreferenceEntry(appWidgetId: Int, config: ShoppingListConfig) = "$appWidgetId|${config.shoppingListId}|${config.lastSelectedList}"

    private fun getShoppingListWidgetPreferences() = (sharedPreferences.getStringSet(KEY_SHOPPING_LIST_WIDGET_PREFS, setOf())?.let {
        it.associate { entry ->
            val parts = entry.split("|")
            // associate keeps the last entry when a widget id repeats. toBoolean gives true only
            // for "true", ignoring case.
            parts.first().toInt() to ShoppingListConfig(UUID.fromString(parts[1]), parts[2].toBoolean())
        }
    } ?: mapOf<Int, ShoppingListConfig>()).also {
        Log.d( "Get widget prefs: $it")
    }

    private fun getWidgetSizePreferences() = sharedPreferences.getStringSet(KEY_SHOPPING_LIST_WIDGET_SIZE_PREFS, setOf())?.let {
        it.associate { entry ->
            val parts = entry.split("|")
            parts.first().toInt() to parts[1].toBoolean()
        }
    } ?: mapOf()

    private fun putWidgetSizePreferences(prefMap: Map<Int, Boolean>) {
        // Replaces the stored set as a whole with one entry per map key.
        sharedPreferences.edit().putStringSet(KEY_SHOPPING_LIST_WIDGET_SIZE_PREFS, prefMap.map { "${it.key}|${it.value}" }.toSet()).apply()
    }

    private fun saveShoppingListWidgetPreferences(idMap: Map<Int, ShoppingListConfig>) {
        val prefStrings = idMap.map { createPreferenceEntry(it.key, it.value) }.toSet()
        Log.d( "Save widget prefs: $prefStrings")
        sharedPreferences.edit().putStringSet(KEY_SHOPPING_LIST_WIDGET_PREFS, prefStrings).apply()
    }

    fun getShoppingListIdForWidgetId(appWidgetId: Int): UUID? {
        val config = getShoppingListWidgetPreferences()[appWidgetId]
        Log.d( "getShoppingListIdForWidgetId($appWidgetId) --> $config")
        return config?.shoppingListId
    }

    fun getShoppingListSelectionForWidgetId(appWidgetId: Int): ShoppingListSelection? {
        val config = getShoppingListWidgetPreferences()[appWidgetId]
        Log.d("getShoppingListSelectionForWidgetId($appWidgetId) --> $config")
        return config?.let {
            // A true flag yields LastViewed and ignores the stored id. A false flag yields
            // SpecificList with that id. A widget with no entry gives null.
            if (it.lastSelectedList) {
                ShoppingListSelection.LastViewed
            } else {
                ShoppingListSelection.SpecificList(it.shoppingListId)
            }
        }
    }

    // Shopping list ids of non last-selected-lists only
    fun getWidgetIdShoppingListIdMapOfSpecificLists() = getShoppingListWidgetPreferences().filterValues { !it.lastSelectedList }.mapValues { it.value.shoppingListId }.also {
        Log.d("getWidgetIdShoppingListIdMapOfSpecificList() --> $it")
    }

    // Returns all widgets displaying a specified list, regardless of the last selected list option
    fun getWidgetIdsForShoppingListId(shoppingListId: UUID) = getShoppingListWidgetPreferences().filterValues { it.shoppingListId == shoppingListId }.keys.toList().also {
        Log.d("getWidgetIdsForShoppingListId($shoppingListId) --> $it")
    }

    // Returns widgets displaying a specified list, without last selected list option
    fun getWidgetIdsForSpecificShoppingListId(shoppingListId: UUID) =
        getShoppingListWidgetPreferences().filterValues { it.shoppingListId == shoppingListId && !it.lastSelectedList }.keys.toList().also {
            Log.d("getWidgetIdsForSpecificShoppingListId($shoppingListId) --> $it")
        }

    // Returns widgets using the last selected list option
    fun getWidgetIdsWithLastSelectedList() = getShoppingListWidgetPreferences().filterValues { it.lastSelectedList }.keys.toList().also {
        Log.d("getWidgetIdsWithLastSelectedList() --> $it")
    }


    /**
     * Widgets without a size entry count as not small.
     */
    fun isSmallWidget(appWidgetId: Int) = getWidgetSizePreferences()[appWidgetId] ?: false

    fun removeAllShoppingListWidgets() {
        Log.d("removeAllShoppingListWidgets()")
        saveShoppingListWidgetPreferences(mapOf())
        putWidgetSizePreferences(mapOf())
    }

    fun removeShoppingListWidget(appWidgetId: Int) {
        Log.d("removeShoppingListWidget($appWidgetId)")
        // List config and size live under separate keys, so both must be updated. Removing an
        // absent id just rewrites the unchanged sets.
        getShoppingListWidgetPreferences().toMutableMap().let {
            it.remove(appWidgetId)
            saveShoppingListWidgetPreferences(it)
        }

        getWidgetSizePreferences().minus(appWidgetId).let {
            putWidgetSizePreferences(it)
        }
    }

    fun setShoppingListIdForWidget(appWidgetId: Int, shoppingListId: UUID, lastSelectedList: Boolean) {
        Log.d("setShoppingListIdForWidget")
        getShoppingListWidgetPreferences().toMutableMap().let {
            // Overwrites any existing config for this widget and leaves its size entry untouched.
            it[appWidgetId] = ShoppingListConfig(shoppingListId, lastSelectedList)
            saveShoppingListWidgetPreferences(it)
        }
    }

    fun setWidgetSize(appWidgetId: Int, isSmallWidget: Boolean) {
        // plus replaces an earlier size for the same widget, so each widget keeps a single size
        // entry.
        getWidgetSizePreferences().plus(appWidgetId to isSmallWidget).also {
            putWidgetSizePreferences(it)
        }
    }

    companion object {
        private const val KEY_SHOPPING_LIST_WIDGET_PREFS = "key_shopping_list_widgets"
        private const val KEY_SHOPPING_LIST_WIDGET_SIZE_PREFS = "key_shopping_list_widget_sizes"
    }
}
