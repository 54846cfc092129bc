/*
 * Lists the compartment types, each tied to a fixed id string, and serializes them through
 * StorageCompartmentTypeSerializer; fromId maps an id back to its entry.
 */
package com.briratia.hau.food.feature.storage.business.model

import kotlinx.serialization.Serializable

/**
 * Represents a valid type for a storage compartment.
 */
@Serializable(with = StorageCompartmentTypeSerializer::class)
enum class StorageCompartmentType(val id: StorageCompartmentTypeId) {
    Fridge(id = "3708cdd0-66d5-45da-a673-a27282bb4af4"),
    ZeroDegree(id = "502aa109-793a-4fe4-96dd-17103e309ba2"),
    Freezer(id = "6411e9d2-26c8-4675-b6c3-ec4a31106682"),
    Pantry(id = "7091ae9f-1290-4fe5-81f3-b9e7f9ff17a9"),
    SupplyCloset(id = "b14c4280-3df6-11eb-b378-0242ac130002"),
    Default(id = "d3bd51f2-d6e4-11ea-87d0-0242ac130003")
    ;

    /**
     * Ids are compared by exact string equality, so an unknown or differently cased id gives null.
     */
    companion object {
        /**
         * Maps a given [id] to a [StorageCompartmentType]
         */
        fun fromId(id: StorageCompartmentTypeId): StorageCompartmentType? = entries.associateBy { it.id }[id]
    }
}
