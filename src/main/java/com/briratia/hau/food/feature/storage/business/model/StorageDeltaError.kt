package com.briratia.hau.food.feature.storage.business.model

/**
 * Describes an error related to a storage delta.
 *
 * @property message Human-readable string message describing the error.
 */
sealed class StorageDeltaError(open val message: String) {

    /**
     * The delta type is unknown to the storage system.
     * @property type the unknown type.
     */
    data class UnknownDeltaType(val type: String) : StorageDeltaError("Storage delta type $type is unknown")

    /**
     * The delta type doesn't match the expected type.
     *
     * @property expectedType The expected type.
     * @property actualType The actual type.
     */
    data class InvalidDeltaType(val expectedType: String, val actualType: String) : StorageDeltaError("Expected delta of type $expectedType but got $actualType")

    /**
     * The delta has a missing field.
     * @property fieldName The name of the missing field.
     * @property type The delta type that has the field missing.
     */
    data class MissingField(val fieldName: String, val type: String) : StorageDeltaError("Storage delta $type is missing field $fieldName")

    /**
     * The delta has a field with invalid data such as a corrupted json or a non-existent id.
     * @property fieldName The name of the field with invalid data.
     * @property type The delta type that has the field with invalid data.
     * @property description The description of the error.
     */
    data class InvalidData(val fieldName: String, val type: String, val description: String) : StorageDeltaError("Field $fieldName of storage delta $type contains invalid data: $description")
}
