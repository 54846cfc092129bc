/*
 * Turns a raw ApiShoppingListDelta into a typed ShoppingListDelta for a given shopping list, or
 * into a list of ShoppingListDeltaError. toValidatedDelta picks the converter by the delta's type.
 * Each converter runs its checks through Validated.of, and its lambda builds the ShoppingListDelta
 * subtype, dereferencing only fields those checks guard. The private predicates each wrap one
 * condition with a single error through Validated.ofPredicate, and the private getters supply
 * fallbacks for optional fields. Every built delta gets its timestamp assigned after construction,
 * from the API value or a generated one.
 */
package com.briratia.hau.food.feature.shoppinglist.business.model

import com.briratia.hau.food.application.core.utils.ObfuscatedString
import com.briratia.hau.food.core.Validated
import com.briratia.hau.food.core.extensions.generateTimestamp
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.DeltaCleanType
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListDeltaType
import java.util.UUID

/**
 * Passes when at least one of id and name is present, which is what lets getIdentifier use name!!
 * when id is null. If both are absent, it yields MissingField("productId and name") tagged with
 * the delta's own type.
 */
private fun ApiShoppingListDelta.hasProductIdOrName() = Validated.ofPredicate(
    this,
    listOf<ShoppingListDeltaError>(ShoppingListDeltaError.MissingField("productId and name", type))
) { id != null || name != null }

/**
 * Guards newIndex, which toReorderDelta later dereferences with !!.
 */
private fun ApiShoppingListDelta.hasPosition() = Validated.ofPredicate(
    this,
    listOf<ShoppingListDeltaError>(ShoppingListDeltaError.MissingField("newIndex", type))
) { newIndex != null }

/**
 * Stricter than hasProductIdOrName, because a name alone does not pass. The user deltas and
 * toChangeSynonymDelta rely on it before reading id!!.
 */
private fun ApiShoppingListDelta.hasId() = Validated.ofPredicate(
    this,
    listOf<ShoppingListDeltaError>(ShoppingListDeltaError.MissingField("id", type))
) { id != null }

/**
 * id wins when both are set and gives a Managed identifier; otherwise name becomes a Custom one.
 * Call this only after hasProductIdOrName has passed, since with both null the name!! throws.
 */
private fun ApiShoppingListDelta.getIdentifier() = if (id != null) ProductIdentifier.Managed(id!!)
else ProductIdentifier.Custom(name!!)

/**
 * The error records the expected type first and the actual type second. For example, calling
 * toBuyDelta on an Add delta yields InvalidDeltaType(Buy, Add).
 */
private fun ApiShoppingListDelta.typeIs(type: ShoppingListDeltaType) = Validated.ofPredicate(
    this,
    listOf<ShoppingListDeltaError>(ShoppingListDeltaError.InvalidDeltaType(type, this.type))
) { this.type == type }

/**
 * A missing timestamp is replaced by generateTimestamp(), so each converted delta ends up with
 * one.
 */
private fun ApiShoppingListDelta.getTimestamp() = timestamp ?: generateTimestamp()

private fun ApiShoppingListDelta.getNoteId(): ObfuscatedString = ObfuscatedString(noteId ?: "")

/**
 * Needs the Add type plus an id or a name. For example, with id and name both null,
 * hasProductIdOrName contributes MissingField("productId and name", Add).
 */
fun ApiShoppingListDelta.toAddDelta(shoppingListId: UUID): Validated<List<ShoppingListDeltaError>, ShoppingListDelta> =
    Validated.of(
        typeIs(ShoppingListDeltaType.Add),
        hasProductIdOrName()
    ) { apiDelta ->
        ShoppingListDelta.Add(
            shoppingListId,
            apiDelta.getIdentifier(),
            apiDelta.getNoteId()
        ).also { it.timestamp = apiDelta.getTimestamp() }
    }

/**
 * Same checks as toAddDelta; only the expected type and the built subtype differ.
 */
fun ApiShoppingListDelta.toRemoveDelta(shoppingListId: UUID): Validated<List<ShoppingListDeltaError>, ShoppingListDelta> =
    Validated.of(
        typeIs(ShoppingListDeltaType.Remove),
        hasProductIdOrName()
    ) { apiDelta ->
        ShoppingListDelta.Remove(
            shoppingListId,
            apiDelta.getIdentifier(),
            apiDelta.getNoteId()
        ).also { it.timestamp = apiDelta.getTimestamp() }
    }

/**
 * Requires newIndex in addition to an identifier. For example, a Reorder with id null, name set
 * and newIndex 3 becomes Reorder(shoppingListId, Custom(name), noteId, 3).
 */
fun ApiShoppingListDelta.toReorderDelta(shoppingListId: UUID): Validated<List<ShoppingListDeltaError>, ShoppingListDelta> =
    Validated.of(
        typeIs(ShoppingListDeltaType.Reorder),
        hasProductIdOrName(),
        hasPosition()
    ) { apiDelta ->
        ShoppingListDelta.Reorder(
            shoppingListId,
            apiDelta.getIdentifier(),
            apiDelta.getNoteId(),
            apiDelta.newIndex!!
        ).also { it.timestamp = apiDelta.getTimestamp() }
    }

fun ApiShoppingListDelta.toBuyDelta(shoppingListId: UUID): Validated<List<ShoppingListDeltaError>, ShoppingListDelta> =
    Validated.of(
        typeIs(ShoppingListDeltaType.Buy),
        hasProductIdOrName()
    ) { apiDelta ->
        ShoppingListDelta.Buy(
            shoppingListId,
            apiDelta.getIdentifier(),
            apiDelta.getNoteId()
        ).also { it.timestamp = apiDelta.getTimestamp() }
    }

fun ApiShoppingListDelta.toUnbuyDelta(shoppingListId: UUID): Validated<List<ShoppingListDeltaError>, ShoppingListDelta> =
    Validated.of(
        typeIs(ShoppingListDeltaType.Unbuy),
        hasProductIdOrName()
    ) { apiDelta ->
        ShoppingListDelta.Unbuy(
            shoppingListId,
            apiDelta.getIdentifier(),
            apiDelta.getNoteId()
        ).also { it.timestamp = apiDelta.getTimestamp() }
    }

/**
 * No field is required. A null cleanType becomes DeltaCleanType.Unknown, while a present one is
 * converted with toInt and looked up through DeltaCleanType.fromCode.
 */
fun ApiShoppingListDelta.toCleanDelta(shoppingListId: UUID): Validated<List<ShoppingListDeltaError>, ShoppingListDelta> =
    Validated.of(typeIs(ShoppingListDeltaType.Clean)) { apiDelta ->
        ShoppingListDelta.Clean(
            shoppingListId,
            apiDelta.cleanType?.let { DeltaCleanType.fromCode(it.toInt()) } ?: DeltaCleanType.Unknown
        ).also { it.timestamp = apiDelta.getTimestamp() }
    }

/**
 * Only the type is checked, so a missing name becomes an empty string instead of an error.
 */
fun ApiShoppingListDelta.toChangeNameDelta(shoppingListId: UUID): Validated<List<ShoppingListDeltaError>, ShoppingListDelta> =
    Validated.of(
        typeIs(ShoppingListDeltaType.ChangeName)
    ) { apiDelta ->
        ShoppingListDelta.ChangeName(
            shoppingListId,
            apiDelta.name ?: ""
        ).also { it.timestamp = apiDelta.getTimestamp() }
    }

/**
 * Absent quantity and unit default to 0.0 and QuantityUnit.EMPTY instead of failing validation.
 */
fun ApiShoppingListDelta.toChangeQuantityUnitDelta(shoppingListId: UUID): Validated<List<ShoppingListDeltaError>, ShoppingListDelta> =
    Validated.of(
        typeIs(ShoppingListDeltaType.Quantity),
        hasProductIdOrName()
    ) { apiDelta ->
        ShoppingListDelta.ChangeQuantityUnit(
            shoppingListId,
            apiDelta.getIdentifier(),
            apiDelta.getNoteId(),
            apiDelta.quantity ?: 0.0,
            apiDelta.unit ?: QuantityUnit.EMPTY
        ).also { it.timestamp = apiDelta.getTimestamp() }
    }

fun ApiShoppingListDelta.toChangeNoteDelta(shoppingListId: UUID): Validated<List<ShoppingListDeltaError>, ShoppingListDelta> =
    Validated.of(
        typeIs(ShoppingListDeltaType.Note),
        hasProductIdOrName()
    ) { apiDelta ->
        ShoppingListDelta.ChangeNote(
            shoppingListId,
            apiDelta.getIdentifier(),
            apiDelta.getNoteId(),
            ObfuscatedString(apiDelta.note ?: "")
        ).also { it.timestamp = apiDelta.getTimestamp() }
    }

/**
 * Here id names the user to add and is passed as it is rather than through getIdentifier; hasId
 * guards the id!!.
 */
fun ApiShoppingListDelta.toAddUserDelta(shoppingListId: UUID): Validated<List<ShoppingListDeltaError>, ShoppingListDelta> =
    Validated.of(
        typeIs(ShoppingListDeltaType.AddUser),
        hasId()
    ) { apiDelta ->
        ShoppingListDelta.AddUser(
            shoppingListId,
            apiDelta.id!!
        ).also { it.timestamp = apiDelta.getTimestamp() }
    }

/**
 * Mirrors toAddUserDelta, with id naming the user to remove.
 */
fun ApiShoppingListDelta.toRemoveUserDelta(shoppingListId: UUID): Validated<List<ShoppingListDeltaError>, ShoppingListDelta> =
    Validated.of(
        typeIs(ShoppingListDeltaType.RemoveUser),
        hasId()
    ) { apiDelta ->
        ShoppingListDelta.RemoveUser(
            shoppingListId,
            apiDelta.id!!
        ).also { it.timestamp = apiDelta.getTimestamp() }
    }

/**
 * categoryId is passed through without any check; only the item identifier is validated.
 */
fun ApiShoppingListDelta.toChangeCategoryDelta(shoppingListId: UUID): Validated<List<ShoppingListDeltaError>, ShoppingListDelta> =
    Validated.of(
        typeIs(ShoppingListDeltaType.ChangeCategory),
        hasProductIdOrName()
    ) { apiDelta ->
        ShoppingListDelta.ChangeCategory(
            shoppingListId,
            apiDelta.getIdentifier(),
            apiDelta.getNoteId(),
            apiDelta.categoryId
        ).also { it.timestamp = apiDelta.getTimestamp() }
    }

/**
 * Unlike the other item deltas, this rejects a name-only item. The identifier is always
 * ProductIdentifier.Managed built from id, and synonymId is passed through unchecked.
 */
fun ApiShoppingListDelta.toChangeSynonymDelta(shoppingListId: UUID): Validated<List<ShoppingListDeltaError>, ShoppingListDelta> =
    Validated.of(
        typeIs(ShoppingListDeltaType.ChangeSynonym),
        hasId()
    ) { apiDelta ->
        ShoppingListDelta.ChangeSynonym(
            shoppingListId,
            ProductIdentifier.Managed(apiDelta.id!!),
            apiDelta.getNoteId(),
            apiDelta.synonymId
        ).also { it.timestamp = apiDelta.getTimestamp() }
    }

/**
 * userId is passed through without any check; only the item identifier is validated.
 */
fun ApiShoppingListDelta.toChangeBoughtUserDelta(shoppingListId: UUID): Validated<List<ShoppingListDeltaError>, ShoppingListDelta> =
    Validated.of(
        typeIs(ShoppingListDeltaType.ChangeBoughtUser),
        hasProductIdOrName()
    ) { apiDelta ->
        ShoppingListDelta.ChangeBoughtUser(
            shoppingListId,
            apiDelta.getIdentifier(),
            apiDelta.getNoteId(),
            apiDelta.userId
        ).also { it.timestamp = apiDelta.getTimestamp() }
    }

/**
 * Same shape as toChangeBoughtUserDelta, differing only in the ShoppingListDelta subtype built
 * from userId.
 */
fun ApiShoppingListDelta.toChangeAddUserDelta(shoppingListId: UUID): Validated<List<ShoppingListDeltaError>, ShoppingListDelta> =
    Validated.of(
        typeIs(ShoppingListDeltaType.ChangeAddUser),
        hasProductIdOrName()
    ) { apiDelta ->
        ShoppingListDelta.ChangeAddUser(
            shoppingListId,
            apiDelta.getIdentifier(),
            apiDelta.getNoteId(),
            apiDelta.userId
        ).also { it.timestamp = apiDelta.getTimestamp() }
    }

/**
 * Dispatches on type to the matching converter. Each converter repeats its typeIs check, which
 * always passes on this path but yields InvalidDeltaType when a converter is called directly with
 * a delta of another type.
 */
fun ApiShoppingListDelta.toValidatedDelta(shoppingListId: UUID): Validated<List<ShoppingListDeltaError>, ShoppingListDelta> =
    when (type) {
        ShoppingListDeltaType.Clean -> toCleanDelta(shoppingListId)
        ShoppingListDeltaType.ChangeName -> toChangeNameDelta(shoppingListId)
        ShoppingListDeltaType.Add -> toAddDelta(shoppingListId)
        ShoppingListDeltaType.Buy -> toBuyDelta(shoppingListId)
        ShoppingListDeltaType.Note -> toChangeNoteDelta(shoppingListId)
        ShoppingListDeltaType.Quantity -> toChangeQuantityUnitDelta(shoppingListId)
        ShoppingListDeltaType.Reorder -> toReorderDelta(shoppingListId)
        ShoppingListDeltaType.Remove -> toRemoveDelta(shoppingListId)
        ShoppingListDeltaType.Unbuy -> toUnbuyDelta(shoppingListId)
        ShoppingListDeltaType.AddUser -> toAddUserDelta(shoppingListId)
        ShoppingListDeltaType.RemoveUser -> toRemoveUserDelta(shoppingListId)
        ShoppingListDeltaType.ChangeCategory -> toChangeCategoryDelta(shoppingListId)
        ShoppingListDeltaType.ChangeSynonym -> toChangeSynonymDelta(shoppingListId)
        ShoppingListDeltaType.ChangeBoughtUser -> toChangeBoughtUserDelta(shoppingListId)
        ShoppingListDeltaType.ChangeAddUser -> toChangeAddUserDelta(shoppingListId)
        else -> {
            // Types not listed above end here. The miss is logged through Log.d and reported as
            // UnknownDeltaType carrying the type's deltaName, rather than thrown.
            Log.d("Unknown delta for $shoppingListId")
            Validated.Invalid(listOf(ShoppingListDeltaError.UnknownDeltaType(type.deltaName)))
        }
    }
