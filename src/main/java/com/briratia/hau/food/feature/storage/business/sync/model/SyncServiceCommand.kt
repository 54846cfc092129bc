/*
 * Defines the requests the sync layer models for storage deltas: upload one delta, download deltas
 * for a shopping list, apply deltas, and the combined download-and-apply and upload-and-apply
 * forms. Each command compares, hashes and prints by its single payload. DownloadAndApplyDeltas
 * and UploadAndApplyDelta take their payload in the constructor. UploadDelta, DownloadDeltas and
 * ApplyDeltas have protected constructors and lateinit payloads with private setters, so only code
 * inside each class can assign the payload.
 */
package com.briratia.hau.food.feature.storage.business.sync.model

import com.briratia.hau.food.feature.storage.business.model.StorageDelta
import java.util.UUID

sealed class SyncServiceCommand {
    class UploadDelta
    protected constructor() : SyncServiceCommand() {
        // Reading a lateinit property before it is assigned throws
        // UninitializedPropertyAccessException. Since equals, hashCode and toString all read
        // delta, each of them throws on a command whose delta is still unset.
        lateinit var delta: StorageDelta
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UploadDelta) return false

            if (delta != other.delta) return false

            return true
        }

        override fun hashCode(): Int {
            return delta.hashCode()
        }

        override fun toString(): String {
            return "UploadDelta(delta=$delta)"
        }

    }

    class DownloadAndApplyDeltas(val shoppingListId: UUID) : SyncServiceCommand() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DownloadAndApplyDeltas) return false

            if (shoppingListId != other.shoppingListId) return false

            return true
        }

        override fun hashCode(): Int {
            return shoppingListId.hashCode()
        }

        override fun toString(): String {
            return "DownloadAndApplyDeltas(shoppingListId=$shoppingListId)"
        }
    }

    /**
     * Equality here is ordered list equality, so the same deltas in a different order make a
     * different command.
     */
    class UploadAndApplyDelta(val deltas: List<StorageDelta>) : SyncServiceCommand() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UploadAndApplyDelta) return false

            if (deltas != other.deltas) return false

            return true
        }

        override fun hashCode(): Int {
            return deltas.hashCode()
        }

        override fun toString(): String {
            return "UploadAndApplyDelta(deltas=$deltas)"
        }
    }

    class DownloadDeltas
    protected constructor() : SyncServiceCommand() {

        // The same lateinit rule applies here: equals, hashCode and toString throw until
        // shoppingListId has been assigned.
        lateinit var shoppingListId: UUID
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DownloadDeltas) return false

            if (shoppingListId != other.shoppingListId) return false

            return true
        }

        override fun hashCode(): Int {
            return shoppingListId.hashCode()
        }

        override fun toString(): String {
            return "DownloadDeltas(shoppingListId=$shoppingListId)"
        }
    }

    class ApplyDeltas
    protected constructor() : SyncServiceCommand() {
        // Equality, hashing and printing all read this list, so they throw until it is assigned.
        // Once it is set, an empty list is a valid value.
        lateinit var deltas: List<StorageDelta>
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApplyDeltas) return false

            if (deltas != other.deltas) return false

            return true
        }

        override fun hashCode(): Int {
            return deltas.hashCode()
        }

        override fun toString(): String {
            return "ApplyDeltas(deltas=$deltas)"
        }
    }

}
