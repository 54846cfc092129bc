/*
 * Encodes a BackendType as its plain string key and decodes it back, falling back to DEV for a key
 * it does not know.
 */
package com.briratia.hau.food.feature.onboarding.business.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BackendTypeSerializer : KSerializer<BackendType> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("cloudbackend", PrimitiveKind.STRING)

    /**
     * An unknown string, such as "staging" or "PROD", decodes to DEV instead of failing.
     */
    override fun deserialize(decoder: Decoder): BackendType =
        BackendType.fromKey(decoder.decodeString()) ?: BackendType.DEV

    /**
     * Writes dev or prod, so either entry survives a round trip unchanged.
     */
    override fun serialize(encoder: Encoder, value: BackendType) =
        encoder.encodeString(value.key)
}
