/*
 * Keeps shopping-list settings, usage counters and per-list state in one SharedPreferences
 * instance. Fixed settings are BasicPreference objects built once per instance. Per-list values
 * (category order, selected tags, product image and tag hashes) use keys made by appending the
 * list id to a fixed prefix. Category order is stored as a "|"-joined string and falls back to the
 * global order when the per-list entry is empty. The store-country selection can be read directly
 * or observed as a Flow that re-emits when its key changes.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.preferences

import android.content.SharedPreferences
import com.briratia.hau.food.core.extensions.offsetDateTimeEpoch
import com.briratia.hau.food.core.livedata.PreferenceLiveData
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.preferences.BasicPreference
import com.briratia.hau.food.core.preferences.OffsetDateTimePreference
import com.briratia.hau.food.core.preferences.Preference
import com.briratia.hau.food.feature.tags.model.StoreCountry
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ShoppingListPreferences constructor(private val sharedPreferences: SharedPreferences) {

    private val showBought = BasicPreference(sharedPreferences, "show_bought", true)
    private val removedListCount = BasicPreference(sharedPreferences, "removed_list_count", 0)
    private val sorting = BasicPreference(sharedPreferences, "sorting", "")
    private val categoriesOrder = BasicPreference(sharedPreferences, "categories_order", "")
    private val hasUnknownInfo = BasicPreference(sharedPreferences, "unknown_info", false)
    private val isLocaleSet = BasicPreference(sharedPreferences, "locale_set", false)

    /**
     * Usage counters start at 0 and are raised one step at a time by the increase methods below,
     * each reading the current value and putting value + 1.
     */
    private val numberOfItemAdds = BasicPreference(sharedPreferences, "number_of_item_adds", 0)
    private val numberOfSearchOnlyAdds = BasicPreference(sharedPreferences, "number_of_search_adds", 0)
    private val numberOfItemPurchases = BasicPreference(sharedPreferences, "number_of_item_purchases", 0)
    private val numberOfDaysWithItemPurchases = BasicPreference(sharedPreferences, "number_of_days_item_purchase", 0)
    private val lastTimeOfPurchase = BasicPreference(sharedPreferences, "last_purchase_time", 0L)
    /**
     * Defaults to 0, so until a hash is stored, isPushRequired reports true for any nonzero hash.
     */
    private val shoppingListSettingsHash = BasicPreference(sharedPreferences, "shopping_list_settings_hash", 0)
    /**
     * Caches per-list category-order preferences by full key, so repeated lookups for one list
     * reuse one Preference object.
     */
    private val categoriesOrderPreferenceMap = mutableMapOf<String, Preference<String>>()
    /**
     * The id is appended with no separator, so id "abc" gives the key
     * "categories_order_for_shopping_listabc".
     */
    private fun categoryKeyForShoppingList(shoppinglistId: String) = "categories_order_for_shopping_list" + shoppinglistId
    /**
     * Returns the cached preference for this list, or creates one with an empty-string default and
     * caches it before returning.
     */
    private fun getCategoryOrderListPreference(shoppinglistId: String): Preference<String> {
        val key = categoryKeyForShoppingList(shoppinglistId)
        return categoriesOrderPreferenceMap[key]
            ?: BasicPreference<String>(sharedPreferences, key, "")
                .also {
                    categoriesOrderPreferenceMap[key] = it
                }
    }

    /**
     * Reads as offsetDateTimeEpoch until a value has been stored.
     */
    val lastBoughtItemsCleanUp = OffsetDateTimePreference(sharedPreferences, "last_bought_items_clean_up", offsetDateTimeEpoch)

    companion object {
        // Product hash keys are the prefix followed by the list's UUID string, one entry per list.
        private const val PRODUCT_IMAGE_HASH_KEY_PREFIX = "product_image_hash-"
        private const val PRODUCT_TAG_HASH_KEY_PREFIX = "product_tag_hash-"

        private const val SELECTED_STORE_COUNTRIES_KEY = "selected_store_countries"
        private const val tagInfoShownKey = "tag_info_shown"
    }

    fun deleteProductImageHash(shoppingListId: UUID) {
        sharedPreferences.edit().remove(getProductImageHashKey(shoppingListId)).apply()
    }

    fun deleteProductTagHash(shoppingListId: UUID) {
        sharedPreferences.edit().remove(getProductTagHashKey(shoppingListId)).apply()
    }

    /**
     * Each call wraps the cached per-list preference in a new PreferenceLiveData.
     */
    fun getCategoriesOrderObservable(shoppingListId: String): PreferenceLiveData<String> {
        return PreferenceLiveData(getCategoryOrderListPreference(shoppingListId))
    }

    /**
     * An empty per-list value means no list-specific order was stored, so the global order is
     * used; a stored "a|b" gives ["a", "b"].
     */
    fun getCategoryOrderList(shoppingListId: String) : MutableList<String> {
        val categoryOrder = getCategoryOrderListPreference(shoppingListId)
        return if (categoryOrder.get().isEmpty()){
            getCategoryOrderList()
        } else {
            categoryOrder.get().split("|").toMutableList()
        }
    }

    /**
     * The emptiness check matters because "".split("|") yields [""]; without it an unset order
     * would become a list with one blank entry.
     */
    private fun getCategoryOrderList() : MutableList<String>{
        val tempList = mutableListOf<String>()
        val categoryOrder = categoriesOrder.get()
        if (categoryOrder.isNotEmpty()) {
            categoryOrder.split("|").forEach { tempList.add(it) }
        }
        return tempList
    }

    fun setTagInfoAlreadyShown() {
        sharedPreferences.edit().putBoolean(tagInfoShownKey, true).apply()
    }

    /**
     * True until setTagInfoAlreadyShown has stored true under the same key.
     */
    fun shouldShowTagInfo(): Boolean =
            sharedPreferences.getBoolean(tagInfoShownKey, false).not()

    /**
     * The non-null default "" is what a missing key returns, which the !! relies on.
     */
    fun getProductImageHash(shoppingListId: UUID): String =
            sharedPreferences.getString(getProductImageHashKey(shoppingListId), "")!!

    fun getProductTagHash(shoppingListId: UUID): String =
            sharedPreferences.getString(getProductTagHashKey(shoppingListId), "")!!

    fun setProductImageHash(hash: String, shoppingListId: UUID) {
        Log.d("Set product image hash to $hash for $shoppingListId")
        sharedPreferences.edit().putString(getProductImageHashKey(shoppingListId), hash).apply()
    }

    fun setProductTagHash(hash: String, shoppingListId: UUID) {
        Log.d("Set product tag hash to $hash for $shoppingListId")
        sharedPreferences.edit().putString(getProductTagHashKey(shoppingListId), hash).apply()
    }

    private fun getProductImageHashKey(uuid: UUID) = "$PRODUCT_IMAGE_HASH_KEY_PREFIX$uuid"

    private fun getProductTagHashKey(uuid: UUID) = "$PRODUCT_TAG_HASH_KEY_PREFIX$uuid"


    val showBoughtPreference: Preference<Boolean>
        get() = showBought

    val showBoughtObservable: PreferenceLiveData<Boolean>
        get() = PreferenceLiveData(showBought)

    val removedListCountPreference: Preference<Int>
        get() = removedListCount

    val shoppingListsSortingPreference: Preference<String>
        get() = sorting

    val categoriesOrderPreference: Preference<String>
        get() = categoriesOrder

    val unknownInfoPreference: Preference<Boolean>
        get() = hasUnknownInfo

    val isLocaleSetPreference: Preference<Boolean>
        get() = isLocaleSet

    val numberOfItemAddsPreference: Preference<Int>
        get() = numberOfItemAdds

    fun increaseNumberOfItemAdds() {
        numberOfItemAdds.put(numberOfItemAdds.get() + 1)
    }

    fun increaseNumberOfSearchOnlyAdds() {
        numberOfSearchOnlyAdds.put(numberOfSearchOnlyAdds.get() + 1)
    }

    fun storeShoppingListSettingsHash(hash: Int) {
        shoppingListSettingsHash.put(hash)
    }

    /**
     * Compares the caller's hash with the last stored one; any difference means the settings
     * changed since storeShoppingListSettingsHash was last called.
     */
    fun isPushRequired(hash: Int) : Boolean {
        return shoppingListSettingsHash.get() != hash
    }

    fun getNumberOfSearchOnlyAdds() : Preference<Int> {
        return  numberOfSearchOnlyAdds
    }

    val numberOfItemPurchasesPreference: Preference<Int>
        get() = numberOfItemPurchases

    fun increaseNumberOfItemPurchases() {
        numberOfItemPurchases.put(numberOfItemPurchases.get() + 1)
    }

    val numberOfDaysWithPurchasesPreference: Preference<Int>
        get() = numberOfDaysWithItemPurchases

    fun increaseDaysOfItemPurchases() {
        numberOfDaysWithItemPurchases.put(numberOfDaysWithItemPurchases.get() + 1)
    }

    val lastTimeOfPurchasePreference: Preference<Long>
        get() = lastTimeOfPurchase

    /**
     * Entries are joined with "|" and split back on "|", so the round trip holds only for entries
     * without "|". An empty list stores "", which makes getCategoryOrderList fall back to the
     * global order.
     */
    fun storeCategoryOrderList(shoppingListId: String, categoryOrderList: List<String>)  {
        Log.i("storeCategoryOrderList for shopping list $shoppingListId")
        getCategoryOrderListPreference(shoppingListId).put(categoryOrderList.joinToString("|"))
    }

    /**
     * Per-list tag key with no separator, as "selected_tags" followed by the list id.
     */
    private fun selectedTagsKeyForShoppingList(shoppingListId: String) = "selected_tags" + shoppingListId

    fun getSelectedTags(listId: UUID): Set<String> {
        // The elvis turns a null result from getStringSet into an empty set.
        return sharedPreferences.getStringSet(selectedTagsKeyForShoppingList(shoppingListId = listId.toString()), setOf()) ?: setOf()
    }


    /**
     * Flips one tag's membership in the list's stored tag set. When mutuallyExclusive is true,
     * only the toggled tag survives the filter: {A,B} toggling C gives {A,B,C} and then {C}, while
     * {A,B} toggling B gives {A} and then the empty set.
     */
    fun toggleTagSelection(listId: UUID, tagId: UUID, mutuallyExclusive: Boolean) {
        val tagIdString = tagId.toString()
        val listIdString = listId.toString()
        val key = selectedTagsKeyForShoppingList(shoppingListId = listIdString)
        val currentSelectedTags = sharedPreferences.getStringSet(key, setOf()) ?: setOf()
        // minus and plus build new sets, so the set returned by getStringSet is not modified.
        val modifiedTagset = if (currentSelectedTags.contains(tagIdString)) {
            currentSelectedTags.minus(tagIdString)
        } else {
            currentSelectedTags.plus(tagIdString)
        }
        val filtered = modifiedTagset.filter { mutuallyExclusive.not() || it == tagIdString }.toSet()
            sharedPreferences.edit().putStringSet(key, filtered).apply()
    }

    /**
     * Removes the given tag ids from the stored selection; ids that were not selected are ignored.
     */
    fun removeSelectedTags(listId: UUID, tags: Set<String>) {
        val key = selectedTagsKeyForShoppingList(shoppingListId = listId.toString())
        val currentSelectedTags = sharedPreferences.getStringSet(key, setOf()) ?: setOf()
        sharedPreferences.edit().putStringSet(key, currentSelectedTags.minus(tags)).apply()
    }

    fun resetSelectedTagsForList(listId: UUID) {
        sharedPreferences.edit().putStringSet(selectedTagsKeyForShoppingList(listId.toString()), setOf()).apply()
    }

    /**
     * Maps stored codes through StoreCountry.fromCountryCode and drops codes it does not
     * recognize. If nothing remains, the device locale's country is tried. If that does not map
     * either, the result is an empty set.
     */
    val selectedStoreCountries: Set<StoreCountry>
        get() = sharedPreferences
                .getStringSet(SELECTED_STORE_COUNTRIES_KEY, emptySet())!!
                .mapNotNull(StoreCountry::fromCountryCode)
                .ifEmpty { null }
                ?.toSet()
                ?: Locale.getDefault().country
                        .let(StoreCountry::fromCountryCode)
                        ?.let { setOf(it) }
                ?: emptySet()

    /**
     * Stores each country's name, and the getters read these strings back as country codes.
     */
    fun setSelectedStoreCountries(countries: Set<StoreCountry>) {
        sharedPreferences.edit().putStringSet(SELECTED_STORE_COUNTRIES_KEY, countries.map { it.name }.toSet()).apply()
    }

    /**
     * Each stored string becomes a Locale with an empty language and that string as region. Unlike
     * selectedStoreCountries, codes are not checked. An empty selection yields the default locale
     * alone.
     */
    fun getSelectedStoreCountriesLocale(): List<Locale> {
        return sharedPreferences
                .getStringSet(SELECTED_STORE_COUNTRIES_KEY, emptySet())!!
                .map { Locale("", it) }
                .ifEmpty { null }
                ?: listOf(Locale.getDefault())
    }

    // Emits the current store countries and again whenever the stored selection changes
    private val storeTagCountryObservable: Flow<Set<StoreCountry>> = callbackFlow{
        // The listener re-reads the full selection on every change to the store-countries key and
        // ignores all other keys.
        val listener = SharedPreferences
            .OnSharedPreferenceChangeListener { _, key ->
                if (key == SELECTED_STORE_COUNTRIES_KEY) {
                    trySend(selectedStoreCountries)
                }
            }

        // The listener is registered before the initial read, so a change that happens after that
        // read still produces an emission.
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        val currentCountries =  selectedStoreCountries
        trySend(currentCountries)
        // Suspends until the collector cancels, then unregisters the listener. Because
        // callbackFlow is cold, each collection registers its own listener.
        awaitClose {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }

    /**
     * Returns the same cold flow each time, and every collector gets the current selection first.
     */
    fun observeSelectedCountries() : Flow<Set<StoreCountry>> {
        return storeTagCountryObservable
    }
}
