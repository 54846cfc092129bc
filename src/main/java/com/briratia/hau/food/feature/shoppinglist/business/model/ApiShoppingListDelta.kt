/*
 * A serializable record of one shopping-list change, where only the fields that matter for its
 * type are set and the rest stay null. Custom serializers convert the UUID and QuantityUnit
 * fields. Its toString builds a short log line from the type plus a suffix that getStringForType
 * picks per type. Within that suffix, products are shown through getProductIdString and tags
 * through getTagString.
 */
package com.briratia.hau.food.feature.shoppinglist.business.model

import com.briratia.hau.food.application.core.serialization.QuantityUnitSerializer
import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import com.briratia.hau.food.core.extensions.toLog
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListDeltaType
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class ApiShoppingListDelta(
    val type: ShoppingListDeltaType,
    @Serializable(with = UUIDSerializer::class)
    val id: UUID? = null,
    val name: String? = null,
    val noteId: String? = null,
    val note: String? = null,
    val quantity: Double? = null,
    @Serializable(with = QuantityUnitSerializer::class)
    val unit: QuantityUnit? = null,
    val newIndex: Int? = null,
    val timestamp: Double? = null,
    @Serializable(with = UUIDSerializer::class)
    val userId: UUID? = null,
    @Serializable(with = UUIDSerializer::class)
    val categoryId: UUID? = null,
    private val locale: String? = null,
    @Serializable(with = UUIDSerializer::class)
    val synonymId: UUID? = null,
    val cleanType: Int? = null,
    private val appVersion: String? = null,
    private val platformType: String? = null,
    private val tag: String? = null,
    private val tagType: String? = null,
    private val lat: Double? = null,
    private val lon: Double? = null,
    private val activeFilters: List<String>? = null,
    private val tags: List<String>? = null,
) {
    /**
     * Builds the suffix that follows the type in toString, adding only the fields that type uses.
     * For example, Reorder with newIndex 3 gives ", pId=<product>, pos=3". Any type not listed
     * falls to else and gets an empty suffix.
     */
    private fun getStringForType(type: ShoppingListDeltaType) = when (type) {
            ShoppingListDeltaType.Add,
            ShoppingListDeltaType.Remove,
            ShoppingListDeltaType.Buy,
            ShoppingListDeltaType.Unbuy,
            ShoppingListDeltaType.Note -> {
                ", pId=${getProductIdString()}"
            }
            ShoppingListDeltaType.Reorder -> {
                ", pId=${getProductIdString()}, pos=$newIndex"
            }
            ShoppingListDeltaType.AddUser,
            ShoppingListDeltaType.RemoveUser -> {
                ", userId=$userId"
            }
            ShoppingListDeltaType.Quantity -> {
                ", pId=${getProductIdString()}, quantity=$quantity, unit=$unit"
            }
            ShoppingListDeltaType.ChangeCategory -> {
                ", pId=${getProductIdString()}, catId=$categoryId"
            }
            ShoppingListDeltaType.SetLocale -> {
                ", locale=$locale"
            }
            ShoppingListDeltaType.ChangeSynonym -> {
                ", pId=${getProductIdString()}, synonymId=$synonymId"
            }
            ShoppingListDeltaType.ChangeBoughtUser -> {
                ", pId=${getProductIdString()}, userId=$userId"
            }
            ShoppingListDeltaType.ChangeAddUser-> {
                ", pId=${getProductIdString()}, userId=$userId"
            }
            ShoppingListDeltaType.AddTag -> {
                ", pId=${getProductIdString()}, tag=${getTagString()}, tagType=$tagType"
            }
            ShoppingListDeltaType.RemoveTag -> {
                ", pId=${getProductIdString()}, tag=${getTagString()}, tagType=$tagType"
            }
            else -> ""
        }

    /**
     * Prefers the name passed through toLog and falls back to the raw id when name is null. If
     * both are null, the string template prints "null".
     */
    private fun getProductIdString() = name?.toLog() ?: id

    // Store tags are logged as they are, other tags only in their log form
    private fun getTagString() = if (tagType == "Store".toDefaultLowercase()) {
        // Only reached when tagType equals the result of toDefaultLowercase on "Store". A null
        // tagType takes the else branch.
        tag
    } else {
        // A null tag stays null and prints as "null".
        tag?.toLog()
    }

    /**
     * Replaces the data-class default, which would print every field, with the type and its chosen
     * suffix only.
     */
    override fun toString(): String {
        val typeString = getStringForType(type)
        // For example, SetLocale with locale "de" yields "ApiShoppingListDelta(type=SetLocale,
        // locale=de)".
        return "ApiShoppingListDelta(type=$type$typeString)"
    }
}
