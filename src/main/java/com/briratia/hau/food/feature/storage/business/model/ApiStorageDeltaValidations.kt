/*
 * Turns an incoming ApiStorageDelta into a typed StorageDelta for one shopping list, or into a
 * list of StorageDeltaError. toValidatedDelta picks a builder by comparing the delta's type string
 * against each DeltaType value. Each builder passes typeIs and the presence checks its target
 * needs to Validated.of, then constructs the StorageDelta from the checked fields. The private
 * checks each hand the same delta to Validated.ofPredicate with one prepared error, and the
 * builders' non-null assertions rely on those checks covering exactly the fields they read.
 */
package com.briratia.hau.food.feature.storage.business.model

import com.briratia.hau.food.core.Validated
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.storage.business.model.StorageDeltaConstants.DeltaType
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import java.util.UUID

/**
 * Rechecks the type string even though toValidatedDelta already dispatched on it, so a builder
 * called directly on a delta of another type is checked as well. The error carries the expected
 * value first and the delta's own type second.
 */
private fun ApiStorageDelta.typeIs(
  type: StorageDeltaConstants.DeltaType
): Validated<List<StorageDeltaError>, ApiStorageDelta> =
  Validated.ofPredicate(
    this,
    listOf(StorageDeltaError.InvalidDeltaType(type.value, this.type))
  ) { this.type == type.value }

/**
 * Tests compartmentType but names the field compartmentId in the error, so anything reading error
 * field names sees compartmentId.
 */
private fun ApiStorageDelta.hasCompartmentId():
  Validated<List<StorageDeltaError>, ApiStorageDelta> =
  Validated.ofPredicate(
    this,
    listOf(StorageDeltaError.MissingField("compartmentId", this.type)),
  ) { this.compartmentType != null }

private fun ApiStorageDelta.hasAddedDate():
  Validated<List<StorageDeltaError>, ApiStorageDelta> =
  Validated.ofPredicate(
    this,
    listOf(StorageDeltaError.MissingField("addedDate", this.type)),
  ) { this.addedDate != null }

/**
 * Passes when at least one of productId and name is set; the combined field string is reported
 * only when both are missing.
 */
private fun ApiStorageDelta.hasProductIdOrName():
  Validated<List<StorageDeltaError>, ApiStorageDelta> =
  Validated.ofPredicate(
    this,
    listOf(StorageDeltaError.MissingField("productId, name", this.type)),
  ) { this.productId != null || this.name != null }

private fun ApiStorageDelta.hasStorageItemId():
  Validated<List<StorageDeltaError>, ApiStorageDelta> =
  Validated.ofPredicate(
    this,
    listOf(StorageDeltaError.MissingField("storageItemId", this.type)),
  ) { this.storageItemId != null }

private fun ApiStorageDelta.hasSynonymId():
  Validated<List<StorageDeltaError>, ApiStorageDelta> =
  Validated.ofPredicate(
    this,
    listOf(StorageDeltaError.MissingField("synonymId", this.type)),
  ) { this.synonymId != null }

/**
 * Like hasCompartmentId, this tests newCompartmentType while the error names newCompartmentId.
 */
private fun ApiStorageDelta.hasNewCompartmentId(
): Validated<List<StorageDeltaError>, ApiStorageDelta> =
  Validated.ofPredicate(
    this,
    listOf(StorageDeltaError.MissingField("newCompartmentId", this.type)),
  ) { this.newCompartmentType != null }

private fun ApiStorageDelta.hasDiscardTimespan(
): Validated<List<StorageDeltaError>, ApiStorageDelta> =
  Validated.ofPredicate(
    this,
    listOf(StorageDeltaError.MissingField("discardTimespan", this.type)),
  ) { this.discardTimespan != null }

private fun ApiStorageDelta.hasNote():
  Validated<List<StorageDeltaError>, ApiStorageDelta> =
  Validated.ofPredicate(
    this,
    listOf(StorageDeltaError.MissingField("note", this.type)),
  ) { this.note != null }

private fun ApiStorageDelta.hasRemovalConfiguration():
  Validated<List<StorageDeltaError>, ApiStorageDelta> =
  Validated.ofPredicate(
    this,
    listOf(StorageDeltaError.MissingField("removalConfiguration", this.type)),
  ) { this.removalConfiguration != null }

private fun ApiStorageDelta.hasUnit():
  Validated<List<StorageDeltaError>, ApiStorageDelta> =
  Validated.ofPredicate(
    this,
    listOf(StorageDeltaError.MissingField("unit", this.type)),
  ) { this.unit != null }

/**
 * Written out by hand because it has two failure kinds: a null quantity gives MissingField, and a
 * present quantity that StorageItemQuantity.of answers with null gives InvalidData.
 */
private fun ApiStorageDelta.hasQuantity():
  Validated<List<StorageDeltaError>, ApiStorageDelta> {
  val errors = mutableListOf<StorageDeltaError>()

  if (this.quantity == null) {
    errors.add(StorageDeltaError.MissingField("quantity", this.type))
  } else {
    // Only the null result matters here; the built quantity is discarded and built again in
    // toSetStorageItemQuantityAndUnit.
    StorageItemQuantity.of(this.quantity!!) ?: run {
      errors.add(
        StorageDeltaError.InvalidData(
          "quantity",
          this.type,
          "Quantity does not fulfill the required constraints"
        )
      )
    }
  }

  // The branches above add at most one error, so Invalid always carries a single-element list.
  return if (errors.isEmpty()) {
    Validated.Valid(this)
  } else {
    Validated.Invalid(errors)
  }
}

/**
 * Dispatches on exact, case-sensitive string equality with each DeltaType value, and the first
 * match wins. A type matching none returns UnknownDeltaType with the raw string. For example, a
 * delta whose type equals DeltaType.SetStorageItemNote.value goes to toSetStorageItemNote, which
 * then also requires storageItemId, compartmentType and note.
 */
fun ApiStorageDelta.toValidatedDelta(shoppingListId: UUID): Validated<List<StorageDeltaError>, StorageDelta> =
  when {
    type == DeltaType.Clean.value ->
      toCleanDelta(shoppingListId)
    type == DeltaType.AddCompartment.value ->
      toAddCompartmentDelta(shoppingListId)
    type == DeltaType.DeleteCompartment.value ->
      toDeleteCompartmentDelta(shoppingListId)
    type == DeltaType.DeleteStorageItem.value ->
      toDeleteStorageItemDelta(shoppingListId)
    type == DeltaType.AddStorageItem.value ->
      toAddStorageItemDelta(shoppingListId)
    type == DeltaType.SetStorageItemSynonym.value ->
      toSetStorageItemSynonym(shoppingListId)
    type == DeltaType.SetStorageItemExpirationDate.value ->
      toSetStorageItemExpirationDate(shoppingListId)
    type == DeltaType.SetCompartmentRemovalConfiguration.value ->
      toSetCompartmentRemovalConfiguration(shoppingListId)
    type == DeltaType.SetStorageItemNote.value ->
      toSetStorageItemNote(shoppingListId)
    type == DeltaType.SetStorageItemQuantityAndUnit.value ->
      toSetStorageItemQuantityAndUnit(shoppingListId)
    type == DeltaType.SetStorageItemCompartment.value ->
      toSetStorageItemCompartment(shoppingListId)
    type == DeltaType.SetStorageItemDiscardTimespan.value ->
      toSetStorageItemDiscardTimespan(shoppingListId)
    type == DeltaType.SetNoExpirationRemovalConfiguration.value ->
      toSetNoExpirationRemovalConfiguration(shoppingListId)
    else ->
      Validated.Invalid(listOf(StorageDeltaError.UnknownDeltaType(type)))
  }

/**
 * The lambda's compartmentType!! depends on hasCompartmentId being among the checks; dropping that
 * check while keeping the assertion risks a NullPointerException.
 */
fun ApiStorageDelta.toAddCompartmentDelta(shoppingListId: UUID): Validated<List<StorageDeltaError>, StorageDelta> =
  Validated.of(
    typeIs(DeltaType.AddCompartment),
    hasCompartmentId()
  ) { StorageDelta.AddCompartment(shoppingListId, compartmentType!!) }

fun ApiStorageDelta.toDeleteCompartmentDelta(shoppingListId: UUID): Validated<List<StorageDeltaError>, StorageDelta> =
  Validated.of(
    typeIs(DeltaType.DeleteCompartment),
    hasCompartmentId()
  ) { StorageDelta.DeleteCompartment(shoppingListId, compartmentType!!) }

/**
 * Requires both storageItemId and compartmentType; the raw id is wrapped in StorageItemId.
 */
fun ApiStorageDelta.toDeleteStorageItemDelta(shoppingListId: UUID): Validated<List<StorageDeltaError>, StorageDelta> =
  Validated.of(
    typeIs(DeltaType.DeleteStorageItem),
    hasStorageItemId(),
    hasCompartmentId()
  ) { StorageDelta.DeleteStorageItem(shoppingListId, compartmentType!!, StorageItemId(storageItemId!!)) }

fun ApiStorageDelta.toAddStorageItemDelta(shoppingListId: UUID): Validated<List<StorageDeltaError>, StorageDelta> =
  Validated.of(
    typeIs(DeltaType.AddStorageItem),
    hasStorageItemId(),
    hasProductIdOrName(),
    hasCompartmentId(),
    hasAddedDate()
  ) {
    // productId takes precedence: when both productId and name are set, the item becomes Managed
    // and name is ignored, and name builds a Custom identifier only when productId is absent.
    // boughtUserId and recommendedCompartment are optional and copied unchecked.
    StorageDelta.AddStorageItem(
      shoppingListId = shoppingListId,
      storageItemId = StorageItemId(storageItemId!!),
      productIdentifier = productId?.let { ProductIdentifier.Managed(it) }
        ?: ProductIdentifier.Custom(name ?: ""),
      compartmentType = compartmentType!!,
      addedDate = addedDate!!,
      boughtUserId = boughtUserId,
      recommendedCompartment = recommendedCompartment
    )
  }

fun ApiStorageDelta.toSetCompartmentRemovalConfiguration(shoppingListId: UUID): Validated<List<StorageDeltaError>, StorageDelta> =
  Validated.of(
    typeIs(DeltaType.SetCompartmentRemovalConfiguration),
    hasCompartmentId(),
    hasRemovalConfiguration()
  ) {
    // removalConfiguration is only checked for presence. fromCode turns the code into the enum
    // value here; an unknown code becomes Undefined.
    StorageDelta.SetCompartmentRemovalConfiguration(
      shoppingListId = shoppingListId,
      configuration = StorageCompartmentAutoRemoval.fromCode(removalConfiguration!!) ?: StorageCompartmentAutoRemoval.Undefined,
      compartmentType = compartmentType!!
    )
  }

fun ApiStorageDelta.toSetNoExpirationRemovalConfiguration(shoppingListId: UUID): Validated<List<StorageDeltaError>, StorageDelta> =
  Validated.of(
    typeIs(DeltaType.SetNoExpirationRemovalConfiguration),
    hasRemovalConfiguration()
  ) {
    // Unlike the compartment variant, this needs no compartment; an unknown code likewise falls
    // back to Undefined.
    StorageDelta.SetNoExpirationRemovalConfiguration(
      shoppingListId = shoppingListId,
      configuration = StorageNoExpirationAutoRemoval.fromCode(removalConfiguration!!) ?: StorageNoExpirationAutoRemoval.Undefined
    )
  }


/**
 * compartmentType is the item's current compartment and newCompartmentType its destination; both
 * must be present, but nothing checks that they differ.
 */
fun ApiStorageDelta.toSetStorageItemCompartment(shoppingListId: UUID): Validated<List<StorageDeltaError>, StorageDelta> =
  Validated.of(
    typeIs(DeltaType.SetStorageItemCompartment),
    hasCompartmentId(),
    hasNewCompartmentId(),
    hasStorageItemId()
  ) {
    StorageDelta.SetStorageItemCompartment(
      shoppingListId = shoppingListId,
      currentCompartmentType = compartmentType!!,
      newCompartmentType = newCompartmentType!!,
      storageItemId = StorageItemId(storageItemId!!)
    )
  }

/**
 * Needs no compartment; discardTimespan is only checked for presence, not for its value.
 */
fun ApiStorageDelta.toSetStorageItemDiscardTimespan(shoppingListId: UUID): Validated<List<StorageDeltaError>, StorageDelta> =
  Validated.of(
    typeIs(DeltaType.SetStorageItemDiscardTimespan),
    hasStorageItemId(),
    hasDiscardTimespan()
  ) {
    StorageDelta.SetStorageItemDiscardTimespan(
      shoppingListId = shoppingListId,
      storageItemId = StorageItemId(storageItemId!!),
      discardTimespan = discardTimespan!!
    )
  }

fun ApiStorageDelta.toSetStorageItemNote(shoppingListId: UUID): Validated<List<StorageDeltaError>, StorageDelta> =
  Validated.of(
    typeIs(DeltaType.SetStorageItemNote),
    hasStorageItemId(),
    hasCompartmentId(),
    hasNote()
  ) {
    StorageDelta.SetStorageItemNote(
      shoppingListId = shoppingListId,
      compartmentType = compartmentType!!,
      storageItemId = StorageItemId(storageItemId!!),
      note = note!!
    )
  }

fun ApiStorageDelta.toSetStorageItemQuantityAndUnit(shoppingListId: UUID): Validated<List<StorageDeltaError>, StorageDelta> =
  Validated.of(
    typeIs(DeltaType.SetStorageItemQuantityAndUnit),
    hasStorageItemId(),
    hasCompartmentId(),
    hasQuantity(),

    hasUnit()
  ) {
    // StorageItemQuantity.of runs a second time here, and its !! holds only because hasQuantity
    // already rejected values for which it returns null.
    StorageDelta.SetStorageItemQuantityAndUnit(
      shoppingListId = shoppingListId,
      compartmentType = compartmentType!!,
      storageItemId = StorageItemId(storageItemId!!),
      quantity = StorageItemQuantity.of(this.quantity!!)!!,
      unit = this.unit!!
    )
  }

/**
 * Requires no compartment.
 */
fun ApiStorageDelta.toSetStorageItemSynonym(shoppingListId: UUID): Validated<List<StorageDeltaError>, StorageDelta> =
  Validated.of(
    typeIs(DeltaType.SetStorageItemSynonym),
    hasSynonymId(),
    hasStorageItemId()
  ) {
    // synonymId is passed as given, while storageItemId is wrapped in StorageItemId.
    StorageDelta.SetStorageItemSynonym(
      shoppingListId = shoppingListId,
      synonymId = this.synonymId!!,
      storageItemId = StorageItemId(this.storageItemId!!)
    )
  }

fun ApiStorageDelta.toSetStorageItemExpirationDate(shoppingListId: UUID): Validated<List<StorageDeltaError>, StorageDelta> =
  Validated.of(
    typeIs(DeltaType.SetStorageItemExpirationDate),
    hasStorageItemId(),
    hasCompartmentId()
  ) {
    // Only the item id and compartment are required; defaultExpirationDate, customExpirationDate
    // and hasExpiration are copied without any check.
    StorageDelta.SetStorageItemExpirationDate(
      shoppingListId = shoppingListId,
      compartmentType = this.compartmentType!!,
      storageItemId = StorageItemId(this.storageItemId!!),
      defaultExpirationDate = this.defaultExpirationDate,
      customExpirationDate = this.customExpirationDate,
      hasExpiration = this.hasExpiration
    )
  }

/**
 * Only the type is checked, so every other field on the delta is ignored.
 */
fun ApiStorageDelta.toCleanDelta(shoppingListId: UUID): Validated<List<StorageDeltaError>, StorageDelta> =
  Validated.of(
    typeIs(DeltaType.Clean)
  ) {
    StorageDelta.Clean(shoppingListId = shoppingListId)
  }
