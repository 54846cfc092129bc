/*
 * Names each kind of change that a DbShoppingListDelta can record.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

/**
 * No entry passes deltaName, so it is null for all of them.
 */
enum class ShoppingListDeltaType(val deltaName: String? = null) {
    Add,
    Remove,
    Buy,
    Unbuy,
    Clean,
    Note,
    Quantity,
    Reorder,
    ChangeName,
    AddUser,
    RemoveUser,
    ChangeCategory,
    SetLocale,
    ChangeSynonym,
    ChangeBoughtUser,
    ChangeAddUser,
    AddTag,
    RemoveTag,
    Unknown,
}
