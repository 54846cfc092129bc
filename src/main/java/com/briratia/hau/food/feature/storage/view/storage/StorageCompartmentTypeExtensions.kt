/*
 * Maps each storage compartment type to the string resource for its display name; the when covers
 * all six listed types, and Default maps to the undefined label.
 */
package com.briratia.hau.food.feature.storage.view.storage

import androidx.annotation.StringRes
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.hngry.R

@StringRes
fun StorageCompartmentType.nameAsStringResource() = when (this) {
    StorageCompartmentType.Fridge -> R.string.storage_compartment_refrigerator
    StorageCompartmentType.Pantry -> R.string.storage_compartment_pantry
    StorageCompartmentType.SupplyCloset -> R.string.storage_compartment_supply_closet
    StorageCompartmentType.ZeroDegree -> R.string.storage_compartment_zero_degree
    StorageCompartmentType.Freezer -> R.string.storage_compartment_freezer
    StorageCompartmentType.Default -> R.string.storage_compartment_undefined
}
