/*
 * Turns user edits of a shopping list into sync deltas, submits them as one batch to
 * ShoppingListSyncService and then updates the undo stack from the result. Each ShoppingListChange
 * is mapped by toDelta to an ordered list of deltas, mostly through the getDeltas overloads; a
 * note change re-enters toDelta for the changes it builds. The deltas are flattened in input order
 * and sent in one submitUserDeltas call, which is awaited. Only after a fully successful
 * ApplyResults does enqueueUndoActions look at the change-to-deltas map, and it either records an
 * undo action or drops the latest one.
 */
package com.briratia.hau.food.feature.shoppinglist.usecases.delta

import com.briratia.hau.food.application.core.utils.ObfuscatedString
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.getProductIdentifier
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.shoppinglist.business.extensions.isManaged
import com.briratia.hau.food.feature.shoppinglist.business.extensions.trimLowercase
import com.briratia.hau.food.feature.shoppinglist.business.location.LocationApi
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResults
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceResult
import com.briratia.hau.food.feature.shoppinglist.business.undo.ShoppingListDeltaUndoManager
import com.briratia.hau.food.feature.shoppinglist.business.undo.ShoppingListUndoAction
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListSyncService
import com.briratia.hau.food.feature.synonym.repository.SynonymRepository
import java.util.UUID

/**
 * Holds no mutable state of its own; every call reads the current user id and location from the
 * injected repositories at the moment deltas are built.
 */
class ChangeShoppingListUseCase(
    private val shoppingListSyncService: ShoppingListSyncService,
    private val productRepository: ProductRepository,
    private val synonymRepository: SynonymRepository,
    private val loginRepository: LoginRepository,
    private val undoManager: ShoppingListDeltaUndoManager,
    private val locationApi: LocationApi,
    private val analytics: Analytics
) {

    /**
     * Single-change entry point; same path as the list overload with a one-element list.
     */
    suspend operator fun invoke(change: ShoppingListChange) {
        performChanges(listOf(change))
    }

    /**
     * Batch entry point: all deltas from all changes go to the sync service in one submission and
     * produce at most one undo action.
     */
    suspend operator fun invoke(changes: List<ShoppingListChange>) {
        performChanges(changes)
    }

    /**
     * Suspends until the sync service has applied the whole batch, so callers resume only after
     * the undo stack is updated.
     */
    private suspend fun performChanges(changes: List<ShoppingListChange>) {
        Log.i("Handle ${changes.size} shopping list changes.")
        // associateWith keys the map by change, so changes that compare equal collapse into one
        // entry and their deltas are submitted once; insertion order is kept, which both the
        // flattening and firstOrNull in enqueueUndoActions rely on.
        val deltaMap = changes.associateWith { change -> toDelta(change) }
        val deltas = deltaMap.values.flatten()
        // The undo step runs only after await returns, so it sees the real apply result for this
        // batch.
        shoppingListSyncService.submitUserDeltas(deltas).await()
            .also { result -> enqueueUndoActions(deltaMap, result) }
    }

    /**
     * The when is exhaustive over the change types, so adding a new ShoppingListChange subtype
     * fails to compile here until it gets a mapping.
     */
    private suspend fun toDelta(change: ShoppingListChange): List<ShoppingListDelta> = when (change) {
        is ShoppingListChange.AddItem -> getDeltas(change)
        is ShoppingListChange.AddMultipleItems -> getDeltas(change)
        is ShoppingListChange.ChangeCategory -> getDeltas(change)
        is ShoppingListChange.ChangeName -> listOf(ShoppingListDelta.ChangeName(change.list.id, change.list.name))
        is ShoppingListChange.ChangeNote -> getDeltas(change)
        is ShoppingListChange.ChangeQuantityAndUnit -> listOf(
            ShoppingListDelta.ChangeQuantityUnit(
                shoppingListId = change.shoppingListId,
                identifier = getProductIdentifier(change.item.productId, change.item.internalDatabaseName),
                noteId = ObfuscatedString(change.item.noteId),
                quantity = change.item.quantity,
                unit = change.item.quantityUnit
            )
        )
        is ShoppingListChange.ChangeSynonym -> getDeltas(change)
        is ShoppingListChange.RemoveItem -> listOf(
            ShoppingListDelta.Remove(
                shoppingListId = change.shoppingListId,
                identifier = getProductIdentifier(change.item.productId, change.item.internalDatabaseName),
                noteId = ObfuscatedString(change.item.noteId)
            )
        )
        is ShoppingListChange.RemoveUser -> listOf(
            ShoppingListDelta.RemoveUser(
                change.shoppingListId,
                change.userId
            )
        )
        is ShoppingListChange.SetLocale -> listOf(ShoppingListDelta.SetLocale(change.shoppingListId))
        is ShoppingListChange.BuyItem -> getDeltas(change)
        is ShoppingListChange.UnbuyItem -> getDeltas(change)
        is ShoppingListChange.BuyMultipleItems -> getDeltas(change)
        is ShoppingListChange.AddTag -> listOf(
            ShoppingListDelta.AddTag(
                shoppingListId = change.shoppingListId,
                identifier = change.productIdentifier,
                noteId = change.productIdentifier.noteId,
                tag = change.tag,
                tagType = change.tagType
            )
        )
        is ShoppingListChange.RemoveTag -> listOf(
            ShoppingListDelta.RemoveTag(
                shoppingListId = change.shoppingListId,
                identifier = change.productIdentifier,
                noteId = change.productIdentifier.noteId,
                tag = change.tag,
                tagType = change.tagType
            )
        )
    }

    /**
     * One add becomes Add, an optional ChangeCategory and ChangeAddUser, in that order.
     */
    private suspend fun getDeltas(item: ShoppingListChange.AddItem) =
        createAddItemDeltaList(item.item, item.shoppingListId)

    /**
     * Deltas are appended item by item, so each item's Add precedes its own category and user
     * deltas.
     */
    private suspend fun getDeltas(items: ShoppingListChange.AddMultipleItems): MutableList<ShoppingListDelta> {
        val list = mutableListOf<ShoppingListDelta>()
        items.items.forEach { item -> list.addAll(createAddItemDeltaList(item, items.shoppingListId)) }
        return list
    }

    /**
     * Unbuy is followed by ChangeAddUser, so the unbought item is credited to the current user as
     * if newly added.
     */
    private fun getDeltas(item: ShoppingListChange.UnbuyItem) = listOf(
        // TODO what to do with tags?
        ShoppingListDelta.Unbuy(
            item.shoppingListId,
            getProductIdentifier(item.item.productId, item.item.internalDatabaseName),
            ObfuscatedString(item.item.noteId)
        ),
        ShoppingListDelta.ChangeAddUser(
            item.shoppingListId, getProductIdentifier(item.item.productId, item.item.internalDatabaseName),
            ObfuscatedString(item.item.noteId),
            loginRepository.userId
        )
    )

    /**
     * ChangeBoughtUser is placed before Buy; lon and lat are null when the location API has no
     * location.
     */
    private fun getDeltas(item: ShoppingListChange.BuyItem) = listOf(
        ShoppingListDelta.ChangeBoughtUser(
            item.shoppingListId, getProductIdentifier(item.item.productId, item.item.internalDatabaseName),
            ObfuscatedString(item.item.noteId),
            loginRepository.userId
        ),
        ShoppingListDelta.Buy(
            shoppingListId = item.shoppingListId,
            identifier = getProductIdentifier(item.item.productId, item.item.internalDatabaseName),
            noteId = ObfuscatedString(item.item.noteId),
            lon = locationApi.location?.lon,
            lat = locationApi.location?.lat,
            activeFilters = item.activeFilters,
            tags = item.tags
        )
    )

    /**
     * A null synonymId skips the lookup and still yields a delta carrying null; only a non-null id
     * that the repository cannot resolve is logged and produces no delta at all.
     */
    private suspend fun getDeltas(synonym: ShoppingListChange.ChangeSynonym): List<ShoppingListDelta> {
        val synonymId = synonym.item.synonymId
        if (synonymId != null) {
            val currentSynonym = synonymRepository.getSynonymById(synonymId)
            if (currentSynonym == null) {
                Log.e("Invalid synonym ID $synonymId for ${synonym.item.productId}")
                return emptyList()
            }
        }

        // The identifier is always Managed(productId), without the internalDatabaseName fallback
        // the other mappings pass to getProductIdentifier.
        return listOf(
            ShoppingListDelta.ChangeSynonym(
                synonym.shoppingListId,
                ProductIdentifier.Managed(synonym.item.productId),
                ObfuscatedString(synonym.item.noteId),
                synonymId
            )
        )
    }

    /**
     * The sent category is emptyUUID when the product id is not emptyUUID and categoryId is null;
     * otherwise categoryId is sent as is, which can still be null when the product id is
     * emptyUUID.
     */
    private fun getDeltas(category: ShoppingListChange.ChangeCategory) = listOf(
        ShoppingListDelta.ChangeCategory(
            category.shoppingListId,
            getProductIdentifier(category.item.productId, category.item.internalDatabaseName),
            ObfuscatedString(category.item.noteId),
            if (category.item.productId != emptyUUID && category.item.categoryId == null) {
                emptyUUID
            } else {
                category.item.categoryId
            }
        )
    )

    /**
     * Items are identified by product plus noteId, so a note whose normalized form differs from
     * the current noteId cannot be edited in place and is rebuilt as a new item.
     */
    private suspend fun getDeltas(note: ShoppingListChange.ChangeNote): List<ShoppingListDelta> {
        // Shortcut - if the new note is equal to the old one, we only have to change ONE value...
        if (note.item.noteId == note.item.note.trimLowercase()) {
            // Also reached from the recursive ChangeNote(item) below: that item's noteId was set
            // to note.trimLowercase(), so the check matches and the recursion ends here.
            return listOf(
                ShoppingListDelta.ChangeNote(
                    note.shoppingListId,
                    getProductIdentifier(note.item.productId, note.item.internalDatabaseName),
                    ObfuscatedString(note.item.noteId),
                    ObfuscatedString(note.item.note)
                )
            )
        }

        val productId = getProductIdentifier(note.item.productId, note.item.internalDatabaseName)

        // Order matters: the old product/note item is removed before the new one is added and
        // filled with the copied values.
        val changes: MutableList<ShoppingListChange> = mutableListOf(
            ShoppingListChange.RemoveItem(note.item),
        )

        // Create a separate item for the new note and add all the existing data to that
        // item.
        // This ensures, we get always unique items for each product/note combination
        val item = note.item.copy(noteId = note.item.note.trimLowercase())
        // Goes through createAddItemDeltaList, which sets the new noteId from the note via
        // toDefaultLowercase().trim(), not trimLowercase.
        changes += ShoppingListChange.AddItem(item, ShoppingListAddItemSource.NoteChange)
        changes += ShoppingListChange.ChangeNote(item)
        // Quantity is only carried over when positive; a quantity of 0.0 leaves the new item at
        // whatever default the add produces.
        if (item.quantity > 0.0) {
            changes += ShoppingListChange.ChangeQuantityAndUnit(item)
        }
        // A synonym is copied only for managed items that have one; ChangeSynonym then checks that
        // it still resolves in the repository.
        if (item.isManaged && item.synonymId != null)
            changes += ShoppingListChange.ChangeSynonym(item)

        // The category is looked up under the old noteId, since the new item has no stored
        // category yet; null or emptyUUID means none is copied.
        val category = productRepository.getProductCategory(note.shoppingListId, productId, note.item.noteId)
        if (category != null && category != emptyUUID) {
            changes += ShoppingListChange.ChangeCategory(item)
        }

        // Each collected change is mapped recursively through toDelta, giving Remove, the add
        // deltas, ChangeNote, then the optional quantity, synonym and category deltas.
        return changes.flatMap { change -> toDelta(change) }
    }

    /**
     * Returns a mutable list so the multi-item add can append its entries directly.
     */
    private suspend fun createAddItemDeltaList(
        item: ShoppingListItem,
        shoppingListId: UUID
    ): MutableList<ShoppingListDelta> {
        val itemDeltas = mutableListOf<ShoppingListDelta>()

        // The same normalized note is used as noteId on every delta for this item, so they all
        // address the same entry.
        val itemNoteNormalized = item.note.toDefaultLowercase().trim()
        val obfuscatedNote = ObfuscatedString(itemNoteNormalized)

        val productIdentifier = getProductIdentifier(item.productId, item.internalDatabaseName)
        // Add uses the item's own listId, while the category and user deltas use the
        // shoppingListId argument.
        itemDeltas.add(
            ShoppingListDelta.Add(
                shoppingListId = item.listId,
                identifier = productIdentifier,
                noteId = obfuscatedNote
            )
        )

        // The category lookup passes the raw item.note; no ChangeCategory delta is added when the
        // repository returns null or emptyUUID.
        productRepository.getProductCategory(shoppingListId, productIdentifier, item.note)
            ?.let { category ->
                if (category != emptyUUID) {
                    itemDeltas.add(
                        ShoppingListDelta.ChangeCategory(
                            shoppingListId = shoppingListId,
                            identifier = productIdentifier,
                            noteId = obfuscatedNote,
                            categoryId = category

                        )
                    )
                }
            }

        // Added last, after any category, and credits the item to the currently logged-in user.
        itemDeltas.add(
            ShoppingListDelta.ChangeAddUser(
                shoppingListId = shoppingListId,
                identifier = getProductIdentifier(item.productId, item.internalDatabaseName),
                noteId = obfuscatedNote,
                userId = loginRepository.userId
            )
        )

        return itemDeltas
    }

    /**
     * all returns true for an empty results list, so an empty batch counts as successful.
     */
    private fun getAllSuccessful(results: ApplyResults) = results.results.all { it is ApplyResult.Success }

    /**
     * Receives the map built in performChanges, keyed by the original changes, so undo actions can
     * keep both the change and the exact deltas that were sent.
     */
    private fun enqueueUndoActions(
        changes: Map<ShoppingListChange, List<ShoppingListDelta>>,
        result: SyncServiceResult
    ) {
        // Any other SyncServiceResult, or any single failed apply, leaves the undo stack
        // untouched.
        if (result !is ApplyResults) return
        if (!getAllSuccessful(result)) return

        // firstOrNull takes the first mapped element, not the first non-null one, so only the
        // first change in the batch decides; for example, a batch of [ChangeNote, BuyItem] yields
        // null and records no buy undo.
        val undoAction = changes.map { (change, deltas) ->
            when (change) {
                is ShoppingListChange.AddItem -> ShoppingListUndoAction.UndoAdd(change = change, deltas = deltas)
                is ShoppingListChange.AddMultipleItems -> ShoppingListUndoAction.UndoMultipleAdd(
                    change = change,
                    deltas = deltas
                )
                is ShoppingListChange.ChangeCategory -> null
                is ShoppingListChange.ChangeName -> null
                is ShoppingListChange.ChangeNote -> null
                is ShoppingListChange.ChangeQuantityAndUnit -> null
                is ShoppingListChange.ChangeSynonym -> null
                is ShoppingListChange.RemoveItem -> null
                is ShoppingListChange.RemoveUser -> null
                is ShoppingListChange.SetLocale -> null
                is ShoppingListChange.BuyItem -> ShoppingListUndoAction.UndoBuy(change = change, deltas = deltas)
                is ShoppingListChange.UnbuyItem -> null
                is ShoppingListChange.BuyMultipleItems -> ShoppingListUndoAction.UndoMultipleBuy(
                    change = change,
                    deltas = deltas
                )
                is ShoppingListChange.AddTag -> null
                is ShoppingListChange.RemoveTag -> null
            }
        }.firstOrNull()

        // A non-undoable change, or an empty batch, discards the most recent undo action instead
        // of leaving it on top of the newer edit.
        if (undoAction == null) {
            undoManager.removeLatestAction()
            return
        }

        // Only add, multiple add, buy and multiple buy changes reach this line.
        undoManager.addAction(undoAction)
    }

    /**
     * Unlike the single BuyItem mapping, each item gets only a Buy delta and no ChangeBoughtUser
     * delta.
     */
    private fun getDeltas(items: ShoppingListChange.BuyMultipleItems): List<ShoppingListDelta> {
        val list = mutableListOf<ShoppingListDelta>()
        // Location is read again for each item; tags are taken from the batch's map keyed by
        // productIdentifier, with an empty list when the item has no entry.
        items.items.forEach { item ->
            list.addAll(
                listOf(
                    ShoppingListDelta.Buy(
                        shoppingListId = items.shoppingListId,
                        identifier = getProductIdentifier(item.productId, item.internalDatabaseName),
                        noteId = ObfuscatedString(item.noteId),
                        lon = locationApi.location?.lon,
                        lat = locationApi.location?.lat,
                        activeFilters = items.activeFilters,
                        tags = items.tags.getOrElse(item.productIdentifier, { listOf() })
                    )
                )
            )
        }
        return list
    }
}
