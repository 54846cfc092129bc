/*
 * Serializes an EmailAddress as its bare address string for kotlinx.serialization, so it appears
 * as a plain string value rather than an object.
 */
package com.briratia.hau.food.application.core.serialization

import com.briratia.hau.food.feature.login.repository.EmailAddress
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EmailSerializer  : KSerializer<EmailAddress> {
    /**
     * The STRING primitive kind tells formats to expect one string, which matches the encodeString
     * and decodeString calls below.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("EmailAddress", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: EmailAddress) {
        encoder.encodeString(value.address)
    }

    override fun deserialize(decoder: Decoder): EmailAddress {
        return EmailAddress(decoder.decodeString())
    }

}
