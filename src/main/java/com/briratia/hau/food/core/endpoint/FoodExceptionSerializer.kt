package com.briratia.hau.food.core.endpoint

import com.briratia.hau.food.core.log.Log

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Base class for Serializing all [FoodException]
 */
abstract class FoodExceptionSerializer : KSerializer<FoodException> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        "FoodException",
        PrimitiveKind.STRING,
    )

    @Suppress("EmptyFunctionBlock")
    override fun serialize(encoder: Encoder, value: FoodException) {
        // Intentionally empty: only deserialization is implemented
    }

    /**
     * Try to parse the error from API.
     * If no match was found it should return null.
     */
    abstract fun parseException(error: String?, message: String?): FoodException?

    /**
     * Deserializer of [FoodException]
     */
    override fun deserialize(decoder: Decoder): FoodException {
        // The cast throws ClassCastException for any decoder other than kotlinx Json's, so this
        // serializer only works with Json.
        val jsonDecoder = decoder as JsonDecoder
        // Throws if the error body is not a JSON object, for example a bare string or an array.
        val jsonInput = jsonDecoder.decodeJsonElement().jsonObject
        Log.d("jsonInput: $jsonInput")
        val message = jsonInput["message"]?.jsonPrimitive?.content
        val error = jsonInput["error"]?.jsonPrimitive?.content
        // A missing "error" or "message" key passes null. When no subclass matches, the result is
        // an UnknownEndpointException with the message, so this never returns null.
        return parseException(error, message) ?: UnknownEndpointException(message)
    }

    companion object
}
