/*
 * Wraps a UUID so that two profile ids are equal and hash alike whenever their UUIDs match.
 */
package com.briratia.hau.food.feature.storage.business.model

import java.util.UUID

class StorageProfileId(val id: UUID) {
    override fun equals(other: Any?): Boolean = id == (other as? StorageProfileId)?.id

    override fun hashCode(): Int = id.hashCode()

    companion object
}
