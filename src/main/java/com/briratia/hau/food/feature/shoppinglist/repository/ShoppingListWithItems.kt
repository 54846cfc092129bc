/*
 * Holds one shopping list with its items, sort order, sync and hash versions, share URL,
 * categories and users, compared by value over all of them. Public properties can be read by
 * anyone but set only inside the class, and the two secondary constructors fill in defaults.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder
import com.briratia.hau.food.feature.users.repository.User
import java.util.UUID

class ShoppingListWithItems(
    val id: UUID,
    name: String,
    items: List<ShoppingListItem>,
    sortOrder: ShoppingListSortOrder,
    lastSyncVersion: String,
    hashVersion: Int,
    shareUrl: String,
    private val categories: List<ProductCategory>,
    private var users: List<User>
) {

    /**
     * Uses empty category and user lists, so the result is not equal to a list built with the same
     * other values but with non-empty categories or users.
     */
    constructor(
        id: UUID,
        name: String,
        items: List<ShoppingListItem>,
        sortOrder: ShoppingListSortOrder,
        lastSyncVersion: String,
        hashVersion: Int,
        shareUrl: String
    ) : this(
        id,
        name,
        items,
        sortOrder,
        lastSyncVersion,
        hashVersion,
        shareUrl,
        listOf(),
        listOf()
    )

    /**
     * Builds an empty list, with ShoppingList.emptyList as the sync version and 1 as the hash
     * version; each call draws a new random id, so two such lists do not compare equal.
     */
    constructor() : this(
        UUID.randomUUID(),
        "",
        listOf(),
        ShoppingListSortOrder.DEFAULT,
        ShoppingList.emptyList,
        1,
        "",
        listOf(),
        listOf()
    )

    /**
     * The private setter lets callers read this property while only code inside the class can
     * change it.
     */
    var name = name
        private set

    var items = items
        private set

    var sortOrder = sortOrder
        private set

    var lastSyncVersion = lastSyncVersion
        private set

    var hashVersion = hashVersion
        private set

    /**
     * Although private, it takes part in equals and hashCode, so lists that differ only in share
     * URL are not equal.
     */
    private var shareUrl = shareUrl

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingListWithItems) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (items != other.items) return false
        if (sortOrder != other.sortOrder) return false
        if (lastSyncVersion != other.lastSyncVersion) return false
        if (hashVersion != other.hashVersion) return false
        if (shareUrl != other.shareUrl) return false
        if (categories != other.categories) return false
        if (users != other.users) return false

        return true
    }

    /**
     * Combines the same nine fields as equals, multiplying by 31 at each step, so equal instances
     * get equal hashes; a field added to equals must also be added here.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + sortOrder.hashCode()
        result = 31 * result + lastSyncVersion.hashCode()
        result = 31 * result + hashVersion.hashCode()
        result = 31 * result + shareUrl.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + users.hashCode()
        return result
    }

    /**
     * Leaves out name, share URL and categories, and prints only the number of users.
     */
    override fun toString(): String {
        return "SLWithItems(listId=$id, items=$items, sortOrder=$sortOrder, lastSyncVersion=$lastSyncVersion, hashVersion=$hashVersion, usersCount=${users.size})"
    }
}
