/*
 * Maps each StorageCompartmentType to a localized string from the given Context. Two mappings are
 * kept side by side: one for the compartment's display name and one for its auto-removal setting
 * label. Both use a `when` expression with no else branch, so any new compartment type fails to
 * compile until it gets a branch in each function.
 */
package com.briratia.hau.food.feature.storage.view

import android.content.Context
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType.Default
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType.Freezer
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType.Fridge
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType.Pantry
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType.SupplyCloset
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType.ZeroDegree
import com.briratia.hau.hngry.R

/**
 * Resolves the compartment's display name. Default maps to the "undefined" compartment resource
 * rather than to an empty string.
 */
fun StorageCompartmentType.title(context: Context): String {
    return when (this) {
        Fridge -> context.getString(R.string.storage_settings_compartment_fridge)
        Pantry -> context.getString(R.string.storage_settings_compartment_pantry)
        SupplyCloset -> context.getString(R.string.storage_settings_compartment_supply_closet)
        ZeroDegree -> context.getString(R.string.storage_settings_compartment_zero_degree)
        Freezer -> context.getString(R.string.storage_settings_compartment_freezer)
        Default -> context.getString(R.string.storage_settings_compartment_undefined)
    }
}

/**
 * Resolves the label of the compartment's auto-removal setting. It follows the same branch order
 * as title, and Default again maps to an "undefined" resource.
 */
fun StorageCompartmentType.autoRemovalTitle(context: Context): String {
    return when (this) {
        Fridge -> context.getString(R.string.storage_settings_removal_fridge)
        Pantry -> context.getString(R.string.storage_settings_removal_pantry)
        SupplyCloset -> context.getString(R.string.storage_settings_removal_supply_closet)
        ZeroDegree -> context.getString(R.string.storage_settings_removal_zero_degree)
        Freezer -> context.getString(R.string.storage_settings_removal_freezer)
        Default -> context.getString(R.string.storage_settings_removal_undefined)
    }
}
