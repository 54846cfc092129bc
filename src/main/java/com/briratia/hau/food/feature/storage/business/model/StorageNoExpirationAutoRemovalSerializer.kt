/*
 * Encodes a StorageNoExpirationAutoRemoval as its integer code in kotlinx.serialization formats
 * and turns stored codes back into values when decoding.
 */
package com.briratia.hau.food.feature.storage.business.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StorageNoExpirationAutoRemovalSerializer : KSerializer<StorageNoExpirationAutoRemoval> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("StorageNoExpirationAutoRemovalCode", PrimitiveKind.INT)

    /**
     * A code that fromCode does not recognise, so it returns null, decodes as Undefined instead of
     * failing, which keeps unknown stored values readable.
     */
    override fun deserialize(decoder: Decoder): StorageNoExpirationAutoRemoval =
        StorageNoExpirationAutoRemoval.fromCode(decoder.decodeInt()) ?: StorageNoExpirationAutoRemoval.Undefined

    override fun serialize(encoder: Encoder, value: StorageNoExpirationAutoRemoval) =
        encoder.encodeInt(value.code)
}
