/*
 * Copies a product's store tags from one note to another when that product's note changes. The
 * invoke method builds two identifiers that differ only in their lowercased noteId. It reads the
 * target's tags first and stops if there are any, then reads the source's tags and turns each one
 * into an AddTag change for the target. The changes go to ChangeShoppingListUseCase as one batch,
 * so this class never writes to the tag repository.
 */
package com.briratia.hau.food.feature.tags.usecase

import com.briratia.hau.food.application.core.utils.ObfuscatedString
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ShoppingListChange
import com.briratia.hau.food.feature.tags.model.ProductTagType
import com.briratia.hau.food.feature.tags.repository.ProductTagRepository
import java.util.UUID

class ChangeNoteForProductTagsUseCase(
    private val productTagRepository: ProductTagRepository,
    private val changeShoppingListUseCase: ChangeShoppingListUseCase,
    private val runtimeBehavior: RuntimeBehavior,
) {

    /**
     * Notes are lowercased before becoming the identifier's noteId, so notes differing only in letter
     * case address the same tags.
     */
    private fun ProductIdentifier.copyWithNote(note: String) = when (this) {
        is ProductIdentifier.Custom -> copy(noteId = ObfuscatedString(note.toDefaultLowercase()))
        is ProductIdentifier.Managed -> copy(noteId = ObfuscatedString(note.toDefaultLowercase()))
    }

    suspend operator fun invoke(
        locationId: UUID,
        productIdentifier: ProductIdentifier,
        fromNote: String,
        toNote: String,
    ) {
        // When the StoreTags feature is off, the call returns before any repository read or
        // shopping-list change.
        if (!runtimeBehavior.isFeatureEnabled(Feature.StoreTags)) return

        val identifierForFromNote = productIdentifier.copyWithNote(fromNote)
        val identifierForToNote = productIdentifier.copyWithNote(toNote)

        // do not copy tags if the target note already has tags
        val tagsForToNote = productTagRepository.getStoreTagsForProduct(
            locationId,
            identifierForToNote,
        )
        // If fromNote and toNote differ only in letter case, both identifiers are equal, so the
        // target already holds any tags the source has and nothing is copied.
        if (tagsForToNote.isNotEmpty()) return

        // copy all tags from fromNote to toNote
        val tagsForFromNote = productTagRepository.getStoreTagsForProduct(
            locationId,
            identifierForFromNote,
        )

        // Each source tag keeps its tagId, turned into a string, and is always added as a Store
        // tag; for example, three source tags give three AddTag changes, all for the same target
        // identifier.
        val events = tagsForFromNote.map {
            ShoppingListChange.AddTag(
                locationId,
                identifierForToNote,
                ObfuscatedString(it.tagId.toString()),
                ProductTagType.Store,
            )
        }

        Log.d("Copying ${events.size} tags from $fromNote to $toNote")

        // When the source has no tags, ChangeShoppingListUseCase is not called, so it never
        // receives an empty batch.
        if (events.isNotEmpty()) changeShoppingListUseCase(events)
    }
}
