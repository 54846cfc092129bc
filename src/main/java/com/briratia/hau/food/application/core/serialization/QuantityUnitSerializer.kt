/*
 * Writes a QuantityUnit as its symbol and reads it back through QuantityUnit.fromSerialization.
 */
package com.briratia.hau.food.application.core.serialization

import com.briratia.hau.food.feature.products.QuantityUnit
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.koin.core.component.KoinComponent

object QuantityUnitSerializer : KSerializer<QuantityUnit>, KoinComponent {

    /**
     * Declared as a STRING primitive, so formats write the symbol as a bare string.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("QuantityUnit", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: QuantityUnit) {
        encoder.encodeString(value.symbol)
    }

    override fun deserialize(decoder: Decoder): QuantityUnit {
        // Unlike QuantityUnitConverter, this does not fall back to localized short names when
        // fromSerialization returns UNKNOWN.
        return QuantityUnit.fromSerialization(decoder.decodeString())
    }

}
