package com.briratia.hau.food.feature.shoppinglist.business.model

import com.briratia.hau.food.application.core.utils.ObfuscatedString
import com.briratia.hau.food.core.extensions.generateTimestamp
import com.briratia.hau.food.core.extensions.toLog
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.DeltaCleanType
import com.briratia.hau.food.feature.tags.model.ProductTagType
import java.util.Locale
import java.util.UUID

/**
 * Sealed, so a when over these deltas must list every subclass. Adding a subclass breaks such
 * exhaustive matches until they handle it.
 */
sealed class ShoppingListDelta {

    /**
     * Every delta targets exactly one list, including user and locale changes.
     */
    abstract val shoppingListId: UUID

    /**
     * Null unless a subclass overrides it. Only AddUser, RemoveUser, ChangeAddUser and
     * ChangeBoughtUser do, and only in those does it take part in equals and toString.
     */
    open val userId: UUID? = null

    /**
     * Stays 0 until assigned. Like timestamp, it is left out of the generated equals, hashCode,
     * toString and copy, so two deltas with equal payloads compare equal even with different keys.
     */
    var primaryKey: Long = 0

    /**
     * Taken from generateTimestamp() when each instance is built, so copy() gets a fresh value
     * rather than the source's. It is declared outside the data class constructors, so equals,
     * hashCode and toString ignore it.
     */
    var timestamp: Double = generateTimestamp()

    /**
     * Parent of every delta aimed at a single item, which is addressed by identifier together with
     * noteId. ChangeSynonym narrows identifier to ProductIdentifier.Managed.
     */
    sealed class ShoppingListItemDelta : ShoppingListDelta() {

        abstract val identifier: ProductIdentifier

        abstract val noteId: ObfuscatedString
    }

    /**
     * Cleans the shopping list [shoppingListId] for the given [type].
     */
    @Suppress("MemberVisibilityCanBePrivate")
    data class Clean(
        override val shoppingListId: UUID,
        val type: DeltaCleanType
    ) : ShoppingListDelta()

    /**
     * Changes the [name] of a shopping list [shoppingListId].
     *
     * [toString] only shows the [name] in its log form.
     */
    data class ChangeName(
        override val shoppingListId: UUID,
        val name: String
    ) : ShoppingListDelta() {

        fun logName(): String = name.toLog()

        /**
         * Hand-written in place of the generated toString so the raw name is never printed. Any
         * property added to ChangeName must be added here too, or it will not show in logs.
         */
        override fun toString(): String =
            "ChangeName(shoppingListId=$shoppingListId, name=${logName()})"
    }

    /**
     * Adds the product with the [identifier] and [noteId] to a shopping list [shoppingListId].
     */
    data class Add(
        override val shoppingListId: UUID,
        override val identifier: ProductIdentifier,
        override val noteId: ObfuscatedString
    ) : ShoppingListItemDelta()

    /**
     * Adds a [tag] to a product of the shopping list [shoppingListId].
     */
    data class AddTag(
        override val shoppingListId: UUID,
        override val identifier: ProductIdentifier,
        override val noteId: ObfuscatedString,
        val tag: ObfuscatedString,
        val tagType: ProductTagType
    ) : ShoppingListItemDelta()

    /**
     * Removes a [tag] from a product of the shopping list [shoppingListId].
     */
    data class RemoveTag(
        override val shoppingListId: UUID,
        override val identifier: ProductIdentifier,
        override val noteId: ObfuscatedString,
        val tag: ObfuscatedString,
        val tagType: ProductTagType
    ) : ShoppingListItemDelta()

    /**
     * Removes the product with the [identifier] and [noteId] from a shopping list [shoppingListId].
     */
    data class Remove(
        override val shoppingListId: UUID,
        override val identifier: ProductIdentifier,
        override val noteId: ObfuscatedString
    ) : ShoppingListItemDelta()

    /**
     * Changes the [note] of a shopping list item.
     */
    data class ChangeNote(
        override val shoppingListId: UUID,
        override val identifier: ProductIdentifier,
        override val noteId: ObfuscatedString,
        val note: ObfuscatedString
    ) : ShoppingListItemDelta()

    /**
     * Sets the [synonymId] of a shopping list item.
     */
    data class ChangeSynonym(
        override val shoppingListId: UUID,
        override val identifier: ProductIdentifier.Managed,
        override val noteId: ObfuscatedString,
        val synonymId: UUID?
    ) : ShoppingListItemDelta()

    /**
     * Sets the [categoryId] of a shopping list item.
     */
    data class ChangeCategory(
        override val shoppingListId: UUID,
        override val identifier: ProductIdentifier,
        override val noteId: ObfuscatedString,
        val categoryId: UUID?
    ) : ShoppingListItemDelta()

    /**
     * Changes the [quantity] to a shopping list item of a certain [unit].
     */
    data class ChangeQuantityUnit(
        override val shoppingListId: UUID,
        override val identifier: ProductIdentifier,
        override val noteId: ObfuscatedString,
        val quantity: Double,
        val unit: QuantityUnit
    ) : ShoppingListItemDelta()

    /**
     * Marks the product with the [identifier] and [noteId] as bought in a shopping list [shoppingListId].
     *
     * Also stores the optional location and the [activeFilters] and [tags].
     */
    data class Buy(
        override val shoppingListId: UUID,
        override val identifier: ProductIdentifier,
        override val noteId: ObfuscatedString,
        val lon: Double? = null,
        val lat: Double? = null,
        val activeFilters: List<ObfuscatedString> = emptyList(),
        val tags: List<ObfuscatedString> = emptyList()
    ) : ShoppingListItemDelta()

    /**
     * Marks the product with the [identifier] and [noteId] as not bought in a shopping list [shoppingListId].
     */
    data class Unbuy(
        override val shoppingListId: UUID,
        override val identifier: ProductIdentifier,
        override val noteId: ObfuscatedString
    ) : ShoppingListItemDelta()

    /**
     * Changes the ordering of a product with the [identifier] and [noteId] in a shopping list [shoppingListId] to the given [position].
     */
    data class Reorder(
        override val shoppingListId: UUID,
        override val identifier: ProductIdentifier,
        override val noteId: ObfuscatedString,
        val position: Int
    ) : ShoppingListItemDelta()

    /**
     * Sets a [locale] for the shopping list [shoppingListId].
     */
    data class SetLocale(
        override val shoppingListId: UUID,
        val locale: String = Locale.getDefault().toLanguageTag()
    ) : ShoppingListDelta()

    /**
     * Adds a [userId] to the shopping list [shoppingListId].
     */
    data class AddUser(
        override val shoppingListId: UUID,
        override val userId: UUID
    ) : ShoppingListDelta()

    /**
     * Removes a [userId] from the shopping list [shoppingListId].
     */
    data class RemoveUser(
        override val shoppingListId: UUID,
        override val userId: UUID
    ) : ShoppingListDelta()

    /**
     * Sets the added [userId] for a shopping list item.
     */
    data class ChangeAddUser(
        override val shoppingListId: UUID,
        override val identifier: ProductIdentifier,
        override val noteId: ObfuscatedString,
        override val userId: UUID?
    ) : ShoppingListItemDelta()

    /**
     * Sets the bought [userId] for a shopping list item.
     */
    data class ChangeBoughtUser(
        override val shoppingListId: UUID,
        override val identifier: ProductIdentifier,
        override val noteId: ObfuscatedString,
        override val userId: UUID?
    ) : ShoppingListItemDelta()
}
