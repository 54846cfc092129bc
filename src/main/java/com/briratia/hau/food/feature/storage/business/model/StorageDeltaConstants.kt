package com.briratia.hau.food.feature.storage.business.model

/**
 * Each value repeats its constant's name exactly, but value holds the delta-type string, not name.
 * Renaming a constant leaves its value unchanged, while editing a value changes which string the
 * entry stands for. A type string with no entry here is what StorageDeltaError.UnknownDeltaType
 * carries.
 */
object StorageDeltaConstants {

    /**
     * Delta types which are available within the Storage Management feature.
     *
     * @property value the string value of the specified delta type.
     */
    enum class DeltaType(val value: String) {
        /**
         * Clean delta type.
         */
        Clean(value = "Clean"),

        /**
         * Add compartment delta.
         */
        AddCompartment(value = "AddCompartment"),

        /**
         * Delete compartment delta.
         */
        DeleteCompartment(value = "DeleteCompartment"),

        /**
         * Add storage item delta.
         */
        AddStorageItem(value = "AddStorageItem"),

        /**
         * Set storage item synonym delta.
         */
        SetStorageItemSynonym(value = "SetStorageItemSynonym"),

        /**
         * Set storage item expiration date delta.
         */
        SetStorageItemExpirationDate(value = "SetStorageItemExpirationDate"),

        /**
         * Set storage item duration delta.
         */
        SetStorageItemDuration(value = "SetStorageItemDuration"),

        /**
         * Set compartment auto remove configuration delta.
         */
        SetCompartmentRemovalConfiguration(value = "SetCompartmentRemovalConfiguration"),

        /**
         * Set storage item note delta.
         */
        SetStorageItemNote(value = "SetStorageItemNote"),

        /**
         * Set storage item quantity and unit delta.
         */
        SetStorageItemQuantityAndUnit(value = "SetStorageItemQuantityAndUnit"),

        /**
         * Set storage item compartment delta.
         */
        SetStorageItemCompartment(value = "SetStorageItemCompartment"),

        /**
         * Delete storage item delta.
         */
        DeleteStorageItem(value = "DeleteStorageItem"),

        /**
         * Set storage item discard timespan delta.
         */
        SetStorageItemDiscardTimespan(value = "SetStorageItemDiscardTimespan"),

        /**
         * Set 0° no expiration removal configuration.
         */
        SetNoExpirationRemovalConfiguration(value = "SetNoExpirationRemovalConfiguration"),

        /**
         * Create storage item delta.
         */
        CreateStorageItem(value = "CreateStorageItem")
    }
}
