package com.briratia.hau.food.feature.shoppinglist.repository

import com.briratia.hau.food.application.core.utils.ObfuscatedString
import com.briratia.hau.food.application.core.utils.toObfuscatedList
import com.briratia.hau.food.application.core.utils.toStringList
import com.briratia.hau.food.application.core.utils.toStringSet
import com.briratia.hau.food.core.Validated
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.uuidFromString
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.products.repository.extensions.toUppercaseString
import com.briratia.hau.food.feature.shoppinglist.business.extensions.trimLowercase
import com.briratia.hau.food.feature.shoppinglist.business.model.ApiShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.model.ApiShoppingListDeltaBundle
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDeltaError
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListHashData
import com.briratia.hau.food.feature.shoppinglist.business.model.toValidatedDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.DeltaCleanType
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.DbShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListDeltaType
import com.briratia.hau.food.feature.tags.model.ProductTagType

/**
 * Fills the fields every outgoing API delta shares: the type from getDeltaType, the delta's
 * timestamp and userId, and fixed app version and platform literals. Callers add the type-specific
 * fields with copy.
 */
private fun createBaseApiDelta(delta: ShoppingListDelta): ApiShoppingListDelta {
    return ApiShoppingListDelta(
        type = delta.getDeltaType(),
        timestamp = delta.timestamp,
        userId = delta.userId,
        appVersion = "01.045.01",
        platformType = "ANDROID"
    )
}

/**
 * Rebuilds a Buy delta from a stored row. Null activeFilters or tags columns become empty lists,
 * so a row written without them still converts.
 */
private fun getDeltaBuy(delta: DbShoppingListDelta): ShoppingListDelta.Buy {
    return ShoppingListDelta.Buy(
        shoppingListId = delta.listId,
        identifier = getIdentifier(delta),
        noteId = getNoteId(delta),
        lon = delta.lon,
        lat = delta.lat,
        activeFilters = delta.activeFilters?.toObfuscatedList() ?: listOf(),
        tags = delta.tags?.toObfuscatedList() ?: listOf(),
    )
}

fun ShoppingListDelta.getDeltaType(): ShoppingListDeltaType {
    return when (this) {
        is ShoppingListDelta.Clean -> ShoppingListDeltaType.Clean
        is ShoppingListDelta.ChangeName -> ShoppingListDeltaType.ChangeName
        is ShoppingListDelta.AddUser -> ShoppingListDeltaType.AddUser
        is ShoppingListDelta.RemoveUser -> ShoppingListDeltaType.RemoveUser
        is ShoppingListDelta.SetLocale -> ShoppingListDeltaType.SetLocale
        is ShoppingListDelta.Add -> ShoppingListDeltaType.Add
        is ShoppingListDelta.Buy -> ShoppingListDeltaType.Buy
        is ShoppingListDelta.ChangeNote -> ShoppingListDeltaType.Note
        is ShoppingListDelta.ChangeQuantityUnit -> ShoppingListDeltaType.Quantity
        is ShoppingListDelta.Reorder -> ShoppingListDeltaType.Reorder
        is ShoppingListDelta.Remove -> ShoppingListDeltaType.Remove
        is ShoppingListDelta.Unbuy -> ShoppingListDeltaType.Unbuy
        is ShoppingListDelta.ChangeCategory -> ShoppingListDeltaType.ChangeCategory
        is ShoppingListDelta.ChangeSynonym -> ShoppingListDeltaType.ChangeSynonym
        is ShoppingListDelta.ChangeBoughtUser -> ShoppingListDeltaType.ChangeBoughtUser
        is ShoppingListDelta.ChangeAddUser -> ShoppingListDeltaType.ChangeAddUser
        is ShoppingListDelta.AddTag -> ShoppingListDeltaType.AddTag
        is ShoppingListDelta.RemoveTag -> ShoppingListDeltaType.RemoveTag
    }
}

/**
 * Keeps only the Invalid entries and joins their error lists into one flat list. For example, two
 * invalid deltas with one and two errors give a single Invalid holding three errors. Valid entries
 * add nothing.
 */
private fun getErrors(list: List<Validated<List<ShoppingListDeltaError>, ShoppingListDelta>>): Validated.Invalid<List<ShoppingListDeltaError>, List<ShoppingListDelta>> {
    return list
        .filterIsInstance<Validated.Invalid<List<ShoppingListDeltaError>, ShoppingListDelta>>()
        .map { it.value }
        .flatten()
        .let { Validated.Invalid(it) }
}

/**
 * A non-null deltaId means a managed product and wins over the name. Without it the item is custom
 * and keyed by name, with a null name becoming an empty string; for example deltaId null and name
 * "milk" give Custom("milk").
 */
private fun getIdentifier(delta: DbShoppingListDelta): ProductIdentifier {
    val productId = delta.deltaId
    return if (productId != null) {
        ProductIdentifier.Managed(productId)
    } else {
        ProductIdentifier.Custom(delta.name ?: "")
    }
}

/**
 * Trims and lowercases the stored note id before wrapping it. productDeltaToDb already writes it
 * in that form, so a row written there reads back unchanged.
 */
private fun getNoteId(delta: DbShoppingListDelta): ObfuscatedString {
    return obfuscate(delta.noteId?.trimLowercase())
}

/**
 * Keeps every Valid entry and every Invalid entry whose errors contain no UnknownDeltaType. An
 * entry is dropped as soon as any one of its errors is UnknownDeltaType, even if it carries other
 * errors too.
 */
private fun ignoreUnknownDeltas(list: List<Validated<List<ShoppingListDeltaError>, ShoppingListDelta>>): List<Validated<List<ShoppingListDeltaError>, ShoppingListDelta>> {
    return list.filter { validated ->
        val type = (validated as? Validated.Invalid)?.value
            ?.filterIsInstance<ShoppingListDeltaError.UnknownDeltaType>()
            ?.firstOrNull()

        // Only the first UnknownDeltaType of a dropped entry is logged.
        if (type != null) {
            Log.i("Ignore unknown delta: ${type.type}")
        }

        return@filter type == null
    }
}

private fun obfuscate(s: String?): ObfuscatedString {
    return ObfuscatedString(s ?: "")
}

/**
 * Starts from the shared base fields and adds the item identity: the product id for managed
 * products or the name for custom ones, never both. The note id is sent as stored in the delta,
 * without the trimming and lowercasing the database path applies.
 */
private fun productDeltaToApi(
    identifier: ProductIdentifier,
    delta: ShoppingListDelta.ShoppingListItemDelta
): ApiShoppingListDelta {
    return when (identifier) {
        is ProductIdentifier.Managed -> {
            createBaseApiDelta(delta).copy(
                type = delta.getDeltaType(),
                id = identifier.productId,
                noteId = delta.noteId.value,
            )
        }
        is ProductIdentifier.Custom -> {
            createBaseApiDelta(delta).copy(
                type = delta.getDeltaType(),
                name = identifier.name,
                noteId = delta.noteId.value,
            )
        }
    }
}

/**
 * Builds the database row for an item delta. The managed case stores the product id in deltaId and
 * leaves name unset, and the custom case does the reverse; getIdentifier depends on this, because
 * a non-null deltaId is read back as a managed product.
 */
private fun productDeltaToDb(
    identifier: ProductIdentifier,
    delta: ShoppingListDelta.ShoppingListItemDelta
): DbShoppingListDelta {
    return when (identifier) {
        is ProductIdentifier.Managed -> {
            // The note id is trimmed and lowercased before storage, unlike the API path, so rows
            // compare consistently with the value getNoteId produces when reading.
            DbShoppingListDelta(
                type = delta.getDeltaType(),
                listId = delta.shoppingListId,
                deltaId = identifier.productId,
                noteId = delta.noteId.value.trimLowercase()
            )
        }
        is ProductIdentifier.Custom -> {
            DbShoppingListDelta(
                type = delta.getDeltaType(),
                listId = delta.shoppingListId,
                noteId = delta.noteId.value.trimLowercase(),
                name = identifier.name
            )
        }
    }
}

/**
 * Adds the tag value and the tag type name, lowercased with toDefaultLowercase, to an already
 * built item delta. Only store tags have their value rewritten.
 */
private fun tagDeltaToApi(
    delta: ApiShoppingListDelta,
    string: ObfuscatedString,
    type: ProductTagType
): ApiShoppingListDelta {
    return when (type) {
        // Store ids that are UUIDs are sent in upper case
        ProductTagType.Store -> {
            // If the value parses as a UUID it is sent in its uppercase string form; if
            // uuidFromString yields null the raw value is sent unchanged.
            val storeId = uuidFromString(string.value)?.toUppercaseString() ?: string.value
            delta.copy(
                tag = storeId,
                tagType = type.name.toDefaultLowercase(),
            )
        }

        else -> {
            delta.copy(
                tag = string.value,
                tagType = type.name.toDefaultLowercase(),
            )
        }
    }
}

/**
 * Returns null for Reorder and Clean, so callers must skip nulls rather than send them.
 * useExtendedDelta only affects Buy; every other subtype converts the same way whatever its value.
 */
fun ShoppingListDelta.toApiDelta(useExtendedDelta: Boolean): ApiShoppingListDelta? {
    return when (val delta = this) {
        is ShoppingListDelta.ChangeName -> {
            createBaseApiDelta(delta).copy(
                name = delta.name
            )
        }
        is ShoppingListDelta.SetLocale -> {
            createBaseApiDelta(delta).copy(
                locale = delta.locale
            )
        }
        is ShoppingListDelta.Add -> {
            productDeltaToApi(delta.identifier, delta)
        }
        is ShoppingListDelta.Buy -> {
            val apiDelta = productDeltaToApi(delta.identifier, delta)
            // Location, active filters and tags are only sent with the extended delta
            if (useExtendedDelta) {
                apiDelta.copy(
                    lat = delta.lat,
                    lon = delta.lon,
                    activeFilters = delta.activeFilters.toStringList(),
                    tags = delta.tags.toStringList(),
                )
            } else {
                apiDelta
            }
        }
        is ShoppingListDelta.ChangeNote -> {
            productDeltaToApi(delta.identifier, delta).copy(
                note = delta.note.value
            )
        }
        is ShoppingListDelta.ChangeQuantityUnit -> {
            productDeltaToApi(delta.identifier, delta).copy(
                quantity = delta.quantity,
                unit = delta.unit
            )
        }
        is ShoppingListDelta.Remove -> {
            productDeltaToApi(delta.identifier, delta)
        }
        is ShoppingListDelta.Unbuy -> {
            productDeltaToApi(delta.identifier, delta)
        }
        is ShoppingListDelta.RemoveUser -> {
            // The removed user's id goes in the id field, which item deltas use for the product
            // id.
            createBaseApiDelta(delta).copy(
                id = delta.userId,
            )
        }
        is ShoppingListDelta.ChangeCategory -> {
            productDeltaToApi(delta.identifier, delta).copy(
                categoryId = delta.categoryId,
            )
        }
        is ShoppingListDelta.ChangeSynonym -> {
            productDeltaToApi(delta.identifier, delta).copy(
                synonymId = delta.synonymId,
            )
        }
        is ShoppingListDelta.ChangeBoughtUser -> {
            productDeltaToApi(delta.identifier, delta).copy(
                userId = delta.userId,
            )
        }
        is ShoppingListDelta.ChangeAddUser -> {
            productDeltaToApi(delta.identifier, delta).copy(
                userId = delta.userId,
            )
        }
        is ShoppingListDelta.AddTag -> {
            // AddTag and RemoveTag produce identical API fields; only the type set by getDeltaType
            // tells them apart.
            val baseDelta = productDeltaToApi(delta.identifier, delta)
            tagDeltaToApi(baseDelta, delta.tag, delta.tagType)
        }
        is ShoppingListDelta.RemoveTag -> {
            val baseDelta = productDeltaToApi(delta.identifier, delta)
            tagDeltaToApi(baseDelta, delta.tag, delta.tagType)
        }
        is ShoppingListDelta.AddUser -> {
            createBaseApiDelta(delta).copy(id = delta.userId)
        }
        is ShoppingListDelta.Reorder -> {
            // Not sent to the API
            null
        }
        is ShoppingListDelta.Clean -> {
            // Not sent to the API
            null
        }
    }
}

/**
 * Unlike toApiDelta, every subtype is stored, including Reorder and Clean, so the result is never
 * null.
 */
fun ShoppingListDelta.toDb(): DbShoppingListDelta {
    val dbDelta = when (val delta = this) {
        is ShoppingListDelta.Clean -> {
            DbShoppingListDelta(delta.getDeltaType(), delta.shoppingListId)
        }
        is ShoppingListDelta.ChangeName -> {
            DbShoppingListDelta(delta.getDeltaType(), delta.shoppingListId, delta.name)
        }
        is ShoppingListDelta.AddUser -> {
            DbShoppingListDelta(delta.getDeltaType(), delta.shoppingListId, delta.userId)
        }
        is ShoppingListDelta.RemoveUser -> {
            DbShoppingListDelta(delta.getDeltaType(), delta.shoppingListId, delta.userId)
        }
        is ShoppingListDelta.SetLocale -> {
            DbShoppingListDelta(delta.getDeltaType(), delta.shoppingListId).copy(
                locale = delta.locale
            )
        }
        is ShoppingListDelta.Add -> {
            productDeltaToDb(delta.identifier, delta)
        }
        is ShoppingListDelta.Buy -> {
            // Unlike the API path, location, active filters and tags are always stored;
            // getDeltaBuy turns null filter and tag columns back into empty lists.
            productDeltaToDb(delta.identifier, delta).copy(
                lat = delta.lat,
                lon = delta.lon,
                activeFilters = delta.activeFilters.toStringSet(),
                tags = delta.tags.toStringSet(),
            )
        }
        is ShoppingListDelta.ChangeNote -> {
            productDeltaToDb(delta.identifier, delta).copy(
                note = delta.note.value,
            )
        }
        is ShoppingListDelta.ChangeQuantityUnit -> {
            productDeltaToDb(delta.identifier, delta).copy(
                quantity = delta.quantity,
                unit = delta.unit,
            )
        }
        is ShoppingListDelta.Reorder -> {
            productDeltaToDb(delta.identifier, delta).copy(
                position = delta.position,
            )
        }
        is ShoppingListDelta.Remove -> {
            productDeltaToDb(delta.identifier, delta)
        }
        is ShoppingListDelta.Unbuy -> {
            productDeltaToDb(delta.identifier, delta)
        }
        is ShoppingListDelta.ChangeCategory -> {
            productDeltaToDb(delta.identifier, delta).copy(
                categoryId = delta.categoryId,
            )
        }
        is ShoppingListDelta.ChangeSynonym -> {
            productDeltaToDb(delta.identifier, delta).copy(
                synonymId = delta.synonymId,
            )
        }
        is ShoppingListDelta.ChangeBoughtUser -> {
            productDeltaToDb(delta.identifier, delta).copy(
                boughtUserId = delta.userId,
            )
        }
        is ShoppingListDelta.ChangeAddUser -> {
            productDeltaToDb(delta.identifier, delta).copy(
                addUserId = delta.userId,
            )
        }
        is ShoppingListDelta.AddTag -> {
            productDeltaToDb(delta.identifier, delta).copy(
                tag = delta.tag.value,
                tagType = delta.tagType,
            )
        }
        is ShoppingListDelta.RemoveTag -> {
            productDeltaToDb(delta.identifier, delta).copy(
                tag = delta.tag.value,
                tagType = delta.tagType,
            )
        }
    }

    // Setting the timestamp after the when gives every branch the delta's timestamp without
    // repeating it in each constructor call.
    return dbDelta.apply { timestamp = this@toDb.timestamp }
}

/**
 * Each API delta is validated against the bundle id. Deltas with an unknown type are ignored; if
 * anything else is invalid the result is Invalid with the collected errors, otherwise it is Valid
 * with the converted deltas.
 */
fun ApiShoppingListDeltaBundle.toDeltas(): Validated<List<ShoppingListDeltaError>, List<ShoppingListDelta>> {
    val deltas = this.deltas.map { delta ->
        delta.toValidatedDelta(id)
    }

    // Ignore unknown deltas
    val relevantDeltas = ignoreUnknownDeltas(deltas)

    // Only the filtered list decides validity, so a bundle whose sole problems are unknown delta
    // types is still treated as valid.
    val validDeltas: Validated<List<ShoppingListDeltaError>, List<ShoppingListDelta>> = if (relevantDeltas.any { it.isInvalid }) {
        getErrors(deltas)
    } else {
        // Unknown deltas are Invalid entries, so mapNotNull drops them here while keeping the
        // valid ones in their original order.
        deltas
            .mapNotNull { (it as? Validated.Valid)?.value }
            .toMutableList()
            .also { relevantDeltas ->
                // Add missing change name delta in case of clean delta
                if (relevantDeltas.any { it is ShoppingListDelta.Clean } && relevantDeltas.none { it is ShoppingListDelta.ChangeName }) {
                    // A Clean without a ChangeName gets a ChangeName with an empty name appended
                    // at the end. For example, [Clean] becomes [Clean, ChangeName(id, "")], while
                    // [Clean, ChangeName(id, "x")] is left as it is.
                    relevantDeltas += ShoppingListDelta.ChangeName(id, name = "")
                }
            }
            .let { Validated.Valid(it) }
    }

    return validDeltas
}

/**
 * Returns null only for ShoppingListDeltaType.Unknown, so callers must filter out those rows. Null
 * columns become defaults: an empty string for name, locale, note and tag, emptyUUID for user ids,
 * 0.0 for quantity, 0 for position, QuantityUnit.EMPTY for unit and ProductTagType.Unknown for tag
 * type.
 */
fun DbShoppingListDelta.toDomain(): ShoppingListDelta? {
    val newDelta = when (type) {
        ShoppingListDeltaType.Clean -> {
            ShoppingListDelta.Clean(
                shoppingListId = listId,
                type = DeltaCleanType.Unknown
            )
        }
        ShoppingListDeltaType.ChangeName -> {
            ShoppingListDelta.ChangeName(
                shoppingListId = listId,
                name = name ?: ""
            )
        }
        // A missing deltaId yields emptyUUID instead of failing, so a row without a user id still
        // converts.
        ShoppingListDeltaType.AddUser -> {
            ShoppingListDelta.AddUser(
                shoppingListId = listId,
                userId = (deltaId ?: emptyUUID)
            )
        }
        ShoppingListDeltaType.RemoveUser -> {
            ShoppingListDelta.RemoveUser(
                shoppingListId = listId,
                userId = (deltaId ?: emptyUUID)
            )
        }
        ShoppingListDeltaType.SetLocale -> {
            ShoppingListDelta.SetLocale(
                shoppingListId = listId,
                locale = locale ?: ""
            )
        }
        ShoppingListDeltaType.Add -> {
            ShoppingListDelta.Add(
                shoppingListId = listId,
                identifier = getIdentifier(this),
                noteId = getNoteId(this)
            )
        }
        ShoppingListDeltaType.Buy -> {
            getDeltaBuy(this)
        }
        ShoppingListDeltaType.Note -> {
            ShoppingListDelta.ChangeNote(
                shoppingListId = listId,
                identifier = getIdentifier(this),
                noteId = getNoteId(this),
                note = obfuscate(note)
            )
        }
        // A null quantity reads back as 0.0 and a null unit as QuantityUnit.EMPTY.
        ShoppingListDeltaType.Quantity -> {
            ShoppingListDelta.ChangeQuantityUnit(
                shoppingListId = listId,
                identifier = getIdentifier(this),
                noteId = getNoteId(this),
                quantity = quantity ?: 0.0,
                unit = unit ?: QuantityUnit.EMPTY
            )
        }
        // A null position reads back as 0.
        ShoppingListDeltaType.Reorder -> {
            ShoppingListDelta.Reorder(
                shoppingListId = listId,
                identifier = getIdentifier(this),
                noteId = getNoteId(this),
                position = position ?: 0
            )
        }
        ShoppingListDeltaType.Remove -> {
            ShoppingListDelta.Remove(
                shoppingListId = listId,
                identifier = getIdentifier(this),
                noteId = getNoteId(this)
            )
        }
        ShoppingListDeltaType.Unbuy -> {
            ShoppingListDelta.Unbuy(
                shoppingListId = listId,
                identifier = getIdentifier(this),
                noteId = getNoteId(this)
            )
        }
        ShoppingListDeltaType.ChangeCategory -> {
            ShoppingListDelta.ChangeCategory(
                shoppingListId = listId,
                identifier = getIdentifier(this),
                noteId = getNoteId(this),
                categoryId = categoryId
            )
        }
        ShoppingListDeltaType.ChangeSynonym -> {
            // Unlike the other item types, this always builds a managed identifier from deltaId,
            // using emptyUUID when it is null, and never reads the name column.
            ShoppingListDelta.ChangeSynonym(
                shoppingListId = listId,
                identifier = ProductIdentifier.Managed(deltaId ?: emptyUUID),
                noteId = getNoteId(this),
                synonymId = synonymId
            )
        }
        ShoppingListDeltaType.ChangeBoughtUser -> {
            ShoppingListDelta.ChangeBoughtUser(
                shoppingListId = listId,
                identifier = getIdentifier(this),
                noteId = getNoteId(this),
                userId = boughtUserId ?: emptyUUID
            )
        }
        ShoppingListDeltaType.ChangeAddUser -> {
            ShoppingListDelta.ChangeAddUser(
                shoppingListId = listId,
                identifier = getIdentifier(this),
                noteId = getNoteId(this),
                userId = addUserId ?: emptyUUID
            )
        }
        // Rows of unknown type produce null, and the primary key and timestamp assignment below is
        // skipped for them.
        ShoppingListDeltaType.Unknown -> {
            null
        }
        ShoppingListDeltaType.AddTag -> {
            ShoppingListDelta.AddTag(
                shoppingListId = listId,
                identifier = getIdentifier(this),
                noteId = getNoteId(this),
                tag = obfuscate(tag),
                tagType = tagType ?: ProductTagType.Unknown
            )
        }
        ShoppingListDeltaType.RemoveTag -> {
            ShoppingListDelta.RemoveTag(
                shoppingListId = listId,
                identifier = getIdentifier(this),
                noteId = getNoteId(this),
                tag = obfuscate(tag),
                tagType = tagType ?: ProductTagType.Unknown
            )
        }
    }

    // The row's primary key and timestamp are set after construction, so the domain delta can be
    // traced back to its stored row.
    return newDelta?.apply {
        primaryKey = this@toDomain.id
        timestamp = this@toDomain.timestamp
    }
}

/**
 * Copies the bundle's list id and its old and new hashes and hash versions as they are, without
 * checking them.
 */
fun ApiShoppingListDeltaBundle.toHashData(): ShoppingListHashData {
    return ShoppingListHashData(
        shoppingListId = id,
        oldHash = oldHash,
        newHash = newHash,
        oldHashVersion = oldHashVersion,
        newHashVersion = newHashVersion,
    )
}
