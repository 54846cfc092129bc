/*
 * Lets kotlinx.serialization write a UUID as one string and read it back with UUID.fromString.
 */
package com.briratia.hau.food.application.core.serialization

import java.util.UUID
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encodes a UUID as its string form, e.g. "8a483692-aa29-41d8-b325-4eb344ef621a".
 */
object UUIDSerializer : KSerializer<UUID> {
    /**
     * A primitive string descriptor makes formats such as JSON treat the value as a plain string,
     * not a nested object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("UUID", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: UUID) {
        encoder.encodeString(value.toString())
    }

    /**
     * A malformed string makes UUID.fromString throw IllegalArgumentException, which leaves
     * deserialize unhandled.
     */
    override fun deserialize(decoder: Decoder): UUID = UUID.fromString(decoder.decodeString())
}
