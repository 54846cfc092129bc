/*
 * Holds one shopping list's state as a data class that kotlinx.serialization encodes and that also
 * implements java.io.Serializable. Fields marked @Transient are left out of the kotlinx encoding
 * and take their defaults when decoded, while the secondary constructors fill in only the sync
 * fields.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import com.briratia.hau.food.core.extensions.hash
import com.briratia.hau.food.core.extensions.toBase64
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder
import com.briratia.hau.food.feature.users.repository.Member
import java.util.Date
import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ShoppingList(
    @Serializable(with = UUIDSerializer::class) val id: UUID,
    val hashVersion: Int = 1,
    val lastSyncVersion: String = emptyList,
    var sortOrder: ShoppingListSortOrder = ShoppingListSortOrder.DEFAULT,
    var name: String = "",
    @Transient var lastSelected: Date = Date(),
    var shareUrl: String = "",
    @Transient var markAsDelete: Boolean = false,
    var userList: List<String> = kotlin.collections.emptyList(),
    @Transient val members: List<Member> = kotlin.collections.emptyList(),
    @Transient var lastConsumptionDataUpdate: Date = Date(0),
    @Transient var shouldUpdateConsumptionData: Boolean = true,
    var hasStorageProfile: Boolean? = null,
    var hasCamera: Boolean = false,
) : java.io.Serializable {

    /**
     * Leaves sortOrder at DEFAULT and every later field at its declared default.
     */
    constructor(id: UUID, hashVersion: Int, lastSyncVersion: String) :
        this(id, hashVersion, lastSyncVersion, ShoppingListSortOrder.DEFAULT)

    // New lists start at hash version 5 with the empty-list sync version
    constructor(id: UUID = UUID.randomUUID()) : this(id, 5, emptyList)

    companion object {
        // Computed once for the companion; because this name hides the standard emptyList inside
        // the class, userList and members call kotlin.collections.emptyList() by its full name.
        val emptyList = ("\u2016" + "0" + "\u2016" + "0").hash().toBase64()
    }
}
