package com.briratia.hau.food.feature.products

import com.briratia.hau.food.application.core.utils.ObfuscatedString
import com.briratia.hau.food.core.extensions.toLog
import com.briratia.hau.food.core.log.Log

import java.util.UUID
import java.util.regex.Pattern

/**
 * Identifies a product either by a custom name or by a managed product id.
 */
sealed class ProductIdentifier {

    abstract fun toUnobfuscatedString(): String

    data class Custom(
            val name: String,
            override val noteId: ObfuscatedString = ObfuscatedString("")
    ) : ProductIdentifier() {
        fun logName() = name.toLog()
        override fun toString() = "Custom(name=${logName()}, noteId=${noteId})"
        override fun toUnobfuscatedString() = "Custom(name=${name}, noteId=${noteId.value})"

    }

    data class Managed(
            val productId: UUID,
            override val noteId: ObfuscatedString = ObfuscatedString("")
    ) : ProductIdentifier() {
        override fun toUnobfuscatedString() = "Managed(name=${productId}, noteId=${noteId.value})"
    }

    abstract val noteId: ObfuscatedString
    /**
     * The when needs no else branch because the sealed class has only these two subclasses.
     */
    val stringValue: String
        get() {
            return when (this) {
                is Custom -> name
                is Managed -> productId.toString()
            }
        }
    companion object {

        fun fromString(product: String): ProductIdentifier {
            // Only the full 36-character form counts as an id, so "abc" becomes Custom("abc").
            val isUUID: Boolean = Pattern.matches("^[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}\$", product)

            return if (isUUID) {
                try {
                    val uuid = UUID.fromString(product)
                    Managed(uuid)
                } catch (ex: IllegalArgumentException) {
                    Log.e("$product is not a valid UUID")
                    Custom(product)
                }

            } else {
                Custom(product)
            }
        }
    }
}
