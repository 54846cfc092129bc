/*
 * Lists the sources an item can be added from, each paired with its analytics string; Migration
 * reports "conversion" rather than its own name.
 */
package com.briratia.hau.food.feature.shoppinglist.business.add

enum class ShoppingListAddItemSource(val analyticsValue: String) {
    SearchList("searchList"),
    SearchKeyboard("searchKeyboard"),
    Recommendation("recommendation"),
    StorageList("storageList"),
    Migration("conversion"),
    Testing("testing"),
    NoteChange("noteChange"),
    SeasonalProduct("seasonalProduct"),
    EasyToStoreProduct("easyToStoreProduct"),
}
