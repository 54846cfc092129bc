package com.briratia.hau.food.feature.storage.business.model

/**
 * Configuration for a [StorageCompartment].
 *
 * @property compartmentType The type of the storage compartment.
 * @property isEnabled Indicates the enabled state of the smart storage configuration for the associated storage compartment.
 * @property removalTime The removal configuration for the associated storage compartment.
 */
data class StorageCompartmentConfiguration(
    val compartmentType: StorageCompartmentType,
    val isEnabled: Boolean,
    val removalTime: StorageCompartmentAutoRemoval?
)
