/*
 * Wraps a UUID as an image id whose equality, hash and string form all come from that UUID, so two
 * instances wrapping equal UUIDs act as the same map key.
 */
package com.briratia.hau.food.feature.productimages.business.model

import java.util.UUID

class ProductImageId(private val id: UUID) {

    val uuidValue
        get() = id

    val stringValue: String
        get() = id.toString()

    override fun equals(other: Any?): Boolean {
        return id == (other as? ProductImageId)?.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return stringValue
    }

    companion object
}
