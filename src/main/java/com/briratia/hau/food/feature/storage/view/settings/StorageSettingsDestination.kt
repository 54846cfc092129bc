/*
 * Lists the places the settings screen can open at, Parcelable so one can travel inside navigation
 * arguments.
 */
package com.briratia.hau.food.feature.storage.view.settings

import android.os.Parcelable
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import kotlinx.parcelize.Parcelize

sealed class StorageSettingsDestination : Parcelable {
    @Parcelize data class AutoRemoval(val compartment: StorageCompartmentType) : StorageSettingsDestination()
}
