/*
 * Stores one change to a shopping list as a row: the type and list id are required, and the other
 * fields are optional and filled only for the types that use them. A timestamp is taken when the
 * object is built. toString prints the type, then getStringForType chooses the fields that matter
 * for that type. Names and notes go through toLog, and a product is shown by its name or, if it
 * has none, by deltaId.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

import com.briratia.hau.food.core.extensions.generateTimestamp
import com.briratia.hau.food.core.extensions.toLog
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.tags.model.ProductTagType
import java.util.UUID

/**
 * Represents a delta (a single change) of a shopping list.
 */
data class DbShoppingListDelta(
    val id: Long = 0,
    val type: ShoppingListDeltaType,
    val listId: UUID,
    val deltaId: UUID? = null,
    val noteId: String? = null,
    val name: String? = null,
    val note: String? = null,
    val quantity: Double? = null,
    val unit: QuantityUnit? = null,
    val bought: Boolean? = null,
    val position: Int? = null,
    val categoryId: UUID? = null,
    val locale: String? = null,
    val synonymId: UUID? = null,
    val boughtUserId: UUID? = null,
    val addUserId: UUID? = null,
    val tag: String? = null,
    val tagType: ProductTagType? = null,
    val lat: Double? = null,
    val lon: Double? = null,
    val activeFilters: Set<String>? = null,
    val tags: Set<String>? = null,
) {
    /**
     * This is declared in the body rather than in the primary constructor, so data-class equals,
     * hashCode and copy ignore it, and copy() gets a fresh generateTimestamp value.
     */
    var timestamp: Double = generateTimestamp()

    /**
     * Used when the change targets an id, which is a product for most types and a user for AddUser
     * and RemoveUser.
     */
    constructor(type: ShoppingListDeltaType, listId: UUID, deltaId: UUID) : this(
        id = 0,
        type = type,
        listId = listId,
        deltaId = deltaId,
    )

    constructor(type: ShoppingListDeltaType, listId: UUID, name: String) : this(
        id = 0,
        type = type,
        listId = listId,
        name = name,
    )

    /**
     * Used for types that need no data beyond the list, such as Clean.
     */
    constructor(type: ShoppingListDeltaType, listId: UUID) : this(
        id = 0,
        type = type,
        listId = listId,
    )

    override fun toString(): String {
        return "SLDelta(type=$type${getStringForType(type)})"
    }

    /**
     * The product is identified by its log-safe name, or by the delta id if there is no name.
     */
    private fun getProductIdString(): Any? {
        // If both are set, the name wins; if neither is set, the result is null and prints as
        // "null".
        return name?.toLog() ?: deltaId
    }

    /**
     * Builds the type specific part of [toString].
     */
    private fun getStringForType(type: ShoppingListDeltaType): String {
        // Clean, AddTag, RemoveTag and Unknown reach else, so Clean logs as "SLDelta(type=Clean)".
        return when (type) {
            ShoppingListDeltaType.Add,
            ShoppingListDeltaType.Remove,
            ShoppingListDeltaType.Buy,
            ShoppingListDeltaType.Unbuy,
            ShoppingListDeltaType.Note -> ", pId=${getProductIdString()}, note=${note?.toLog()}"
            ShoppingListDeltaType.Quantity -> ", pId=${getProductIdString()}, quantity=$quantity, unit=$unit"
            ShoppingListDeltaType.Reorder -> ", pId=${getProductIdString()}, bought=$bought, pos=$position"
            // For these types, deltaId holds the user id, not a product id.
            ShoppingListDeltaType.AddUser,
            ShoppingListDeltaType.RemoveUser -> ", userId=$deltaId"
            ShoppingListDeltaType.ChangeCategory -> ", pId=${getProductIdString()}, catId=$categoryId"
            // There is no product here; the name is the list's new name, shown only through toLog.
            ShoppingListDeltaType.ChangeName -> ", name=${name?.toLog()}"
            ShoppingListDeltaType.SetLocale -> ", locale=$locale"
            ShoppingListDeltaType.ChangeSynonym -> ", pId=${getProductIdString()}, synonymId=$synonymId"
            ShoppingListDeltaType.ChangeBoughtUser -> ", pId=${getProductIdString()}, boughtUserId=$boughtUserId"
            ShoppingListDeltaType.ChangeAddUser -> ", pId=${getProductIdString()}, addUserId=$addUserId"
            else -> ""
        }
    }
}
