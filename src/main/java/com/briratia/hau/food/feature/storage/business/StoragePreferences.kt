/*
 * Stores the storage feature's settings and flags in one SharedPreferences file, read and written
 * through typed getters and setters. Most values live under fixed keys. Sort order, collapsed
 * compartments, expanded groups and last update time get one key per shopping list, made by
 * appending the list's UUID. Only the remaining add-to-shopping-list count can be observed: a
 * StateFlow mirrors the stored value and a change listener keeps it current while registered. Call
 * observeRemainingAddToShoppingListCount to start the listener and
 * stopObservingRemainingAddToShoppingListChanges to detach it.
 */
package com.briratia.hau.food.feature.storage.business

import android.content.SharedPreferences
import androidx.core.content.edit
import com.briratia.hau.food.core.extensions.offsetDateTimeEpoch
import com.briratia.hau.food.core.preferences.OffsetDateTimePreference
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageSortOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.threeten.bp.OffsetDateTime
import java.util.UUID

class StoragePreferences(private val sharedPreferences: SharedPreferences) {
    /**
     * Holds the count seen by collectors. It starts at 5, the same default the getter uses, so it
     * is never stale before the first read.
     */
    private val remainingAddToShoppingListCount = MutableStateFlow(5)
    /**
     * Guards registration so repeated observe calls add the listener only once, and so stop is a
     * no-op when nothing is registered.
     */
    private var isObservingChanges: Boolean = false

    /**
     * Edits to the count key from any writer of this SharedPreferences file are pushed into the
     * flow. Changes to other keys are ignored.
     */
    private val storageSharedPreferencesListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == KEY_REMAINING_ADD_TO_SHOPPING_LIST_COUNT) {
            remainingAddToShoppingListCount.value = getRemainingAddToShoppingListCount()
        }
    }

    /**
     * Uses the epoch as its default, so an unset value reads as the earliest possible time rather
     * than null.
     */
    val lastDailySmartSortLog = OffsetDateTimePreference(
        sharedPreferences,
        "key_last_daily_smart_sort_log",
        offsetDateTimeEpoch
    )

    /**
     * The value is re-read after registering, so an edit made while no listener was attached still
     * reaches new collectors. The same StateFlow instance is returned to every caller.
     */
    fun observeRemainingAddToShoppingListCount(): Flow<Int> {
        startObservingRemainingAddToShoppingListChanges()
        remainingAddToShoppingListCount.value = getRemainingAddToShoppingListCount()
        return remainingAddToShoppingListCount
    }

    private fun startObservingRemainingAddToShoppingListChanges() {
        if (isObservingChanges) return

        sharedPreferences.registerOnSharedPreferenceChangeListener(storageSharedPreferencesListener)
        isObservingChanges = true
    }

    /**
     * After this, the flow keeps its last value but no longer follows edits until observe is
     * called again.
     */
    fun stopObservingRemainingAddToShoppingListChanges() {
        if (isObservingChanges) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(storageSharedPreferencesListener)
            isObservingChanges = false
        }
    }

    /**
     * Preferences are written first, then the flow is set. The listener then sets the same value
     * again, which StateFlow ignores because it is equal.
     */
    fun setRemainingAddToShoppingListCount(count: Int) {
        sharedPreferences.edit { putInt(KEY_REMAINING_ADD_TO_SHOPPING_LIST_COUNT, count) }
        remainingAddToShoppingListCount.value = count
    }

    /**
     * -1 marks a missing key and maps to 5. A stored -1 therefore also reads back as 5.
     */
    fun getRemainingAddToShoppingListCount() = sharedPreferences.getInt(KEY_REMAINING_ADD_TO_SHOPPING_LIST_COUNT, -1)
        .takeUnless { it == -1 } ?: 5

    /**
     * Returns 0 when the key has never been written.
     */
    fun getForceCameraListExpanded(): Long {
        return sharedPreferences.getLong(KEY_FORCE_CAMERA_LIST_EXPANDED, 0)
    }

    fun setForceCameraListExpanded(time: Long) {
        sharedPreferences.edit { putLong(KEY_FORCE_CAMERA_LIST_EXPANDED, time) }
    }

    /**
     * The contains check makes a missing key return null. Otherwise the value would be read
     * through a wrapper whose default is the current time.
     */
    fun getLastStorageUpdate(shoppingListId: UUID): OffsetDateTime? = if (!sharedPreferences.contains(getLastStorageUpdateKey(shoppingListId))) {
        null
    } else {
        OffsetDateTimePreference(
            sharedPreferences,
            getLastStorageUpdateKey(shoppingListId),
            OffsetDateTime.now()
        ).get()
    }

    fun setLastStorageUpdate(shoppingListId: UUID, time: OffsetDateTime) {
        val key = getLastStorageUpdateKey(shoppingListId)
        // The wrapper is built only to write. The time passed as its default is irrelevant because
        // put stores the same value.
        OffsetDateTimePreference(
            sharedPreferences,
            key,
            time,
        ).put(time)
    }

    fun setStorageViewedCounter(counter: Int) {
        sharedPreferences.edit { putInt(KEY_STORAGE_VIEWED_COUNTER, counter) }
    }

    fun getStorageViewedCounter(): Int {
        return sharedPreferences.getInt(KEY_STORAGE_VIEWED_COUNTER, 0)
    }

    fun setProductWithExpirationOpened() {
        sharedPreferences.edit { putBoolean(KEY_OPENED_WITH_EXPIRATION, true) }
    }

    fun wasProductWithExpirationOpened() = sharedPreferences.getBoolean(KEY_OPENED_WITH_EXPIRATION, false)

    fun setStorageSetupType(type: StorageAnalyticsEvent.FirstTimeInStorage.StorageSetupType) {
        sharedPreferences.edit { putString(KEY_STORAGE_SETUP_TYPE, type.name) }
    }

    /**
     * When the key is absent, the stored default name is used, so the result is SetUpByOthers. The
     * trailing elvis covers a null from getString.
     */
    fun getStorageSetupType() = sharedPreferences.getString(
        KEY_STORAGE_SETUP_TYPE, StorageAnalyticsEvent.FirstTimeInStorage.StorageSetupType.SetUpByOthers.name
    )?.let {
        StorageAnalyticsEvent.FirstTimeInStorage.StorageSetupType.valueOf(
            it
        )
    } ?: StorageAnalyticsEvent.FirstTimeInStorage.StorageSetupType.SetUpByOthers

    fun setIsCameraHeaderExpanded(isExpanded: Boolean) {
        sharedPreferences.edit { putBoolean(KEY_CAMERA_LIST_EXPANDED, isExpanded) }
    }

    fun isCameraHeaderExpanded() = sharedPreferences.getBoolean(KEY_CAMERA_LIST_EXPANDED, true)

    fun setIsStorageHintCardShown(isShown: Boolean) {
        sharedPreferences.edit { putBoolean(KEY_IS_STORAGE_HINT_CARD_SHOWN, isShown) }
    }

    fun isStorageHintCardShown() = sharedPreferences.getBoolean(KEY_IS_STORAGE_HINT_CARD_SHOWN, false)

    fun setFirstTimeInStorageAnalyticsLogged() {
        sharedPreferences.edit { putBoolean(KEY_FIRST_TIME_IN_STORAGE_ANALYTICS_LOGGED, true) }
    }

    fun isFirstTimeInStorageAnalyticsLogged() = sharedPreferences.getBoolean(
        KEY_FIRST_TIME_IN_STORAGE_ANALYTICS_LOGGED,
        false
    )

    fun setStorageNotificationShown() {
        sharedPreferences.edit { putBoolean(KEY_IS_STORAGE_NOTIFICATION_SHOWN, true) }
    }

    fun isStorageNotificationShown() = sharedPreferences.getBoolean(
        KEY_IS_STORAGE_NOTIFICATION_SHOWN,
        false
    )

    /**
     * Set semantics ignore a grouping key that is already present. plus builds a new set, so the
     * one returned by getStringSet is never modified.
     */
    fun addOpenedProductDetails(groupingKey: String) {
        val newList = getOpenedProductDetails().plus(groupingKey)

        sharedPreferences.edit {
            putStringSet(
                KEY_OPENED_DETAILS,
                newList
            )
        }
    }

    fun getOpenedProductDetails(): Set<String> {
        return sharedPreferences.getStringSet(KEY_OPENED_DETAILS, emptySet()) ?: emptySet()
    }

    /**
     * Per-list keys take the form "key_sort_order-<uuid>". Each shopping list keeps its own value,
     * and two lists never share one.
     */
    private fun getLastStorageUpdateKey(shoppingListId: UUID) = "$KEY_LAST_STORAGE_UPDATE-$shoppingListId"
    private fun getSortOrderKey(shoppingListId: UUID) = "$KEY_SORT_ORDER-$shoppingListId"
    private fun getExpandedItemGroupsKey(shoppingListId: UUID) = "$KEY_EXPANDED_ITEM_GROUPS-$shoppingListId"
    private fun getCollapsedCompartmentsKey(shoppingListId: UUID) = "$KEY_COLLAPSED_COMPARTMENTS-$shoppingListId"

    fun setSortOrder(shoppingListId: UUID, sortOrder: StorageSortOrder) {
        val key = getSortOrderKey(shoppingListId)
        sharedPreferences.edit {
            putInt(
                key,
                sortOrder.code
            )
        }
    }

    fun getSortOrder(shoppingListId: UUID): StorageSortOrder {
        val key = getSortOrderKey(shoppingListId)

        // -1 is passed when nothing is stored, leaving the choice of default to
        // StorageSortOrder.fromCode.
        return StorageSortOrder.fromCode(sharedPreferences.getInt(key, -1))
    }

    /**
     * Reads back what setCollapsedCompartments writes. For example, "A, B" splits into "A" and "
     * B"; trim removes the space before valueOf. An empty stored string yields an empty list.
     */
    fun getCollapsedCompartments(shoppingListId: UUID): List<StorageCompartmentType> {
        val key = getCollapsedCompartmentsKey(shoppingListId)

        return try {
            if (!sharedPreferences.contains(key)) {
                emptyList()
            } else {
                sharedPreferences.getString(key, "").takeUnless { it.isNullOrEmpty() }
                    ?.split(",")
                    ?.map { storageCompartmentType ->
                        StorageCompartmentType.valueOf(storageCompartmentType.trim())
                    }
                    ?: emptyList()
            }
        } catch (_: ClassCastException) {
            sharedPreferences.edit {
                remove(key)
            }
            emptyList()
        }
    }

    fun setCollapsedCompartments(shoppingListId: UUID, compartments: List<StorageCompartmentType>) {
        val key = getCollapsedCompartmentsKey(shoppingListId)

        sharedPreferences.edit {
            putString(
                key,
                compartments.joinToString(separator = ",") { it.name }
            )
        }
    }

    fun getExpandedItemGroups(shoppingListId: UUID): List<String> {
        val key = getExpandedItemGroupsKey(shoppingListId)

        return try {
            if (!sharedPreferences.contains(key)) {
                emptyList()
            } else {
                // Entries are not trimmed. A group name that contains a comma would come back
                // split into several entries.
                sharedPreferences.getString(key, "").takeUnless { it.isNullOrEmpty() }?.split(",") ?: emptyList()
            }
        } catch (_: ClassCastException) {
            sharedPreferences.edit {
                remove(key)
            }
            emptyList()
        }
    }

    fun setExpandedItemGroups(shoppingListId: UUID, groups: List<String>) {
        val key = getExpandedItemGroupsKey(shoppingListId)

        sharedPreferences.edit {
            putString(
                key,
                groups.joinToString(separator = ",")
            )
        }
    }

    fun setShouldLogSmartSort(shouldLogSmartSort: Boolean) {
        sharedPreferences.edit { putBoolean(KEY_SHOULD_LOG_SMART_SORT, shouldLogSmartSort) }
    }

    fun shouldLogSmartSort(): Boolean = sharedPreferences.getBoolean(KEY_SHOULD_LOG_SMART_SORT, false)

    /**
     * These strings are the stored keys. Renaming one orphans data already saved under the old
     * name.
     */
    private companion object {
        const val KEY_REMAINING_ADD_TO_SHOPPING_LIST_COUNT = "key_remaining_add_to_shopping_list_count"
        const val KEY_FORCE_CAMERA_LIST_EXPANDED = "key_force_camera_list_expanded"
        const val KEY_STORAGE_VIEWED_COUNTER = "key_storage_viewed_counter"
        const val KEY_OPENED_WITH_EXPIRATION = "key_opened_with_expiration"
        const val KEY_STORAGE_SETUP_TYPE = "key_storage_setup_type"
        const val KEY_CAMERA_LIST_EXPANDED = "key_camera_list_expanded"
        const val KEY_IS_STORAGE_HINT_CARD_SHOWN = "key_is_storage_hint_card_shown"
        const val KEY_FIRST_TIME_IN_STORAGE_ANALYTICS_LOGGED = "key_first_time_in_storage_analytics_logged"
        const val KEY_IS_STORAGE_NOTIFICATION_SHOWN = "key_is_storage_notification_shown"
        const val KEY_OPENED_DETAILS = "key_opened_details"
        const val KEY_LAST_STORAGE_UPDATE = "key_last_storage_update"
        const val KEY_SORT_ORDER = "key_sort_order"
        const val KEY_EXPANDED_ITEM_GROUPS = "key_expanded_item_groups"
        const val KEY_COLLAPSED_COMPARTMENTS = "key_collapsed_compartments"
        const val KEY_SHOULD_LOG_SMART_SORT = "key_should_log_smart_sort"
    }
}
