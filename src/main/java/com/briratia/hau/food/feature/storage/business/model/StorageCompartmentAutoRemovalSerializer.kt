/*
 * Stores a StorageCompartmentAutoRemoval as its plain integer code, described as an INT primitive,
 * and reads it back through fromCode.
 */
package com.briratia.hau.food.feature.storage.business.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StorageCompartmentAutoRemovalSerializer : KSerializer<StorageCompartmentAutoRemoval> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(serialName = "StorageCompartmentAutoRemovalCode", kind = PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: StorageCompartmentAutoRemoval) {
        encoder.encodeInt(value.code)
    }

    /**
     * An unmatched code, such as 2, yields Undefined, which is then written back as -1 rather than
     * 2.
     */
    override fun deserialize(decoder: Decoder): StorageCompartmentAutoRemoval = StorageCompartmentAutoRemoval.fromCode(decoder.decodeInt()) ?: StorageCompartmentAutoRemoval.Undefined
}
