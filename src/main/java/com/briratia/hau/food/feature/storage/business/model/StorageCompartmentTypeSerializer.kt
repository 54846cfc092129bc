/*
 * Writes a StorageCompartmentType as a single primitive string, so it appears as a plain string
 * value rather than an object.
 */
package com.briratia.hau.food.feature.storage.business.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The compartment goes over the wire as its id string. An unknown id decodes to Default.
 */
object StorageCompartmentTypeSerializer : KSerializer<StorageCompartmentType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(serialName = "StorageCompartmentTypeId", kind = PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: StorageCompartmentType) {
        encoder.encodeString(value.id)
    }

    /**
     * An unrecognised id never fails decoding, but a token that isn't a string still fails inside
     * decodeString.
     */
    override fun deserialize(decoder: Decoder): StorageCompartmentType = StorageCompartmentType.fromId(decoder.decodeString()) ?: StorageCompartmentType.Default
}
