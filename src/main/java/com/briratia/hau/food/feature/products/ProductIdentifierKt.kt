/*
 * Builds a ProductIdentifier from stored fields and lowercases the note id in both cases.
 */
@file:JvmName("ProductIdentifierKt")

package com.briratia.hau.food.feature.products

import com.briratia.hau.food.application.core.utils.ObfuscatedString
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase

import java.util.UUID

fun getProductIdentifier(id: UUID, name: String, noteId: String = ""): ProductIdentifier {

    // Only an id equal to emptyUUID yields Custom with the given name; any other id gives Managed,
    // which ignores the name.
    return if (id == emptyUUID) {
        ProductIdentifier.Custom(name, ObfuscatedString(noteId.toDefaultLowercase()))
    } else {
        ProductIdentifier.Managed(id, ObfuscatedString(noteId.toDefaultLowercase()))
    }
}
