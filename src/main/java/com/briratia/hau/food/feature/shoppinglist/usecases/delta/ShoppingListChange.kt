/*
 * Models each kind of shopping-list edit as a subtype of one sealed class, so a `when` over it can
 * cover every case. Each subtype passes its list's id to the base constructor. Single-item changes
 * take it from the item's listId, list-level ones from the list's id, and the rest receive it
 * directly.
 */
package com.briratia.hau.food.feature.shoppinglist.usecases.delta

import com.briratia.hau.food.application.core.utils.ObfuscatedString
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.tags.model.ProductTagType
import java.util.UUID

/**
 * Changes applied to a shopping list, each bound to the id of the list it affects.
 */
sealed class ShoppingListChange(open val shoppingListId: UUID) {
    /**
     * The list id is read from the item at construction, so it always matches item.listId.
     */
    data class AddItem(
        val item: ShoppingListItem,
        val source: ShoppingListAddItemSource
    ) : ShoppingListChange(item.listId)

    data class AddTag(
        override val shoppingListId: UUID,
        val productIdentifier: ProductIdentifier,
        val tag: ObfuscatedString,
        val tagType: ProductTagType
    ) : ShoppingListChange(shoppingListId)

    /**
     * Filters and tags default to empty lists, so a purchase can be recorded without them.
     */
    data class BuyItem(
        val item: ShoppingListItem,
        val activeFilters: List<ObfuscatedString> = emptyList(),
        val tags: List<ObfuscatedString> = emptyList()
    ) : ShoppingListChange(item.listId)

    /**
     * The list id is given separately rather than read from the items, so an empty items list
     * still names a list, and nothing here checks that each item's listId matches it.
     */
    data class AddMultipleItems(
        val items: List<ShoppingListItem>,
        val source: ShoppingListAddItemSource,
        override val shoppingListId: UUID
    ) : ShoppingListChange(shoppingListId)

    /**
     * Unlike BuyItem, tags are grouped per product identifier, and neither filters nor tags have
     * defaults.
     */
    data class BuyMultipleItems(
        val items: List<ShoppingListItem>,
        override val shoppingListId: UUID,
        val activeFilters: List<ObfuscatedString>,
        val tags: Map<ProductIdentifier, List<ObfuscatedString>>
    ) : ShoppingListChange(shoppingListId)

    data class ChangeCategory(val item: ShoppingListItem) : ShoppingListChange(item.listId)
    data class ChangeName(val list: ShoppingList) : ShoppingListChange(list.id)
    data class ChangeNote(val item: ShoppingListItem) : ShoppingListChange(item.listId)
    data class ChangeQuantityAndUnit(val item: ShoppingListItem) : ShoppingListChange(item.listId)
    data class ChangeSynonym(val item: ShoppingListItem) : ShoppingListChange(item.listId)
    data class RemoveItem(val item: ShoppingListItem) : ShoppingListChange(item.listId)

    data class RemoveTag(
        override val shoppingListId: UUID,
        val productIdentifier: ProductIdentifier,
        val tag: ObfuscatedString,
        val tagType: ProductTagType
    ) : ShoppingListChange(shoppingListId)

    data class RemoveUser(
        override val shoppingListId: UUID,
        val userId: UUID = emptyUUID
    ) : ShoppingListChange(shoppingListId)

    /**
     * The list is private, so outside code sees only shoppingListId, yet the generated equals and
     * hashCode still include the whole list.
     */
    data class SetLocale(private val list: ShoppingList) : ShoppingListChange(list.id)
    data class UnbuyItem(val item: ShoppingListItem) : ShoppingListChange(item.listId)
}
